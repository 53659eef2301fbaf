package com.demo.demosecretdiary.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.demo.demosecretdiary.db.model.Photo;
import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.demo.demosecretdiary.model.DiaryEntry;
import com.demo.demosecretdiary.model.DiaryList;
import com.demo.demosecretdiary.model.Photo2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "diary.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_DIARY = "tbl_Diary";
    private static final String TABLE_PHOTO = "tbl_Photo";

    /** The tbl_Diary columns in table order; DiaryLoader reads them by position. */
    private static final String[] DIARY_COLUMNS = {"id", "date_second", "title", "content", "feeling", "time_second"};
    private static final String[] PHOTO_COLUMNS = {"id", "id_photo", "url"};

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_DIARY + "(id INTEGER PRIMARY KEY AUTOINCREMENT, date_second INTEGER, "
                + "title TEXT, content TEXT, feeling INTEGER, time_second INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_PHOTO + "(id INTEGER PRIMARY KEY AUTOINCREMENT, id_photo INTEGER, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /** Every diary with its photos, for the backup JSON. */
    public DiaryList loadDiaries() {
        SQLiteDatabase db = getReadableDatabase();
        DiaryList diaryList = new DiaryList();
        diaryList.entries = new ArrayList<>();
        Cursor cursor = db.query(TABLE_DIARY, DIARY_COLUMNS, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            DiaryEntry entry = new DiaryEntry();
            entry.entryId = cursor.getString(0);
            entry.dateSecond = cursor.getString(1);
            entry.title = cursor.getString(2);
            entry.content = cursor.getString(3);
            entry.feeling = cursor.getString(4);
            entry.timeSecond = cursor.getString(5);
            entry.photos = new ArrayList<>();
            Cursor photoCursor = db.query(TABLE_PHOTO, PHOTO_COLUMNS, "id_photo=?", new String[]{entry.entryId}, null, null, "id");
            while (photoCursor.moveToNext()) {
                Photo2 photo = new Photo2();
                photo.idPhoto = photoCursor.getString(1);
                photo.url = photoCursor.getString(2);
                entry.photos.add(photo);
            }
            photoCursor.close();
            diaryList.entries.add(entry);
        }
        cursor.close();
        return diaryList;
    }

    /**
     * The diaries whose date_second falls on the local calendar day of dayMillis, newest
     * time_second first, mapped as DiaryLoader maps them.
     */
    public ArrayList<PhotoGroup> getEntriesForDate(long dayMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long dayStart = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long nextDayStart = calendar.getTimeInMillis();

        SQLiteDatabase db = getReadableDatabase();
        ArrayList<PhotoGroup> entries = new ArrayList<>();
        Cursor cursor = db.query(TABLE_DIARY, DIARY_COLUMNS, "date_second>=? and date_second<?",
                new String[]{String.valueOf(dayStart), String.valueOf(nextDayStart)}, null, null, "time_second desc");
        while (cursor.moveToNext()) {
            PhotoGroup photoGroup = new PhotoGroup();
            photoGroup.id = cursor.getLong(0);
            photoGroup.date = cursor.getLong(1);
            photoGroup.title = cursor.getString(2);
            photoGroup.content = cursor.getString(3);
            photoGroup.feeling = cursor.getInt(4);
            photoGroup.updatedTime = cursor.getLong(5);
            Cursor photoCursor = db.query(TABLE_PHOTO, PHOTO_COLUMNS, "id_photo=?",
                    new String[]{String.valueOf(photoGroup.id)}, null, null, "id");
            while (photoCursor.moveToNext()) {
                photoGroup.photos.add(new Photo(photoCursor.getLong(0), photoCursor.getLong(1), photoCursor.getString(2)));
            }
            photoCursor.close();
            entries.add(photoGroup);
        }
        cursor.close();
        return entries;
    }

    /** Inserts a diary with one photo row per path and returns its id. */
    public long insertDiary(long dateSecond, String title, String content, int feeling, long timeSecond, List<String> photoPaths) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("date_second", dateSecond);
            values.put("title", title);
            values.put("content", content);
            values.put("feeling", feeling);
            values.put("time_second", timeSecond);
            long id = db.insert(TABLE_DIARY, null, values);
            insertPhotos(db, id, photoPaths);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /** Updates the diary (its date unchanged) and replaces its photos with photoPaths. */
    public void updateDiary(long id, String title, String content, int feeling, long timeSecond, List<String> photoPaths) {
        SQLiteDatabase db = getWritableDatabase();
        String[] idArgs = {String.valueOf(id)};
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("content", content);
            values.put("feeling", feeling);
            values.put("time_second", timeSecond);
            db.update(TABLE_DIARY, values, "id=?", idArgs);
            db.delete(TABLE_PHOTO, "id_photo=?", idArgs);
            insertPhotos(db, id, photoPaths);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes the diary and its photo rows. */
    public void deleteDiary(long id) {
        SQLiteDatabase db = getWritableDatabase();
        String[] idArgs = {String.valueOf(id)};
        db.beginTransaction();
        try {
            db.delete(TABLE_PHOTO, "id_photo=?", idArgs);
            db.delete(TABLE_DIARY, "id=?", idArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void insertPhotos(SQLiteDatabase db, long diaryId, List<String> photoPaths) {
        for (String path : photoPaths) {
            ContentValues values = new ContentValues();
            values.put("id_photo", diaryId);
            values.put("url", path);
            db.insert(TABLE_PHOTO, null, values);
        }
    }
}
