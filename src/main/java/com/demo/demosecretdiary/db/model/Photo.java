/*
 * Carries one photo record (id, timestamp, file path) and flattens it into an Android Parcel so it
 * can travel in Bundles or Intents. writeToParcel writes the fields, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.demo.demosecretdiary.db.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    /**
     * Android looks up this static CREATOR by name to rebuild Photo objects and arrays when
     * unparcelling.
     */
    public static final Creator<Photo> CREATOR = new PhotoCreator();
    public String path;
    public long photoId;
    public long timestamp;

    public Photo(long photoId, long timestamp, String path) {
        this.photoId = photoId;
        this.timestamp = timestamp;
        this.path = path;
    }

    /**
     * Reads must stay in writeToParcel's order: long id, long timestamp, then string; reordering
     * either side mixes up the values.
     */
    protected Photo(Parcel in) {
        this.photoId = in.readLong();
        this.timestamp = in.readLong();
        this.path = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.photoId);
        dest.writeLong(this.timestamp);
        dest.writeString(this.path);
    }

    static final class PhotoCreator implements Creator<Photo> {
        @Override
        public final Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public final Photo[] newArray(int size) {
            return new Photo[size];
        }
    }
}
