package com.demo.demosecretdiary.common.util.font;

/**
 * The fonts offered by the font dialog; each name N is the asset fonts/N.ttf.
 */
public final class FontNames {

    public static final String[] names = {"ComicSans", "DejaVuSans", "DejaVuSerif", "DejaVuSansMono"};
}
