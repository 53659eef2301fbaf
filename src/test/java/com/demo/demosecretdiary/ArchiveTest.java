/*
 * Tests the zip helpers on real files in a JUnit temporary folder. Decompressor must extract
 * ordinary entries but drop one whose name climbs out of the destination. ZipCompressor must store
 * each listed file under its base name, so sub/b.jpg becomes b.jpg. It must also leave no file
 * behind when its output path cannot be opened.
 */
package com.demo.demosecretdiary;

import com.demo.demosecretdiary.common.util.Decompressor;
import com.demo.demosecretdiary.common.util.ZipCompressor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void unzipSkipsAnEntryLeavingItsFolder() throws Exception {
        File zip = tmp.newFile("in.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Each entry's body is its own name, so an extracted a.txt that reads "a.txt" shows
            // which entry landed where.
            for (String name : new String[]{"../evil.txt", "a.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes("UTF-8"));
            }
        }
        File dest = new File(tmp.getRoot(), "out");
        // With out/ as the destination, ../evil.txt would resolve beside out in the temporary
        // root, which is why the last assertion looks there.
        new Decompressor(zip.getPath(), dest.getPath() + "/").unzip();
        assertEquals("a.txt", new String(Files.readAllBytes(new File(dest, "a.txt").toPath()), "UTF-8"));
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }

    @Test
    public void compressStoresFilesByBaseName() throws Exception {
        File dir = tmp.newFolder("data");
        new File(dir, "sub").mkdir();
        Files.write(new File(dir, "a.txt").toPath(), new byte[]{1});
        Files.write(new File(dir, "sub/b.jpg").toPath(), new byte[]{2, 3});
        File zip = new File(tmp.getRoot(), "out.zip");
        new ZipCompressor(new String[]{"a.txt", "sub/b.jpg"}, zip.getPath()).compress(dir.getPath());

        Map<String, String> entries = new TreeMap<>();
        try (ZipFile zipFile = new ZipFile(zip)) {
            for (Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                // ZipFile reads each entry's size from the central directory, so getSize is known;
                // readFully fails if fewer bytes come back.
                byte[] data = new byte[(int) entry.getSize()];
                new DataInputStream(zipFile.getInputStream(entry)).readFully(data);
                entries.put(entry.getName(), Arrays.toString(data));
            }
        }
        // The TreeMap sorts entries by name, so the expected string does not depend on the order
        // in which they were written.
        assertEquals("{a.txt=[1], b.jpg=[2, 3]}", entries.toString());

        // An output that can't be opened leaves nothing behind and ends without a crash.
        File unopenable = new File(tmp.getRoot(), "missing/out.zip");
        new ZipCompressor(new String[]{"a.txt"}, unopenable.getPath()).compress(dir.getPath());
        assertFalse(unopenable.exists());
    }
}
