/*
 * Gson model for one diary entry: @SerializedName maps JSON keys such as "felling" and
 * "date_second" to these fields, and @Expose marks each field for serialization when Gson is set
 * to require it.
 */
package com.demo.demosecretdiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DiaryEntry {

    @Expose
    @SerializedName("id")
    public String entryId;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("felling")
    public String feeling;

    @Expose
    @SerializedName("content")
    public String content;

    @Expose
    @SerializedName("timesecond")
    public String timeSecond;

    @Expose
    @SerializedName("date_second")
    public String dateSecond;

    @Expose
    @SerializedName("photos")
    public List<Photo2> photos = null;

}
