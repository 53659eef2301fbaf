package com.demo.demosecretdiary.main.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;

final class DownloadZipTask extends AsyncTask {
    final SecretMainActivity mainActivity;
    private final File zipFile;

    DownloadZipTask(SecretMainActivity mainActivity, File zipFile) {
        super();
        this.mainActivity = mainActivity;
        this.zipFile = zipFile;
    }

    protected final Object doInBackground(Object[] params) {
        return true;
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
        String dirPath = mainActivity.getFilesDir().getAbsolutePath() + "/.mydiary";
        File outputFile= new File(dirPath, "output.json");
        if(outputFile.exists()) {
            outputFile.delete();
        }

        mainActivity.zipPath=mainActivity.getFilesDir().getAbsolutePath()+"/lovestrory.zip";
        mainActivity.extractDir=dirPath+"/";

        mainActivity.new ImportZipTask().execute(new String[] { mainActivity.zipPath, mainActivity.extractDir });
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        this.mainActivity.progressDialog = new ProgressDialog(this.mainActivity);
        this.mainActivity.progressDialog.setMessage("Downloading files");
        this.mainActivity.progressDialog.show();
        if(!this.zipFile.exists()) {
            try {
                this.zipFile.createNewFile();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }

    }
}
