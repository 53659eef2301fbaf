// Stand-in for the Google Drive id: names a file or folder in the drive folder.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.f;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DriveId implements Parcelable {

    static final int FILE = 0;
    static final int FOLDER = 1;

    public static final Parcelable.Creator<DriveId> CREATOR = new Parcelable.Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel in) {
            return new DriveId(in.readString(), in.readInt());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };

    /** Resource type: 0 a file, 1 a folder. */
    public final int a;

    private final String name;

    /** The id of the stored file of this name. */
    public DriveId(String fileName) {
        this(fileName, FILE);
    }

    DriveId(String name, int a) {
        this.name = name;
        this.a = a;
    }

    /** Opens the stored file in the client's drive folder. */
    public InputStream open(f client) throws IOException {
        return new FileInputStream(new File(client.getDriveFolder(), this.name));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.a);
    }
}
