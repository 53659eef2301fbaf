/*
 * Value holder for one feeling choice: a numeric code, a drawable resource id and a display label.
 */
package com.demo.demosecretdiary.detail.adapter;

public final class FeelingItem {
    public int feelingCode;
    public int iconRes;
    public String label;

    public FeelingItem(int feelingCode, int iconRes, String label) {
        this.label = label;
        this.iconRes = iconRes;
        this.feelingCode = feelingCode;
    }

    /**
     * Empty item: code and icon are -1 and the label is empty.
     */
    public FeelingItem() {
        this.feelingCode = -1;
        this.iconRes = -1;
        this.label = "";
    }
}
