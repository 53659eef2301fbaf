/*
 * Extracts a zip archive into a destination folder, writing each entry under destDir and skipping
 * any entry whose resolved path would land outside it. The constructor creates the destination
 * folder, and unzip then streams the entries one by one. Any exception is logged and ends
 * extraction at that point.
 */
package com.demo.demosecretdiary.common.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class Decompressor {

    private String zipPath;
    private String destDir;

    /**
     * Paths are built by plain concatenation, so unzipDir must end with a separator for entries to
     * land inside it.
     */
    public Decompressor(String zipDir, String unzipDir) {
        zipPath = zipDir;
        destDir = unzipDir;
        makeDirectory("");
    }

    public final void unzip() {
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {

                // With destDir "/data/x/", entry "../y" resolves to "/data/y", which lacks the
                // "/data/x/" prefix and is skipped.
                if (!isInsideDestDir(zipEntry.getName())) {
                    zipInputStream.closeEntry();
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    makeDirectory(zipEntry.getName());
                } else {
                    // Only directory entries create folders, so a file's parent folder must
                    // already exist or appear earlier in the archive.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(destDir + zipEntry.getName())) {
                        byte[] buffer = new byte[8192];

                        int count;
                        while ((count = zipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, count);
                        }
                    }
                    zipInputStream.closeEntry();
                }
            }
        }
        catch (Exception e) {
            Log.e("Decompress", "unzip", e);
        }
    }

    private boolean isInsideDestDir(String name) throws IOException {
        String base = new File(destDir).getCanonicalPath();
        String target = new File(destDir + name).getCanonicalPath();
        // The trailing separator keeps a sibling such as "/data/xy" from passing as inside
        // "/data/x".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    private void makeDirectory(String dir) {
        File file = new File(destDir + dir);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
    }

}
