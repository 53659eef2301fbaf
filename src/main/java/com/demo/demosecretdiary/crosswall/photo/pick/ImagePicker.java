package com.demo.demosecretdiary.crosswall.photo.pick;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens ImagePickerActivity for request 10607; the result carries the picked paths in
 * "extra_string_array_list". The picker always takes one image from the system, so the
 * builder's options ask nothing more of it.
 */
public final class ImagePicker {

    public static final int MODE_SINGLE = 1;

    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        this.activity.startActivityForResult(new Intent(this.activity, ImagePickerActivity.class), 10607);
    }

    public static class Builder {
        public boolean showCamera = true;
        public boolean showFolders = true;

        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder mode(int mode) {
            return this;
        }

        public Builder single() {
            return this;
        }

        public Builder imagesOnly() {
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(this.activity);
        }
    }
}
