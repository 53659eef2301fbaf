package com.demo.demosecretdiary.main.font.model;

/**
 * A display label paired with the font file name that gets stored in the settings.
 */
public final class FontItem {
    public String name;
    public String fileName;

    public FontItem(String name, String fileName) {
        this.name = name;
        this.fileName = fileName;
    }
}
