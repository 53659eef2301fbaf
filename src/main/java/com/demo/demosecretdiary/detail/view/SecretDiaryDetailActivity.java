package com.demo.demosecretdiary.detail.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.demo.demosecretdiary.common.util.AppUtils;
import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.demo.demosecretdiary.detail.dialog.ConfirmDeleteDialog;
import com.demo.demosecretdiary.home.view.SecretDiaryFragment;
import com.demo.demosecretdiary.main.event.TextEvent;
import com.google.gson.Gson;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.greenrobot.eventbus.EventBus;

/**
 * One day's diaries; the day comes in the "date" extra (ms), which SecretDiaryFragment reads too.
 */
public class SecretDiaryDetailActivity extends AppCompatActivity
        implements SecretDiaryFragment.DiaryInteractionListener, ConfirmDeleteDialog.OnConfirmListener {

    TextView dateView;
    long date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.date = getIntent().getLongExtra("date", 0);
        String day = AppUtils.formatTimestamp(String.valueOf(this.date), "dd/MM/yyyy");
        dateView = (TextView) findViewById(R.id.tvDate);
        dateView.setText(AppUtils.getDayName(this, day) + ", " + day);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A diary may have been written since the menu was built.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_diary_detail, menu);
        // While the day has no diary, the list's empty text opens the writing screen instead.
        menu.findItem(R.id.action_add_diary)
                .setVisible(DatabaseHelper.getInstance(this).getEntriesForDate(this.date).size() > 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_add_diary) {
            startActivity(new Intent(this, SecretAddDiaryActivity.class).putExtra("date", this.date));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDiaryClick(PhotoGroup entry) {
        startActivity(new Intent(this, SecretAddDiaryActivity.class)
                .putExtra("date", entry.date)
                .putExtra("diary", new Gson().toJson(entry)));
    }

    @Override
    public void onDiaryLongClick(PhotoGroup entry) {
        // The first item confirms the deletion, the second only closes the list.
        CharSequence[] items = new CharSequence[]{getString(R.string.detail_delete), getString(R.string.detail_cancel)};
        new AlertDialog.Builder(this)
                .setItems(items, new ConfirmDeleteDialog(this, this).new ConfirmClickListener(entry))
                .show();
    }

    @Override
    public void onConfirm(PhotoGroup photoGroup) {
        DatabaseHelper.getInstance(this).deleteDiary(photoGroup.id);
        // The day list and the main screen reload on this event.
        EventBus.getDefault().postSticky(new TextEvent("reload"));
        invalidateOptionsMenu();
    }
}
