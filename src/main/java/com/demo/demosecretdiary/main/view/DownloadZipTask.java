/*
 * Copies a backup zip picked on Drive into app storage, then starts the restore chain.
 * onPreExecute shows a dialog and creates the target file. doInBackground streams the Drive file
 * into that file. onPostExecute replaces the dialog, points the activity's zipPath and extractDir
 * at the same zip and the .mydiary directory, and runs ImportZipTask. The activity's
 * progressDialog is shared state that each step replaces.
 */
package com.demo.demosecretdiary.main.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.android.gms.drive.DriveId;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class DownloadZipTask extends AsyncTask {
    final SecretMainActivity mainActivity;
    private final File zipFile;
    private final DriveId driveId;

    DownloadZipTask(SecretMainActivity mainActivity, File zipFile, DriveId driveId) {
        super();
        this.mainActivity = mainActivity;
        this.zipFile = zipFile;
        this.driveId = driveId;
    }

    protected final Object doInBackground(Object[] params) {
        // Copies the picked Drive file into the zip file that the import reads.
        try {
            // The data is copied in 1024-byte chunks until read returns -1; an IOException at any
            // point makes the task return false.
            InputStream input = this.driveId.open(this.mainActivity.driveClient);
            OutputStream output = new FileOutputStream(this.zipFile);
            byte[] buffer = new byte[1024];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            input.close();
            output.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute(((Boolean)result));
        if(this.mainActivity.progressDialog != null && this.mainActivity.progressDialog.isShowing()) {
            this.mainActivity.progressDialog.dismiss();
        }

        SecretMainActivity mainActivity=this.mainActivity;
        mainActivity.progressDialog = new ProgressDialog(mainActivity);
        mainActivity.progressDialog.setMessage("Please Wait...Extracting zip file ... ");
        mainActivity.progressDialog.show();
        // Any output.json left in .mydiary is removed first, so ReadBackupJsonTask only finds one
        // that this extraction writes.
        String dirPath = mainActivity.getFilesDir().getAbsolutePath() + "/.mydiary";
        File outputFile= new File(dirPath, "output.json");
        if(outputFile.exists()) {
            outputFile.delete();
        }

        // Same files-directory path that onActivityResult passed in as zipFile, so ImportZipTask
        // opens the file just downloaded.
        mainActivity.zipPath=mainActivity.getFilesDir().getAbsolutePath()+"/lovestrory.zip";
        mainActivity.extractDir=dirPath+"/";

        // ImportZipTask is an inner class, so it is constructed through the activity instance.
        mainActivity.new ImportZipTask().execute(new String[] { mainActivity.zipPath, mainActivity.extractDir });
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        this.mainActivity.progressDialog = new ProgressDialog(this.mainActivity);
        this.mainActivity.progressDialog.setMessage("Downloading files");
        this.mainActivity.progressDialog.show();
        // The empty target file is created before the download starts; a creation failure is only
        // logged.
        if(!this.zipFile.exists()) {
            try {
                this.zipFile.createNewFile();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }

    }
}
