/*
 * Persists AppSettings as one JSON string in a private shared-preferences file and reads it back,
 * falling back to default settings when nothing usable is stored. Callers reach the single
 * instance through getInstance.
 */
package com.demo.demosecretdiary.common.settings;

import android.content.Context;

import com.demo.demosecretdiary.common.settings.model.AppSettings;
import com.demo.demosecretdiary.common.util.AppUtils;
import com.demo.demosecretdiary.common.util.PrefsHelper;
import com.google.gson.Gson;

public final class SettingsStore {

    private static SettingsStore instance;

    private Context context;
    private String prefsKey = "DATA_SETTING";
    private String prefsFile = "SETTING_STORAGE";

    private SettingsStore(Context context) {
        this.context = context;
    }

    public static SettingsStore getInstance(Context context) {
        // The context from the first call is kept for the life of the process, and contexts passed
        // later are ignored.
        if (instance == null) {
            instance = new SettingsStore(context);
        }
        return instance;
    }

    public final void save(AppSettings settings) {
        String json = new Gson().toJson(settings);
        if (context != null) {
            // apply writes asynchronously, and with a null context the settings are not saved at
            // all.
            context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).edit().putString(prefsKey, json).apply();
        }
    }
    public final AppSettings load() {
        AppSettings settings;
        String json = PrefsHelper.getString(context, prefsFile, prefsKey);
        // AppUtils.isEmpty treats null, "" and the text "null" alike, so each of these yields
        // fresh defaults.
        if (AppUtils.isEmpty(json)) {
            settings = new AppSettings();
        } else {
            Gson gson = new Gson();
            settings = gson.fromJson(json, AppSettings.class);
        }
        return settings;

    }

}
