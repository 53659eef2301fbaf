/*
 * Loads the entries for one date from the database singleton and hands them to a DiaryView,
 * toggling its empty-state view first.
 */
package com.demo.demosecretdiary.home.presenter;

import android.content.Context;

import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.demo.demosecretdiary.home.view.DiaryView;

import java.util.ArrayList;

public final class DiaryListPresenter {
    private Context context;
    private DiaryView view;

    public DiaryListPresenter(Context context, DiaryView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * time is passed straight to getEntriesForDate. An empty result shows the empty view and is
     * still sent to showDiaries, which leaves the list showing nothing.
     */
    public final void loadEntries(long time) {
        ArrayList<PhotoGroup> entries = DatabaseHelper.getInstance(context).getEntriesForDate(time);
        if (entries.size() > 0) {
            view.hideEmpty();
        } else {
            view.showEmpty();
        }
        if (this.view != null) {
            this.view.showDiaries(entries);
        }
    }
}
