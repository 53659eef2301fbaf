/*
 * RecyclerView adapter that shows each FontItem's name drawn in its own typeface and reports taps.
 * The fonts list is kept by reference from the caller. Each bind loads the typeface through
 * ThemeHelper and attaches a fresh ItemClickListener. A click may show an interstitial before it
 * passes the holder's current font to the OnFontSelectedListener.
 */
package com.demo.demosecretdiary.main.font.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.demosecretdiary.InterstitialAdHelper;
import com.demo.demosecretdiary.common.util.typeface.ThemeHelper;
import com.demo.demosecretdiary.main.font.model.FontItem;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;
import java.util.Random;

public final class FontAdapter extends RecyclerView.Adapter {
    /**
     * This is the same list object the caller passed in, not a copy; getItemCount and each bind
     * read it directly.
     */
    private final ArrayList<FontItem> fonts;
    FontAdapter.OnFontSelectedListener listener;
    Context context;

    /**
     * Reads holder.font at click time, so it reports the font the holder is bound to when tapped.
     */
    final class ItemClickListener implements View.OnClickListener {
        final FontAdapter.FontViewHolder holder;

        ItemClickListener(FontAdapter.FontViewHolder holder) {
            this.holder = holder;
        }

        public final void onClick(View v) {
            // Shows an interstitial on about half of the selections.
            try {
                // nextInt(2) yields 0 or 1, and only 0 shows the ad.
                int r = (new Random()).nextInt(2);
                if (r == 0) {
                    InterstitialAdHelper.showInterstitialAd(FontAdapter.this.context);
                }
            } catch (Exception e) {
                // Ad failures are printed and swallowed, so the selection below still goes
                // through.
                e.printStackTrace();
            }


            // With no listener, a tap can still show the ad but selects nothing.
            if (FontAdapter.this.listener != null) {
                FontAdapter.this.listener.onFontSelected(this.holder.font);
            }

        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_font_item, parent, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FontViewHolder.
        FontAdapter.FontViewHolder viewHolder = (FontAdapter.FontViewHolder) holder;
        viewHolder.font = this.fonts.get(position);
        viewHolder.nameView.setText(this.fonts.get(position).name);
        // The typeface is loaded on every bind, including rebinds of recycled rows.
        Typeface typeface = ThemeHelper.loadTypeface(this.context, viewHolder.font.fileName);
        viewHolder.nameView.setTypeface(typeface);
        viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder));
    }

    public FontAdapter(Context context, ArrayList<FontItem> fonts, OnFontSelectedListener listener) {
        this.fonts = fonts;
        this.listener = listener;
        this.context = context;
    }

    public final int getItemCount() {
        return this.fonts.size();
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public final field with the same name as the base ViewHolder's itemView; both hold the
         * inflated row.
         */
        public final View itemView;
        public FontItem font;
        public TextView nameView;

        public FontViewHolder(View view) {
            super(view);
            this.itemView = view;
            View textView = this.itemView.findViewById(R.id.tvName);
            this.nameView = (TextView) textView;
        }


    }

    /**
     * Implemented by FontDialogFragment, which receives the tapped item.
     */
    public interface OnFontSelectedListener {
        void onFontSelected(FontItem font);
    }
}
