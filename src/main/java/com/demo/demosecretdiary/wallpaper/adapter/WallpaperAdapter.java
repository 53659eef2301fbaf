/*
 * Shows wallpaper thumbnails in a RecyclerView and reports taps to the selection listener. Each
 * row's file name is loaded as an Android asset under the wallpaper folder with Picasso, scaled to
 * fit the thumbnail. The fragment that owns the adapter replaces the wallpapers list directly and
 * then calls notifyDataSetChanged. A tap on the first row asks the listener to pick an image, and
 * a tap on any other row passes that row's Wallpaper on.
 */
package com.demo.demosecretdiary.wallpaper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Wallpaper} and makes a call to the
 * specified {@link SecretWallpaperFragment.WallpaperSelectionListener}.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null when the fragment is not attached; the click handler checks for that before
     * calling it.
     */
    final SecretWallpaperFragment.WallpaperSelectionListener listener;
    /**
     * Package-visible so the owning fragment can swap in a new list; it must not be null, since
     * getItemCount reads its size.
     */
    ArrayList<Wallpaper> wallpapers;
    private Context context;

    public WallpaperAdapter(Context context, ArrayList<Wallpaper> items, SecretWallpaperFragment.WallpaperSelectionListener listener) {
        this.wallpapers = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_wallpaper, parent, false);
        return new WallpaperViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        // The cast relies on onCreateViewHolder, which only ever creates WallpaperViewHolder
        // instances.
        WallpaperViewHolder holder = (WallpaperViewHolder) holder1;
        holder.wallpaper = wallpapers.get(position);
        RequestCreator builder = Picasso.with(context)
                .load("file:///android_asset/wallpaper/" + holder.wallpaper.fileName);
        builder.fit();
        builder.into(holder.thumbnail, null);
        // A new listener is attached on each bind, so a recycled row view always carries the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new ItemClickListener(position, holder));
    }

    @Override
    public final int getItemCount() {
        return wallpapers.size();
    }

    /**
     * Click listener helper
     */
    final class ItemClickListener implements View.OnClickListener {
        /**
         * Captured at bind time and used only to tell the first row apart from the rest.
         */
        final int position;
        final WallpaperViewHolder holder;

        ItemClickListener(int position, WallpaperViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public final void onClick(View view) {
            // The first row (position 0) holds the take-photo entry, so it opens the image picker
            // instead of selecting a wallpaper.
            if (null != listener) {
                // Notify the active callbacks interface (the activity, if the
                // fragment is attached to one) that an item has been selected.
                if (position != 0) {
                    listener.onWallpaperSelected(holder.wallpaper);
                } else {
                    listener.onPickImage();
                }
            }
        }
    }

    /**
     * View Holder for a {@link Wallpaper} RecyclerView list item.
     */
    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public Wallpaper wallpaper;
        public ImageView thumbnail;

        public WallpaperViewHolder(View view) {
            super(view);
            itemView = view;
            // Looks up the thumbnail once per holder so that binding does not search the view tree
            // again.
            thumbnail = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
