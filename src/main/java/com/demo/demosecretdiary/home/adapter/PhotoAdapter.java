/*
 * Shows one entry's photos as Glide-loaded thumbnails and reports taps by index to an
 * OnPhotoClickListener. The list starts empty and grows only through addPhotos, which appends and
 * then refreshes everything. Each thumbnail has a remove icon that is shown only when
 * selectionMode is true; the constructor sets it to false, so the icon is hidden.
 */
package com.demo.demosecretdiary.home.adapter;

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
    Context context;
    ArrayList<Photo> photos = new ArrayList<>();
    OnPhotoClickListener listener;
    private boolean selectionMode;
    /**
     * A fifth of the screen width in pixels, fixed at construction: a screen 1080 pixels wide
     * gives 216.
     */
    private int thumbSize;

    public interface OnPhotoClickListener {
        void onPhotoClick(int i);
    }

    final class PhotoLongClickListener implements View.OnLongClickListener {
        final int position;

        PhotoLongClickListener(int position) {
            this.position = position;
        }

        /**
         * Returning true consumes the long press, so the thumbnail's click listener does not fire
         * for it.
         */
        @Override
        public final boolean onLongClick(View v) {
            return true;
        }
    }

    final class PhotoRemoveListener implements View.OnClickListener {
        final int position;

        PhotoRemoveListener(int position) {
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
        }
    }

    /**
     * Captures the adapter position at bind time and passes that index unchanged to the listener,
     * so it matches the order of photos.
     */
    final class PhotoClickListener implements View.OnClickListener {
        final int position;

        PhotoClickListener(int position) {
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            // With a null listener, taps do nothing.
            if (PhotoAdapter.this.listener != null) {
                PhotoAdapter.this.listener.onPhotoClick(this.position);
            }
        }
    }

    final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, removeView;

        public PhotoViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageView);
            this.removeView = (ImageView) view.findViewById(R.id.ivRemove);
        }
    }

    public PhotoAdapter(Context context, OnPhotoClickListener listener) {
        this.context = context;
        this.selectionMode = false;
        this.listener = listener;
        this.thumbSize = context.getResources().getDisplayMetrics().widthPixels / 5;
    }

    /**
     * data must be non-null, because ArrayList.addAll throws on null. Duplicates are kept, and the
     * full refresh rebinds every visible thumbnail.
     */
    public final void addPhotos(ArrayList<Photo> data) {
        this.photos.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_image, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        String path = this.photos.get(position).path;
        // Using the view's current drawable as the placeholder keeps a recycled thumbnail showing
        // its previous image until the new one loads, instead of flashing empty.
        Glide.with(this.context).load(FileUriUtils.toUri(path, "file")).centerCrop().placeholder(viewHolder.imageView.getDrawable()).dontAnimate().crossFade().into(viewHolder.imageView);
        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // their previous state.
        if (this.selectionMode) {
            viewHolder.removeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.removeView.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so each one carries this bind's position.
        viewHolder.imageView.setOnClickListener(new PhotoClickListener(position));
        viewHolder.removeView.setOnClickListener(new PhotoRemoveListener(position));
        viewHolder.imageView.setOnLongClickListener(new PhotoLongClickListener(position));
    }

    @Override
    public final int getItemCount() {
        return this.photos.size();
    }
}
