package com.demo.demosecretdiary.db.model;

import java.util.ArrayList;

public final class PhotoGroup {
    public long endTime;
    public ArrayList<Photo> photos = new ArrayList<>();
    /**
     * -1 means no photo in the list is selected.
     */
    public int selectedIndex = -1;
    public long startTime;
    public String title;
    public long updatedTime;
    public String note;

}
