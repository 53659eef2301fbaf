/*
 * DiaryLoader calls this with the newest diary entry, or with null when the table is empty.
 */
package com.demo.demosecretdiary.main.view;

import com.demo.demosecretdiary.db.model.PhotoGroup;

public interface DiaryLoadedListener {
    void onDiaryLoaded(PhotoGroup photoGroup);
}
