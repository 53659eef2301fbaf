// Stand-in for Google Drive file contents: backed by a file until stored on the drive.
package com.google.android.gms.drive;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class DriveContents {

    private final File file;

    DriveContents(File file) {
        this.file = file;
    }

    /** A stream writing the contents. */
    public OutputStream getOutputStream() {
        try {
            return new FileOutputStream(this.file);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file that backs the contents. */
    public File getFile() {
        return this.file;
    }
}
