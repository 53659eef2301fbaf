/*
 * Holds the user's wallpaper, font and passcode; the constructor supplies the defaults used when
 * nothing is saved.
 */
package com.demo.demosecretdiary.common.settings.model;

public class AppSettings {
    public String wallpaper;
    public String font;
    public String passcode;
    public AppSettings() {
        this.wallpaper = "wall_14-min.jpg";
        this.font = "ComicSans";
        this.passcode = null;
    }
}
