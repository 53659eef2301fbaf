/*
 * Application subclass that starts crash reporting, opens the app's private shared preferences
 * into static fields, and builds a storage path under external storage named after the app. The
 * static getToday and setToday calls depend on onCreate having run first, because prefs and editor
 * stay null until then.
 */
package com.demo.demosecretdiary.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import io.fabric.sdk.android.Fabric;

import java.io.File;

public class Preferencemanager extends MultiDexApplication {

    static SharedPreferences prefs;
    static SharedPreferences.Editor editor;
    public static final String TAG = Preferencemanager.class.getSimpleName();
    final String prefsName = "songcutter";
    private static Preferencemanager instance;
    /**
     * Replaced in onCreate by a path built from the app_name string.
     */
    public static String storagePath = Environment.getExternalStorageDirectory() + File.separator + "Best Mp3 Cutter & Merger/MyCreation/MergedSong/temp";
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        instance = this;
        String appName = getResources().getString(R.string.app_name);
        storagePath = Environment.getExternalStorageDirectory() + File.separator +appName+ "/MyCreation/MergedSong/temp";
    }

    public static void setToday(int today) {
        // commit writes synchronously, so the day is on disk before this returns.
        editor.putInt("today",today).commit();
    }

    /**
     * Returns 0 when no day has been stored, a value no real day of month equals.
     */
    public static int getToday() {
        return prefs.getInt("today",0);
    }
}
