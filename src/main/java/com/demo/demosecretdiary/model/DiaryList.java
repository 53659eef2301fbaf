/*
 * Gson model wrapping the list of diary entries found under the JSON key "dairy".
 */
package com.demo.demosecretdiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DiaryList {

    @Expose
    @SerializedName("dairy")
    public List<DiaryEntry> entries = null;

}
