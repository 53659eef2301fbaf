/*
 * Reads the latest diary row and its photos synchronously on the calling thread and passes the
 * result to a DiaryLoadedListener. Two raw queries run in turn. The first orders tbl_Diary by
 * time_second descending and reads only its first row. The second fetches the tbl_Photo rows whose
 * id_photo matches that row's id.
 */
package com.demo.demosecretdiary.main.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.db.model.Photo;
import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.demo.demosecretdiary.main.view.DiaryLoadedListener;

public final class DiaryLoader {
    private Context context;
    private DiaryLoadedListener callback;

    public DiaryLoader(Context context, DiaryLoadedListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Loads the most recent diary entry with its photos and hands it to the callback (null if there is none). */
    public final void load() {
        SQLiteDatabase db = DatabaseHelper.getInstance(this.context).getReadableDatabase();
        PhotoGroup photoGroup = null;
        long groupId = 0L;
        // Because of select *, columns are read by position, so positions 0 to 5 must follow the
        // table's column order for id, date, title, content, feeling and updated time.
        Cursor cursor = db.rawQuery(String.format("select * from %s order by %s desc", "tbl_Diary", "time_second"), (String[]) null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            photoGroup = new PhotoGroup();
            photoGroup.id = cursor.getLong(0);
            photoGroup.date = cursor.getLong(1);
            photoGroup.title = cursor.getString(2);
            photoGroup.content = cursor.getString(3);
            photoGroup.feeling = cursor.getInt(4);
            photoGroup.updatedTime = cursor.getLong(5);
            // Photos belong to the entry when their id_photo equals its id.
            groupId = photoGroup.id;
            // Closed before the variable is reused for the photo query; the final close then
            // covers whichever cursor is current.
            cursor.close();
            // For an entry with id 42 this runs: select id, id_photo, url from tbl_Photo where
            // id_photo=42.
            cursor = db.rawQuery(String.format("select %s, %s, %s from %s where %s=%s", "id", "id_photo", "url", "tbl_Photo", "id_photo", groupId), (String[]) null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                   if (cursor.getCount() > 0) {
                      photoGroup.photos.add(new Photo(cursor.getLong(0), cursor.getLong(1), cursor.getString(2)));
                   }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        // An empty diary table leaves photoGroup null, and that null is passed on to the callback.
        if (this.callback != null) {
            this.callback.onDiaryLoaded(photoGroup);
        }
    }
}
