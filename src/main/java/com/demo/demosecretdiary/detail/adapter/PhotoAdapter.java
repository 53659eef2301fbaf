/*
 * Shows thumbnails in a RecyclerView from one of two lists, picked once at construction: Photo
 * objects when showPhotos is true, plain path strings otherwise. getItemCount and onBindViewHolder
 * both read the chosen list, so callers must fill that one. Each bound row loads its image with
 * Glide and wires tap, remove and long-press handlers that carry the bind-time position. A remove
 * tap goes to an OnPhotoRemoveListener, which makes the actual change to the lists.
 */
package com.demo.demosecretdiary.detail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.demo.demosecretdiary.crosswall.photo.pick.util.FileUriUtils;
import com.demo.demosecretdiary.db.model.Photo;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter {

    /**
     * Backs the adapter only when showPhotos is false.
     */
    public ArrayList<String> paths;
    /**
     * Backs the adapter only when showPhotos is true, and addPhotos appends here.
     */
    public ArrayList<Photo> photos;
    /**
     * Fixed for the adapter's life, and chooses which list supplies the count and paths.
     */
    private boolean showPhotos;
    private String defaultImageUri = "file:///android_asset/wallpaper/take_photo.jpg";
    Context context;
    OnPhotoRemoveListener removeListener;


    public PhotoAdapter(Context context, boolean showPhotos, OnPhotoRemoveListener removeListener) {
        this.photos = new ArrayList<>();
        this.paths = new ArrayList<>();
        this.context = context;
        this.removeListener = removeListener;
        this.showPhotos = showPhotos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        if (showPhotos) {
            photoHolder.loadImage(getPhoto(position).path);
        } else {
            photoHolder.loadImage(paths.get(position));
        }
        // Listeners capture position at bind time, so after an insert or removal the rows must be
        // rebound, for example via notifyDataSetChanged, before the positions match again.
        photoHolder.image.setOnClickListener(new ImageClickListener(position));
        photoHolder.removeButton.setOnClickListener(new RemoveClickListener(position));
        photoHolder.image.setOnLongClickListener(new PhotoLongClickListener(position));
    }

    @Override
    public int getItemCount() {
        // Example: showPhotos true with 3 photos and 5 paths gives 3 rows.
        return (showPhotos) ? this.photos.size() : this.paths.size();
    }

    /**
     * Appends rather than replaces, then refreshes every row.
     */
    public void addPhotos(ArrayList<Photo> photos) {
        this.photos.addAll(photos);
        this.notifyDataSetChanged();
    }

    public Photo getPhoto(int position) {
        return this.photos.get(position);
    }

    final class ImageClickListener implements View.OnClickListener {

        final int position;

        ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
        }
    }

    final class RemoveClickListener implements View.OnClickListener {

        final int position;

        RemoveClickListener(int position) {
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            // With no remove listener, the remove tap does nothing.
            if (removeListener != null) {
                removeListener.onRemove(position);
            }
        }
    }

    final class PhotoLongClickListener implements View.OnLongClickListener {

        final int position;

        PhotoLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public final boolean onLongClick(View v) {
            // Returning true marks the long press as handled, so no ordinary click follows it.
            return true;
        }

    }

    public interface OnPhotoRemoveListener {

        /**
         * Receives the adapter position of the row whose remove button was tapped.
         */
        void onRemove(int i);
    }

    final class PhotoHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView removeButton;

        public PhotoHolder(View rootView) {
            super(rootView);
            this.image = (ImageView) rootView.findViewById(R.id.imageView);
            this.removeButton = (ImageView) rootView.findViewById(R.id.ivRemove);
        }

        @SuppressLint("NewApi")
        public void loadImage(String path) {
            // The view's current drawable is used as placeholder, so the old image stays visible
            // while the new one loads into a reused row.
            Glide.with(PhotoAdapter.this.context)
                    .load(FileUriUtils.toUri(path, "file"))
                    .centerCrop()
                    .placeholder(this.image.getDrawable())
                    .dontAnimate()
                    .crossFade()
                    .into(this.image);
        }
    }
}
