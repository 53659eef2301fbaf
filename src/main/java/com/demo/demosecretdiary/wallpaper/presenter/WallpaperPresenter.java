/*
 * Builds the fixed wallpaper list and hands it to the view.
 */
package com.demo.demosecretdiary.wallpaper.presenter;

import android.content.Context;

import com.demo.demosecretdiary.wallpaper.adapter.Wallpaper;
import com.demo.demosecretdiary.wallpaper.view.WallpaperView;

import java.util.ArrayList;

public final class WallpaperPresenter {

    private Context context;
    private WallpaperView view;

    public WallpaperPresenter(Context context, WallpaperView view) {
        this.context = context;
        this.view = view;
    }

    public final void loadWallpapers() {
        // The take-photo entry goes first because the adapter treats position 0 as the image-pick
        // action.
        ArrayList<Wallpaper> list = new ArrayList<>();

        list.add(new Wallpaper("take_photo.jpg"));

        // Adds 43 names, from i = 1 ("wall_1-min.jpg") up to i = 43 ("wall_43-min.jpg"), for 44
        // entries in all.
        for (int i = 1; i < 44; i++) {
            list.add(new Wallpaper(String.format("wall_%s-min.jpg", i)));
        }
        view.showWallpapers(list);

    }
}
