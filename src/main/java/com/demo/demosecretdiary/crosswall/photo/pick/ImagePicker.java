package com.demo.demosecretdiary.crosswall.photo.pick;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens ImagePickerActivity for request 10607; the result carries the picked paths in
 * "extra_string_array_list".
 */
public final class ImagePicker {

    public static final int MODE_SINGLE = 1;

    private final Builder builder;

    private ImagePicker(Builder builder) {
        this.builder = builder;
    }

    public void start() {
        Intent intent = new Intent(this.builder.activity, ImagePickerActivity.class);
        intent.putExtra("mode", this.builder.mode);
        intent.putExtra("images_only", this.builder.imagesOnly);
        intent.putExtra("show_camera", this.builder.showCamera);
        intent.putExtra("show_folders", this.builder.showFolders);
        this.builder.activity.startActivityForResult(intent, 10607);
    }

    public static class Builder {
        public boolean showCamera = true;
        public boolean showFolders = true;

        private final Activity activity;
        private int mode = MODE_SINGLE;
        private boolean imagesOnly;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder single() {
            this.mode = MODE_SINGLE;
            return this;
        }

        public Builder imagesOnly() {
            this.imagesOnly = true;
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(this);
        }
    }
}
