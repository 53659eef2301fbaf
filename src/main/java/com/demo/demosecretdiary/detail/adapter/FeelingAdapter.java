/*
 * Shows a list of FeelingItem rows in a RecyclerView and reports the tapped item to a
 * FeelingListFragment listener. Each row is inflated from custom_item_feeling, themed once when
 * its holder is created, and filled with the item's icon and label on every bind. The items list
 * is visible to the package, and FeelingListFragment replaces it whole and then calls
 * notifyDataSetChanged.
 */
package com.demo.demosecretdiary.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.demosecretdiary.common.util.theme.ThemeHelper;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;

public final class FeelingAdapter extends RecyclerView.Adapter {
    final FeelingListFragment.OnFeelingSelectedListener listener;
    Context context;
    /**
     * The owning fragment assigns this list directly, and the adapter never copies it.
     */
    ArrayList<FeelingItem> items;

    public FeelingAdapter(Context context, ArrayList<FeelingItem> items, FeelingListFragment.OnFeelingSelectedListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeelingHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_feeling, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeelingHolder holder1 = (FeelingHolder) holder;

        // The holder keeps the bound item so the click listener can read it at click time.
        holder1.item = this.items.get(position);

        holder1.icon.setImageDrawable(this.context.getResources().getDrawable(holder1.item.iconRes));
        holder1.label.setText(holder1.item.label);
        // A new listener is set on each bind, and because it reads holder.item when clicked, a
        // recycled row reports whatever item it currently shows.
        holder1.rootView.setOnClickListener(new FeelingClickListener(holder1));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class FeelingHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        public FeelingItem item;
        TextView label;
        public final View rootView;

        public FeelingHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.icon = (ImageView) rootView.findViewById(R.id.ivIcon);
            this.label = (TextView) rootView.findViewById(R.id.tvName);

            // The theme colour is applied once per holder, not per bind, since holders are reused
            // across positions.
            ThemeHelper.applyTheme(this.rootView.findViewById(R.id.main), ThemeHelper.getThemeColor(FeelingAdapter.this.context, ThemeHelper.colorAttr));
        }
    }

    final class FeelingClickListener implements View.OnClickListener {
        final FeelingHolder holder;

        FeelingClickListener(FeelingHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void onClick(View v) {
            // With no listener the tap is ignored.
            if (FeelingAdapter.this.listener != null) {
                FeelingAdapter.this.listener.onFeelingSelected(this.holder.item);
            }
        }
    }
}
