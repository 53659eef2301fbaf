/*
 * Plain mutable holder for one grouped entry: its photos, chosen feeling, date, title, text
 * content and update time.
 */
package com.demo.demosecretdiary.db.model;

import java.util.ArrayList;

public final class PhotoGroup {
    public long id;
    public ArrayList<Photo> photos = new ArrayList<>();
    /**
     * -1 means no feeling is chosen.
     */
    public int feeling = -1;
    public long date;
    public String content;
    public long updatedTime;
    public String title;

}
