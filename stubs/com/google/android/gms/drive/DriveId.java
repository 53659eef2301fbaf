// Stand-in for the Google Drive id: names a file or folder in the drive folder.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.GoogleApiClient;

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

    /** FILE or FOLDER. */
    private final int resourceType;

    private final String name;

    /** The id of the stored file of this name. */
    public DriveId(String fileName) {
        this(fileName, FILE);
    }

    DriveId(String name, int resourceType) {
        this.name = name;
        this.resourceType = resourceType;
    }

    public DriveFolder asDriveFolder() {
        if (this.resourceType == FILE) {
            throw new IllegalStateException("This DriveId corresponds to a file. Call asDriveFile instead.");
        }
        return new LocalDriveFolder(this);
    }

    /** Opens the stored file in the client's drive folder. */
    public InputStream open(GoogleApiClient client) throws IOException {
        return new FileInputStream(new File(client.getDriveFolder(), this.name));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.resourceType);
    }
}
