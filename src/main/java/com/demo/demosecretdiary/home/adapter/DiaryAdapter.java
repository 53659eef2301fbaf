/*
 * Binds diary entries to a vertical list of cards, each showing title, feeling label and icon,
 * content, last-update time and a horizontal strip of photos. Every bind creates a fresh
 * PhotoAdapter for that card's strip, plus a PhotoOpenListener wired to it, so tapping a thumbnail
 * opens SecretWallDetailActivity with that card's photos as JSON. Card taps and long presses are
 * forwarded to the fragment's DiaryInteractionListener when it is non-null. The entry list is
 * public, and SecretDiaryFragment.showDiaries replaces it directly before calling
 * notifyDataSetChanged.
 */
package com.demo.demosecretdiary.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.demosecretdiary.common.util.AppUtils;
import com.demo.demosecretdiary.common.util.theme.ThemeHelper;
import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.demo.demosecretdiary.home.view.SecretDiaryFragment;
import com.demo.demosecretdiary.wallpaper.wall_detail.view.SecretWallDetailActivity;
import com.google.gson.Gson;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;

public final class DiaryAdapter extends RecyclerView.Adapter {
    public ArrayList<PhotoGroup> diaries;
    /**
     * Holds only the PhotoAdapter created by the most recent bind; each card's strip keeps its own
     * instance through its RecyclerView.
     */
    PhotoAdapter photoAdapter;
    final SecretDiaryFragment.DiaryInteractionListener listener;
    Context context;
    /**
     * Highest position animated so far; -1 means none. It is not reset when the list is replaced,
     * so after a reload only positions beyond the earlier maximum slide in.
     */
    private int lastPosition = -1;

    /**
     * Caches the card's child views. entry is reassigned on every bind and is read by the click
     * listeners at click time, so a recycled holder reports its current entry.
     */
    public final class DiaryViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public PhotoGroup entry;
        public RecyclerView photoList;
        public ImageView feelingIcon;
        public TextView contentView, dateView, feelingView, titleView;

        /**
         * Uses the adapter's context, not the inflated view's, for the theme colour and the photo
         * layout manager.
         */
        public DiaryViewHolder(View view) {
            super(view);
            this.view = view;
            // The theme colour is resolved each time a holder is created.
            ThemeHelper.applyTheme(view.findViewById(R.id.main), ThemeHelper.getThemeColor(context, ThemeHelper.colorAttr));
            this.photoList = (RecyclerView) this.view.findViewById(R.id.recyclerview);
            // Orientation 0 is horizontal and not reversed, so photos scroll sideways inside the
            // vertical list.
            this.photoList.setLayoutManager(new LinearLayoutManager(context, 0, false));
            this.feelingIcon = (ImageView) view.findViewById(R.id.ivFeeling);
            this.contentView = (TextView) view.findViewById(R.id.tvContent);
            this.dateView = (TextView) view.findViewById(R.id.tvDate);
            this.feelingView = (TextView) view.findViewById(R.id.tvFeeling);
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
        }
    }

    final class DiaryClickListener implements View.OnClickListener {
        final DiaryViewHolder holder;

        DiaryClickListener(DiaryViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void onClick(View v) {
            if (listener != null) {
                listener.onDiaryClick(holder.entry);
            }
        }
    }

    final class DiaryLongClickListener implements View.OnLongClickListener {
        final DiaryViewHolder holder;

        DiaryLongClickListener(DiaryViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public final boolean onLongClick(View v) {
            if (listener != null) {
                listener.onDiaryLongClick(holder.entry);
            }
            // Returning true consumes the long press so the card's click listener does not also
            // fire for it.
            return true;
        }
    }

    /**
     * adapter must be assigned before any tap reaches onPhotoClick; onBindViewHolder does this
     * right after creating both objects.
     */
    final class PhotoOpenListener implements PhotoAdapter.OnPhotoClickListener {
        // The photo adapter of the entry this listener belongs to
        PhotoAdapter adapter;

        PhotoOpenListener() {
        }

        @Override
        public final void onPhotoClick(int pos) {
            // pos is the tapped index within this card's photos: with three photos and the second
            // one tapped, num_page is 3 and pos is 1.
            context.startActivity(new Intent(context, SecretWallDetailActivity.class)
                    .putExtra("url", new Gson().toJson(adapter.photos)).putExtra("num_page", adapter.photos.size())
                    .putExtra("pos", pos));
        }
    }

    public DiaryAdapter(Context context, ArrayList<PhotoGroup> items, SecretDiaryFragment.DiaryInteractionListener listener) {
        this.diaries = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_diary, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiaryViewHolder viewHolder = (DiaryViewHolder) holder;
        viewHolder.entry = diaries.get(position);
        View view = viewHolder.view;
        // Each position animates only the first time the list reaches it going down. Binding 0, 1
        // and 2 animates all three, but scrolling back to 1 does not.
        if (position > lastPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom));
            lastPosition = position;
        }
        viewHolder.titleView.setText(viewHolder.entry.title);
        viewHolder.feelingView.setText(AppUtils.getFeelingItem(context, viewHolder.entry.feeling).label);
        viewHolder.contentView.setText(viewHolder.entry.content);
        // Label and icon both come from the same feeling.
        viewHolder.feelingIcon.setImageDrawable(context.getResources().getDrawable(AppUtils.getFeelingItem(context, viewHolder.entry.feeling).iconRes));
        // updatedTime is converted to a string and passed to AppUtils.formatTimestamp with an
        // hour:minute day/month/year pattern.
        viewHolder.dateView.setText(context.getResources().getString(R.string.title_write_diary_at) + ": " + AppUtils.formatTimestamp(String.valueOf(viewHolder.entry.updatedTime), "HH:mm dd/MM/yyyy"));
        viewHolder.view.setOnClickListener(new DiaryClickListener(viewHolder));
        viewHolder.view.setOnLongClickListener(new DiaryLongClickListener(viewHolder));
        // The listener and the PhotoAdapter refer to each other, so the listener is built first
        // and given the adapter afterwards. A new pair per bind keeps a recycled card from showing
        // the previous entry's photos.
        PhotoOpenListener openListener = new PhotoOpenListener();
        this.photoAdapter = new PhotoAdapter(this.context, openListener);
        openListener.adapter = this.photoAdapter;
        viewHolder.photoList.setAdapter(this.photoAdapter);
        // addPhotos appends, which is why a fresh adapter is needed on every bind.
        this.photoAdapter.addPhotos(viewHolder.entry.photos);
    }

    @Override
    public final int getItemCount() {
        return this.diaries.size();
    }
}
