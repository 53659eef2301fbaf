package com.demo.demosecretdiary.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.demo.demosecretdiary.common.util.AppUtils;
import com.demo.demosecretdiary.crosswall.photo.pick.ImagePicker;
import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.db.model.Photo;
import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.demo.demosecretdiary.detail.adapter.FeelingItem;
import com.demo.demosecretdiary.detail.adapter.FeelingListFragment;
import com.demo.demosecretdiary.detail.adapter.PhotoAdapter;
import com.demo.demosecretdiary.detail.control.LinedEditText;
import com.demo.demosecretdiary.main.event.TextEvent;
import com.google.gson.Gson;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes a diary for the "date" extra (ms), or changes the one given as JSON in the "diary" extra.
 */
public class SecretAddDiaryActivity extends AppCompatActivity
        implements FeelingListFragment.OnFeelingSelectedListener, PhotoAdapter.OnPhotoRemoveListener {

    EditText etTitle;
    LinedEditText etContent;
    ImageView ivFeeling;
    TextView tvFeeling;
    RecyclerView rvPhotos;
    PhotoAdapter photoAdapter;
    long date;
    int feeling = 0;
    /** The diary being changed, null for a new one. */
    PhotoGroup diary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_diary);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etTitle = (EditText) findViewById(R.id.etTitle);
        etContent = (LinedEditText) findViewById(R.id.etContent);
        ivFeeling = (ImageView) findViewById(R.id.ivFeeling);
        tvFeeling = (TextView) findViewById(R.id.tvFeeling);
        rvPhotos = (RecyclerView) findViewById(R.id.rvPhotos);
        rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this, false, this);
        rvPhotos.setAdapter(photoAdapter);

        this.date = getIntent().getLongExtra("date", 0);
        String json = getIntent().getStringExtra("diary");
        if (json != null) {
            this.diary = new Gson().fromJson(json, PhotoGroup.class);
            etTitle.setText(this.diary.title);
            etContent.setText(this.diary.content);
            this.feeling = this.diary.feeling;
            for (Photo photo : this.diary.photos) {
                photoAdapter.paths.add(photo.path);
            }
            photoAdapter.notifyDataSetChanged();
        }
        showFeeling(AppUtils.getFeelingItem(this, this.feeling));

        findViewById(R.id.viewFeeling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeelingListFragment.newInstance().show(getSupportFragmentManager(), "feeling");
            }
        });
        findViewById(R.id.btnAddPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.Builder builder = new ImagePicker.Builder(SecretAddDiaryActivity.this)
                        .mode(ImagePicker.MODE_SINGLE)
                        .single()
                        .imagesOnly();
                builder.showCamera = false;
                builder.showFolders = false;
                builder.build().start();
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDiary();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10607) {
            photoAdapter.paths.addAll(data.getStringArrayListExtra("extra_string_array_list"));
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFeelingSelected(FeelingItem feelingItem) {
        this.feeling = feelingItem.feelingCode;
        showFeeling(feelingItem);
        FeelingListFragment fragment = (FeelingListFragment) getSupportFragmentManager().findFragmentByTag("feeling");
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public void onRemove(int position) {
        photoAdapter.paths.remove(position);
        photoAdapter.notifyDataSetChanged();
    }

    private void showFeeling(FeelingItem feelingItem) {
        ivFeeling.setImageResource(feelingItem.iconRes);
        tvFeeling.setText(feelingItem.label);
    }

    private void saveDiary() {
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        if (title.trim().isEmpty() && content.trim().isEmpty()) {
            Toast.makeText(this, R.string.detail_msg_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // Photos are kept directly in .mydiary, whose top-level files the backup zips.
        File diaryDir = new File(getFilesDir().getAbsolutePath() + "/.mydiary");
        if (!diaryDir.exists()) {
            diaryDir.mkdirs();
        }
        ArrayList<String> copiedPaths = new ArrayList<>();
        try {
            for (int i = 0; i < photoAdapter.paths.size(); i++) {
                File source = new File(photoAdapter.paths.get(i));
                if (diaryDir.getAbsolutePath().equals(source.getParent())) {
                    copiedPaths.add(source.getAbsolutePath());
                } else {
                    // The index keeps names apart when two photos are copied within the same ms.
                    File target = new File(diaryDir, System.currentTimeMillis() + "_" + i + "_" + source.getName());
                    copyFile(source, target);
                    copiedPaths.add(target.getAbsolutePath());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.detail_msg_copy_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        if (this.diary == null) {
            databaseHelper.insertDiary(this.date, title, content, this.feeling, System.currentTimeMillis(), copiedPaths);
        } else {
            databaseHelper.updateDiary(this.diary.id, title, content, this.feeling, System.currentTimeMillis(), copiedPaths);
        }
        // The day list and the main screen reload on this event.
        EventBus.getDefault().postSticky(new TextEvent("reload"));
        finish();
    }

    private void copyFile(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
