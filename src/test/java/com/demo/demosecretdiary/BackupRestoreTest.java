/*
 * Drives the main screen's backup and restore drawer items end to end, reading the uploaded zip
 * back from the files/drive folder. The first test seeds three diaries with photos, backs them up
 * and checks the zip's entries. It then deletes the diaries and photos, restores through the Drive
 * file picker, and expects identical diaries and photo bytes. The second test hands the upload
 * callback a zip path that does not exist and expects no upload.
 */
package com.demo.demosecretdiary;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;

import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.main.view.SecretMainActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveId;
import com.google.gson.Gson;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void backupLandsOnDriveAndRestoreBringsEveryDiaryBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.pastFirstRun();
        // Photos sit in files/.mydiary; the restore must write them back there, as the final loop
        // checks.
        File data = new File(app.getFilesDir(), ".mydiary");
        data.mkdirs();
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File photo = new File(data, "p" + i + ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) i, 7});
            // Dates are whole days in milliseconds, 86400000 per day, so the three diaries fall on
            // days 1, 2 and 3 after the epoch, each with one photo path.
            ids.add(db.insertDiary(86400000L * (i + 1), "t" + i, "c" + i, i, 1000L + i,
                    Collections.singletonList(photo.getPath())));
        }
        // This JSON of all diaries before the backup is the reference that the restored database
        // must match exactly.
        String diaries = new Gson().toJson(db.loadDiaries());

        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_backup));
        // The backup finishes off the main thread, so await pumps the looper until the success
        // toast appears.
        TestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("File uploaded"));
        File[] uploaded = new File(app.getFilesDir(), "drive").listFiles();
        assertEquals(1, uploaded.length);
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(uploaded[0])) {
            zip.stream().forEach(entry -> names.add(entry.getName()));
        }
        Collections.sort(names);
        // The zip holds output.json plus each photo under its base name, with no folder prefix.
        assertEquals("[output.json, p0.jpg, p1.jpg, p2.jpg]", names.toString());

        for (long id : ids) {
            db.deleteDiary(id);
        }
        for (File file : data.listFiles()) {
            file.delete();
        }
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_restore));
        // Restore first asks for the Drive file picker through an IntentSender with request code
        // 123, the code the result is fed back under below.
        TestSupport.await(() -> shadowOf(main).getLastIntentSenderRequest() != null);
        assertEquals(123, shadowOf(main).getLastIntentSenderRequest().requestCode);
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.drive.OPEN_FILE", picker.getAction());
        assertArrayEquals(new String[]{"application/zip"}, picker.getStringArrayExtra("mime_types"));

        shadowOf(main).callOnActivityResult(123, Activity.RESULT_OK,
                new Intent().putExtra("response_drive_id", new DriveId(uploaded[0].getName())));
        TestSupport.await(() -> "import completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(diaries, new Gson().toJson(db.loadDiaries()));
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(new byte[]{(byte) i, 7}, Files.readAllBytes(new File(data, "p" + i + ".jpg").toPath()));
        }
    }

    /** The upload that a backup starts once its zip is written, here with no zip to read. */
    @Test
    public void aBackupZipThatCannotBeReadIsNotUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.pastFirstRun();
        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        // The test waits until restore has requested the picker before it reads driveClient and
        // driveIdCallback by reflection.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_restore));
        TestSupport.await(() -> shadowOf(main).getLastIntentSenderRequest() != null);

        Class<SecretMainActivity> type = SecretMainActivity.class;
        // backupZipPath names a file that was never written, so the callback has nothing to read.
        TestSupport.field(type, "backupZipPath").set(main, new File(app.getFilesDir(), "gone.zip").getPath());
        ProgressDialog uploading = new ProgressDialog(main);
        uploading.show();
        TestSupport.field(type, "progressDialog").set(main, uploading);
        Drive.DriveApi.newDriveContents((GoogleApiClient) TestSupport.field(type, "driveClient").get(main))
                .setResultCallback((ResultCallback) TestSupport.field(type, "driveIdCallback").get(main));
        // The dialog being dismissed marks the callback as finished; after that, files/drive must
        // be empty and no success toast shown.
        TestSupport.await(() -> !uploading.isShowing());
        assertEquals(0, new File(app.getFilesDir(), "drive").list().length);
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("File uploaded"));
    }
}
