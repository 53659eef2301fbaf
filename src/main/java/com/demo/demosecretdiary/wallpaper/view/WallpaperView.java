/*
 * Receives the wallpaper list from the presenter for display.
 */
package com.demo.demosecretdiary.wallpaper.view;

import com.demo.demosecretdiary.wallpaper.adapter.Wallpaper;

import java.util.ArrayList;

public interface WallpaperView {
    void showWallpapers(ArrayList<Wallpaper> data);
}
