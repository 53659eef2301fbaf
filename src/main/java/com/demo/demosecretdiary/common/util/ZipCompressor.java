/*
 * Writes a set of files, all read from one folder, into a single zip archive at outputPath,
 * storing each flat under its base name.
 */
package com.demo.demosecretdiary.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipCompressor {

    private String outputPath;
    private String[] files;

    public ZipCompressor(String[] file, String output) {
        files = file;
        outputPath = output;
    }

    public final void compress(String path) {

        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new BufferedOutputStream(
                    new FileOutputStream(outputPath)));
        } catch (FileNotFoundException e) {
            // If the output cannot be opened, no archive is written and compress returns.
            e.printStackTrace();
            return;
        }

        byte[] data = new byte[80000];

        for (int i = 0; i < files.length; i++) {
            try (FileInputStream fi = new FileInputStream(path + "/" + files[i])) {
                int count;

                BufferedInputStream input = new BufferedInputStream(fi, 80000);

                // Only the part after the last "/" is kept, so "a/b.txt" is stored as "b.txt". Two
                // files with the same base name make putNextEntry throw, and the catch below skips
                // the second.
                ZipEntry entry = new ZipEntry(files[i].substring(files[i].lastIndexOf("/") + 1));
                out.putNextEntry(entry);
                while ((count = input.read(data, 0, 80000)) != -1) {
                    out.write(data, 0, count);
                }
                input.close();
            }
            catch (Exception e) { }
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
