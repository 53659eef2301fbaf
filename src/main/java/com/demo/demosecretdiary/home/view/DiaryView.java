/*
 * Display contract the presenter drives: entry list updates and empty-state visibility.
 */
package com.demo.demosecretdiary.home.view;

import com.demo.demosecretdiary.db.model.PhotoGroup;

import java.util.ArrayList;

public interface DiaryView {
    void showDiaries(ArrayList<PhotoGroup> arrayList);

    void hideEmpty();

    void showEmpty();
}
