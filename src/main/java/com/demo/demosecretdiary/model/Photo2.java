/*
 * Gson model for a photo attached to a diary entry, read from the keys "id_photo" and "url".
 */
package com.demo.demosecretdiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Photo2 {

    @Expose
    @SerializedName("id_photo")
    public String idPhoto;
    @Expose
    @SerializedName("url")
    public String url;

}
