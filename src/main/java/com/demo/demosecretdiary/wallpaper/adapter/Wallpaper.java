/*
 * Value object naming one wallpaper image by file name; the no-argument form uses "wall".
 */
package com.demo.demosecretdiary.wallpaper.adapter;

public final class Wallpaper {

    public String fileName;

    public Wallpaper(String fileName) {
        this.fileName = fileName;
    }

    public Wallpaper() {
        this.fileName = "wall";
    }
}
