/*
 * Home screen of the diary: shows the latest entry and a calendar marking the days that have
 * entries, and runs Drive backup and restore. Backup chains ExportJsonTask (diaries to
 * .mydiary/output.json), UploadBackupTask (zip the directory), DriveIdCallback and
 * DriveUploadThread. Restore goes through the Drive picker, DownloadZipTask, ImportZipTask,
 * ReadBackupJsonTask and ImportDatabaseTask, then restarts the activity. Each step starts the next
 * from onPostExecute, so the steps run strictly in order. Fields such as progressDialog,
 * backupZipPath, zipPath, extractDir and backupData carry state between steps.
 */
package com.demo.demosecretdiary.main.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.demo.demosecretdiary.SecretChangeSecQueansActivity;
import com.demo.demosecretdiary.SecretFirstSetPwdActivity;
import com.demo.demosecretdiary.model.DiaryEntry;
import com.demo.demosecretdiary.model.DiaryList;
import com.demo.demosecretdiary.model.Photo2;
import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.common.settings.model.AppSettings;
import com.demo.demosecretdiary.common.util.AppUtils;
import com.demo.demosecretdiary.common.util.Decompressor;
import com.demo.demosecretdiary.common.util.ZipCompressor;
import com.demo.demosecretdiary.common.util.typeface.ThemeHelper;
import com.demo.demosecretdiary.crosswall.photo.pick.util.FileUriUtils;
import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.demo.demosecretdiary.detail.view.SecretDiaryDetailActivity;
import com.demo.demosecretdiary.main.font.FontDialogFragment;
import com.demo.demosecretdiary.main.event.TextEvent;
import com.demo.demosecretdiary.passcode.SecretPassCodeActivity;
import com.demo.demosecretdiary.wallpaper.event.MessageEvent;
import com.demo.demosecretdiary.wallpaper.view.SecretWallpaperActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.OpenFileActivityBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.jetradarmobile.snowfall.SnowfallView;
import com.personalsecretdiary.Privatediarywithpasscode.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides being the screen, it listens for drawer items, diary loading, Drive client connection
 * events and calendar taps.
 */
@SuppressLint("NewApi")
public class SecretMainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, DiaryLoadedListener
        , GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnDateSelectedListener {
    /**
     * Recreated on every onDiaryLoaded call that has a diary.
     */
    private com.demo.demosecretdiary.home.adapter.PhotoAdapter diaryAdapter;
    /**
     * Loads the latest diary and reports it through onDiaryLoaded; loading runs again when a
     * TextEvent arrives.
     */
    private com.demo.demosecretdiary.main.loader.DiaryLoader presenter;
    ImageView backgroundView;
    ImageView feelingView;
    RecyclerView diaryRecycler;
    SwitchCompat passCodeSwitch;
    TextView contentView;
    TextView dateView;
    TextView feelingTextView;
    TextView timeView;
    TextView titleView;
    TextView todayView;
    CardView recentDiaryCard;
    SnowfallView snowfallView;
    MaterialCalendarView calendarView;

    /**
     * One dialog shared by every task and Drive callback: each step shows its own, and whichever
     * step comes next dismisses it after a null and isShowing check.
     */
    ProgressDialog progressDialog = null;

    /**
     * Receives the contents requested in UploadBackupTask.onPostExecute and passes them on to
     * DriveUploadThread.
     */
    private final ResultCallback<DriveApi.DriveContentsResult> driveIdCallback = new DriveIdCallback(this);
    /**
     * Built afresh each time backup or restore is chosen, and disconnected in onStop.
     */
    GoogleApiClient driveClient;
    /**
     * Last step of a backup: closes the upload dialog and, only on success, shows the uploaded
     * file name taken from backupZipPath; a failure closes the dialog silently.
     */
    final ResultCallback<DriveFolder.DriveFileResult> driveUploadCallback = new ResultCallback<DriveFolder.DriveFileResult>() {
        @Override
        public final void onResult(DriveFolder.DriveFileResult uploadResult) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (uploadResult.getStatus().isSuccess()) {
                Toast.makeText(SecretMainActivity.this, "File uploaded as name: " + new File(backupZipPath).getName(), Toast.LENGTH_SHORT).show();
            }
        }
    };
    private ResultCallback<DriveResource.MetadataResult> resultStatusCallback = new ResultCallback<DriveResource.MetadataResult>() {
        @Override
        public final void onResult(DriveResource.MetadataResult result) {
            result.getStatus().isSuccess();
        }
    };
    /**
     * Full path of the zip built by zipDiaryFolder; DriveUploadThread reads it for both the file
     * contents and the Drive title.
     */
    String backupZipPath;
    /**
     * Set by the drawer item before connecting: true runs a backup, false a restore.
     */
    boolean exportOnStart = true;

    /**
     * Runs after connect succeeds, including the reconnect made after a resolved failure, and
     * starts whichever flow exportOnStart selects.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (this.exportOnStart) {
            new ExportJsonTask().execute();
        } else {
            try {
                // The picker lists only zip files; the chosen file comes back in onActivityResult
                // under request 123.
                OpenFileActivityBuilder openFileBuilder = Drive.DriveApi.newOpenFileActivityBuilder();
                String[] mimeTypes = {"application/zip"};
                openFileBuilder.setMimeType(mimeTypes);
                // 123: a backup zip was picked on Drive
                startIntentSenderForResult(
                        openFileBuilder.build(this.driveClient), 123, null,
                        0, 0, 0);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }

    /**
     * Only the dialog is closed; no reconnect is attempted here.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Closes the dialog before either offering a resolution or showing the error.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // A resolvable failure opens the resolution screen, and returning with RESULT_OK under 122
        // calls connect again; otherwise the Play services error dialog for the code is shown.
        if (connectionResult.hasResolution()) {
            try {
                // 122: connection problem resolved, reconnect
                connectionResult.startResolutionForResult(this, 122);
            } catch (IntentSender.SendIntentException e) {
                Log.e("Google Drive Activity", "Exception while starting resolution activity", e);
            }

        } else {
            GoogleApiAvailability.getInstance().getErrorDialog(this, connectionResult.getErrorCode(), 0).show();
        }
    }

    /**
     * Marks the most recently tapped day; onDateSelected moves it, and CalendarLoadTask adds it
     * back after clearing decorators.
     */
    private final com.demo.demosecretdiary.home.decorator.TodayDecorator calendarDecorator = new com.demo.demosecretdiary.home.decorator.TodayDecorator(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on while this activity is visible.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Drawable icon = getResources().getDrawable(R.drawable.ic_my_selector);
        icon.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY));

        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        backgroundView = (ImageView) findViewById(R.id.ivBG);
        feelingView = (ImageView) findViewById(R.id.ivFeeling);
        diaryRecycler = (RecyclerView) findViewById(R.id.recyclerview);
        contentView = (TextView) findViewById(R.id.tvContent);
        dateView = (TextView) findViewById(R.id.tvDate);
        feelingTextView = (TextView) findViewById(R.id.tvFeeling);
        timeView = (TextView) findViewById(R.id.tvTime);
        titleView = (TextView) findViewById(R.id.tvTitle);
        todayView = (TextView) findViewById(R.id.tvToday);
        recentDiaryCard = (CardView) findViewById(R.id.viewRecentDiary);
        snowfallView = (SnowfallView) findViewById(R.id.viewSnowFall);
        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);

        // Finishes the splash screen once the home screen exists, when the splash left a static
        // reference.
        if (SecretSplashActivity.activity != null) {
            SecretSplashActivity.activity.finish();
        }

        AlphaAnimation phaAnimation = new AlphaAnimation(0, 1);
        phaAnimation.setDuration(1000);
        View mainView = findViewById(R.id.content_main);
        mainView.startAnimation(phaAnimation);

        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);


        // The passcode switch lives in this separately inflated header, so it is looked up on the
        // header view.
        View nav_view = LayoutInflater.from(this).inflate(R.layout.nav_header_main,
                null);
        navigationView.addHeaderView(nav_view);
        passCodeSwitch = (SwitchCompat) nav_view
                .findViewById(R.id.swpasscode);
        // load fills the recent-diary card through onDiaryLoaded.
        presenter = new com.demo.demosecretdiary.main.loader.DiaryLoader(this, this);
        presenter.load();
        loadWallpaper();

        this.calendarView.setOnDateChangedListener(this);
        // These two are the fixed decorators; CalendarLoadTask clears and re-adds them before
        // adding the decorator for entry days.
        this.calendarView.addDecorators(new com.demo.demosecretdiary.home.decorator.AllDaysDecorator(this), this.calendarDecorator);

        // The switch is set before its listener is attached, so this initial state saves nothing.
        if (AppUtils.isEmpty(SettingsStore.getInstance(this).load().passcode)) {
            passCodeSwitch.setChecked(false);
        } else {
            passCodeSwitch.setChecked(true);
        }

        // From here on every change to the switch, including those from onResume, goes through
        // PassCodeToggleListener.
        passCodeSwitch.setOnCheckedChangeListener(new PassCodeToggleListener());

        // The first launch asks for a password under request 143; later launches open the passcode
        // check while the isFirstTimepass preference is true or absent.
        if (prefs.getBoolean("isFirstTime", true)) {
            startActivityForResult(new Intent(getApplicationContext(), SecretFirstSetPwdActivity.class), 143);
        } else if (prefs.getBoolean("isFirstTimepass", true)) {
            startActivity(new Intent(this, SecretPassCodeActivity.class).putExtra("isFromMain", true));
        }

        try {
            // On the thread pool it runs alongside tasks started with execute, which share one
            // serial queue.
            new CalendarLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ignored) {
        }


        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; values are not zero-padded, so the seventh
        // of March shows as 7/3/ followed by the year.
        todayView.setText(String.format(getResources().getString(R.string.title_today) + ": %s/%s/%s", calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)));
        // Fonts are applied half a second after creation, through ApplyFontsRunnable.
        new Handler().postDelayed(
                new ApplyFontsRunnable(), 500);

        // The export writes output.json into this directory and the zip step compresses it, so it
        // has to exist.
        File diaryDir = new File(getFilesDir().getAbsolutePath() + "/.mydiary");
        if (!diaryDir.exists()) {
            diaryDir.mkdirs();
        }

        // nextInt(3) yields 0, 1 or 2, so the ad helper runs on about one launch in three.
        int randomNumber = new Random().nextInt(3);
        if (randomNumber == 0) {
            com.demo.demosecretdiary.InterstitialAdHelper.showInterstitialAd(this);
        }
    }

    private void loadWallpaper() {
        // A value starting with "/" is an absolute file path loaded with Glide; any other value
        // names a file in the wallpaper assets folder, loaded with Picasso.
        if (SettingsStore.getInstance(this).load().wallpaper.startsWith("/")) {
            Glide.with(this)
                    .load(FileUriUtils.toUri(SettingsStore.getInstance(this).load().wallpaper, "file"))
                    .centerCrop().dontAnimate().into(backgroundView);
        } else {
            RequestCreator requestCreator = Picasso.with(getBaseContext())
                    .load("file:///android_asset/wallpaper/" + SettingsStore.getInstance(this).load().wallpaper);
            requestCreator.fit();
            requestCreator.into(backgroundView, null);
        }
    }

    /**
     * Loads the font named in the settings and applies it to the drawer layout and navigation view
     * trees; it runs on a delay from onCreate and on each font-change event.
     */
    public final void applyFonts() {
        Typeface typeface = ThemeHelper.loadTypeface(this, SettingsStore.getInstance(this).load().font);
        ThemeHelper.applyTypeface(findViewById(R.id.drawer_layout), typeface);
        ThemeHelper.applyTypeface(findViewById(R.id.nav_view), typeface);
    }

    /**
     * Moves the highlight to the tapped day, then opens the detail screen with that day's
     * millisecond timestamp.
     */
    @Override
    public final void onDateSelected(MaterialCalendarView view, CalendarDay day, boolean selected) {
        this.calendarDecorator.today = CalendarDay.from(day.getDate());
        view.invalidateDecorators();

        startActivity(new Intent(this, SecretDiaryDetailActivity.class).putExtra("date", day.getDate().getTime()));
    }

    /**
     * A null group means there is no diary to show, so the card is hidden.
     */
    @Override
    public final void onDiaryLoaded(PhotoGroup photoGroup) {
        if (photoGroup != null) {
            recentDiaryCard.setVisibility(View.VISIBLE);
            titleView.setText(photoGroup.title);
            contentView.setText(photoGroup.content);
            feelingTextView.setText(AppUtils.getFeelingItem(this, photoGroup.feeling).label);
            feelingView.setImageDrawable(getResources().getDrawable(AppUtils.getFeelingItem(this, photoGroup.feeling).iconRes));

            // The stored date is formatted as dd/MM/yyyy, and the day name is derived from that
            // same string and put in front of it.
            dateView.setText(AppUtils.getDayName(this, AppUtils.formatTimestamp(String.valueOf(photoGroup.date), "dd/MM/yyyy")) + ", " + AppUtils.formatTimestamp(String.valueOf(photoGroup.date), "dd/MM/yyyy"));
            timeView.setText(getResources().getString(R.string.title_write_diary_at) + ": " + AppUtils.formatTimestamp(String.valueOf(photoGroup.updatedTime), "HH:mm dd/MM/yyyy"));

            // Clicks on these photos do nothing, because NoOpPhotoListener is attached.
            diaryAdapter = new com.demo.demosecretdiary.home.adapter.PhotoAdapter(this, new NoOpPhotoListener());
            diaryRecycler.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));
            diaryRecycler.setAdapter(diaryAdapter);

            diaryAdapter.addPhotos(photoGroup.photos);
        } else {
            recentDiaryCard.setVisibility(View.GONE);
        }
    }

    /**
     * Back first closes an open drawer; otherwise it asks for a rating. OK opens the store and
     * finishes, Later finishes, and cancelling the dialog leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.title_rate_app);

            View rate_view = LayoutInflater.from(this).inflate(R.layout.dialog_rate,
                    null, false);
            alert.setView(rate_view);
            TextView tvMsg = (TextView) rate_view.findViewById(R.id.tvMsg);
            tvMsg.setText(getResources().getString(R.string.title_rate_app_msg));
            alert.setCancelable(true)
                    .setPositiveButton(R.string.title_ok, new RateOnClickListener()).setNegativeButton(R.string.title_rate_later, new ExitOnClickListener());

            AlertDialog dialog = alert.create();
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The font item shows its dialog and then falls through to the superclass call instead of
     * returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_change_wall) {
            startActivity(new Intent(this, SecretWallpaperActivity.class));
            return true;
        } else if (id == R.id.action_change_font) {
            FontDialogFragment.newInstance().show(getFragmentManager(), "dialog_font");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every branch closes the drawer and reports the item as handled.
     */
    @SuppressLint("WrongConstant")
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_invite_friend) {
            try {
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                // The shared text ends with a store link built from this package name.
                sendIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.tellafriend) + " https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sendIntent, "Share Application"));
            } catch (Exception ignored) {
            }

        } else if (id == R.id.nav_rating) {
            final String appPackageName = getPackageName() + "";
            try {
                // Opens the store app through the market scheme; when no activity handles that
                // scheme, the web page for the same package opens instead.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

        } else if (id == R.id.nav_changepassword) {
            // Changing the password needs a stored passcode; a null passcode only shows a hint.
            // Otherwise the passcode screen opens with action_pass_code set to 2.
            if (SettingsStore.getInstance(this).load().passcode == null) {
                Toast.makeText(getApplicationContext(), "Please enable pin.",
                        Toast.LENGTH_LONG).show();
            } else {
                startActivity(new Intent(this, SecretPassCodeActivity.class)
                        .putExtra("action_pass_code", 2)
                        .setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        )
                );
            }
        } else if (id == R.id.nav_security) {
            startActivity(new Intent(this, SecretChangeSecQueansActivity.class));
        } else if (id == R.id.nav_backup || id == R.id.nav_restore) {
            // onConnected exports and uploads for a backup, or opens the Drive picker to restore.
            this.exportOnStart = id == R.id.nav_backup;
            // A new client is built on every selection, with this activity as both the connection
            // and the failure listener.
            this.driveClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
            this.driveClient.connect();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering delivers any sticky events posted while the activity was stopped; the
        // handlers below remove them after use.
        EventBus.getDefault().register(this);
    }

    /**
     * Disconnecting on stop ends the Drive session, so backup or restore has to be chosen again
     * after the activity returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (driveClient != null) {
            this.driveClient.disconnect();
        }
    }

    /**
     * Re-syncs the switch with the stored passcode after other screens; a change in state goes
     * through PassCodeToggleListener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.isEmpty(SettingsStore.getInstance(this).load().passcode)) {
            passCodeSwitch.setChecked(false);
        } else {
            passCodeSwitch.setChecked(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Default shared preferences that hold the isFirstTime and isFirstTimepass flags read in
     * onCreate.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request 143 is the first-password screen: success clears isFirstTime and opens the
        // passcode check, while any other result closes the app.
        if (requestCode == 143 && resultCode == RESULT_OK) {

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isFirstTime", false);
            // commit writes synchronously, so the flag is stored before the next screen starts.
            editor.commit();
            startActivity(new Intent(this, SecretPassCodeActivity.class)
                    .putExtra("isFromMain", true));
        } else if (requestCode == 143
                && resultCode != RESULT_OK) {
            Toast.makeText(this, "You have to set password to start Application", Toast.LENGTH_LONG).show();
            finish();
        }

        if (resultCode == RESULT_OK && requestCode == 123) {
            try {
                // Any exception here, including one from a null result intent, is printed and the
                // restore stops.
                DriveId driveId = data.getParcelableExtra("response_drive_id");

                final File zipFile = new File(getFilesDir().getAbsolutePath(), "lovestrory.zip");

                // The picked file is downloaded to a fixed zip in the files directory, and
                // DownloadZipTask continues the restore from there.
                new DownloadZipTask(this, zipFile, driveId).execute();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (resultCode == RESULT_OK && requestCode == 122) {
            try {
                // After a resolved failure the existing client connects again, and onConnected
                // resumes the chosen backup or restore.
                driveClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects the days that have diary entries and marks them on the calendar.
     */
    private final class CalendarLoadTask extends AsyncTask {
        @Override
        protected final List<CalendarDay> doInBackground(Object[] voids) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(SecretMainActivity.this);
            ArrayList dates = new ArrayList();
            // Each date_second value is read as epoch milliseconds and turned into a CalendarDay;
            // repeated days stay in the list.
            Cursor cursor = databaseHelper.getReadableDatabase().rawQuery(String.format("select date_second from %s", "tbl_Diary"), null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    dates.add(CalendarDay.from(new Date(cursor.getLong(0))));
                }
            }
            if (cursor != null) {
                cursor.close();
            }

            return dates;
        }

        @Override
        protected final void onPostExecute(Object result) {
            List days = (List) result;
            super.onPostExecute(days);
            // If the activity is finishing by the time the query returns, the calendar is left as
            // it is.
            if (!SecretMainActivity.this.isFinishing()) {
                MaterialCalendarView view = SecretMainActivity.this.calendarView;
                com.demo.demosecretdiary.home.decorator.SelectedDaysDecorator decorator = new com.demo.demosecretdiary.home.decorator.SelectedDaysDecorator(SecretMainActivity.this, days);
                view.addDecorator(decorator);
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            MaterialCalendarView view = SecretMainActivity.this.calendarView;
            // Clearing and re-adding the fixed decorators keeps repeated loads from stacking
            // SelectedDaysDecorator instances.
            view.removeDecorators();
            SecretMainActivity.this.calendarView.addDecorators(new com.demo.demosecretdiary.home.decorator.AllDaysDecorator(SecretMainActivity.this), SecretMainActivity.this.calendarDecorator);
        }
    }

    /**
     * A TextEvent reloads both the calendar marks and the recent diary; the sticky copy is removed
     * so the next registration in onStart does not deliver it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetReloadEvent(TextEvent event) {
        try {
            new CalendarLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            presenter.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (EventBus.getDefault().getStickyEvent(TextEvent.class) != null) {
            EventBus.getDefault().removeStickyEvent(TextEvent.class);
        }
    }

    /**
     * Reloads the wallpaper from the settings and removes the sticky copy, in the same way as for
     * TextEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetChangeWallEvent(MessageEvent event) {

        loadWallpaper();

        if (EventBus.getDefault().getStickyEvent(MessageEvent.class) != null) {
            EventBus.getDefault().removeStickyEvent(MessageEvent.class);
        }
    }

    /**
     * This MessageEvent is the one from the main.event package, separate from the wallpaper event
     * with the same simple name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetChangeFontEvent(com.demo.demosecretdiary.main.event.MessageEvent event) {

        applyFonts();

        if (EventBus.getDefault().getStickyEvent(com.demo.demosecretdiary.main.event.MessageEvent.class) != null) {
            EventBus.getDefault().removeStickyEvent(com.demo.demosecretdiary.main.event.MessageEvent.class);
        }
    }


    final class NoOpPhotoListener implements com.demo.demosecretdiary.home.adapter.PhotoAdapter.OnPhotoClickListener {
        @Override
        public final void onPhotoClick(int position) {
        }
    }

    final class ApplyFontsRunnable implements Runnable {
        @Override
        public final void run() {
            applyFonts();
        }
    }


    /**
     * First backup step: writes every diary to output.json off the main thread and, on success,
     * starts UploadBackupTask.
     */
    final class ExportJsonTask extends AsyncTask {
        @Override
        protected final Boolean doInBackground(Object[] voids) {
            return exportJson();
        }

        @Override
        protected final void onPostExecute(Object result) {
            Boolean isSuccess = (Boolean) result;
            super.onPostExecute(isSuccess);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (isSuccess) {
                // ZIP .My diary folder now
                new UploadBackupTask().execute();
            } else {
                Toast.makeText(SecretMainActivity.this, "File export failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SecretMainActivity.this);
            progressDialog.setMessage("Exporting data...");
            progressDialog.show();
        }

        /**
         * Writes into .mydiary, the directory that UploadBackupTask compresses, after deleting any
         * earlier output.json.
         */
        private Boolean exportJson() {
            File exportFile = new File(getFilesDir().getAbsolutePath() + "/.mydiary", "output.json");
            if (exportFile.exists()) {
                exportFile.delete();
            }

            try {
                Writer writer = new FileWriter(exportFile.getAbsolutePath());
                try {
                    // Gson instance built from the builder's default settings
                    Gson gson = new GsonBuilder().create();

                    DiaryList diaryList = DatabaseHelper.getInstance(SecretMainActivity.this).loadDiaries();

                    // Serializes using the runtime class of the loaded list, so the fields of that
                    // class are what gets written.
                    gson.toJson(diaryList, diaryList.getClass(), writer);
                    writer.close();
                    return true;
                } catch (Throwable t) {
                    t.printStackTrace();
                    writer.close();
                    throw t;
                }
            } catch (Exception eException) {
                eException.printStackTrace();
                return false;
            } catch (Throwable t) {
                return null;
            }
        }
    }

    /**
     * Both are set by DownloadZipTask before ImportZipTask reads them.
     */
    String extractDir = "";
    String zipPath = "";

    /**
     * Second backup step: compresses .mydiary into a dated zip, then asks Drive for new contents
     * to upload it into.
     */
    final class UploadBackupTask extends AsyncTask {
        @Override
        protected final Boolean doInBackground(Object[] voids) {
            return zipDiaryFolder();
        }

        @Override
        protected final void onPostExecute(Object result) {
            Boolean b = (Boolean) result;
            super.onPostExecute(b);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            progressDialog = new ProgressDialog(SecretMainActivity.this);
            progressDialog.setMessage("Uploading files to google drive....");
            progressDialog.show();

            // The contents arrive in driveIdCallback; the upload dialog stays up until the upload
            // finishes or one of the failure paths dismisses it.
            Drive.DriveApi.newDriveContents(driveClient).setResultCallback(driveIdCallback);
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SecretMainActivity.this);
            progressDialog.setMessage("compressing files ... ");
            progressDialog.show();
        }

        private Boolean zipDiaryFolder() {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            String dataDir = getFilesDir().getAbsolutePath() + "/.mydiary";
            // The dd-MM-yyyy stamp makes every backup on the same day share one path, so the
            // earlier zip is deleted before compressing.
            backupZipPath = getFilesDir().getAbsolutePath() + "/lovedairy_" + dateFormat.format(cal.getTime()) + ".zip";
            File exportFile = new File(backupZipPath);
            if (exportFile.exists()) {
                try {
                    exportFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Compresses the entries listed in .mydiary, which include output.json from the export
            // step.
            new ZipCompressor(new File(dataDir).list(), backupZipPath).compress(dataDir);
            return null;
        }
    }

    /**
     * READ BACKUP
     */

    public final void readBackupJson() {
        // Parses .mydiary/output.json into backupData; an IOException, including a missing file,
        // is logged and leaves backupData unchanged, while Gson parse errors propagate to the
        // caller.
        String dataPath = getFilesDir().getAbsolutePath() + "/.mydiary";
        Type type = (new TypeToken<DiaryList>() {
        }).getType();

        try (FileReader reader = new FileReader(new File(dataPath, "output.json"))) {
            this.backupData = new Gson().fromJson(new JsonReader(reader), type);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until a restore parses a backup; ImportDatabaseTask treats null as a failure.
     */
    DiaryList backupData = null;

    /**
     * Third restore step, after extraction: parses output.json and starts ImportDatabaseTask, or
     * shows "import failed" when parsing threw.
     */
    final class ReadBackupJsonTask extends AsyncTask {
        @Override
        protected final Boolean doInBackground(Object[] voids) {
            return readBackupData();
        }

        @Override
        protected final void onPostExecute(Object result) {
            Boolean isSuccess = (Boolean) result;
            super.onPostExecute(isSuccess);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (isSuccess) {
                new ImportDatabaseTask().execute();
            } else {
                Toast.makeText(SecretMainActivity.this, "import failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SecretMainActivity.this);
            progressDialog.setMessage("Reading files ... ");
            progressDialog.show();
        }

        private Boolean readBackupData() {
            Boolean result = true;

            // Only exceptions that escape readBackupJson give false; a missing output.json still
            // gives true, and the unset backupData then fails in ImportDatabaseTask.
            try {
                readBackupJson();
                readBackupJson();
            } catch (Exception eException) {
                result = false;
            }

            return result;
        }
    }

    /**
     * Second restore step: extracts the downloaded zip into extractDir, deletes the zip on success
     * and starts ReadBackupJsonTask.
     */
    final class ImportZipTask extends AsyncTask {
        @Override
        protected final Boolean doInBackground(Object[] voids) {
            return unzipBackup();
        }

        @Override
        protected final void onPostExecute(Object result) {
            Boolean isSuccess = (Boolean) result;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (isSuccess) {
                try {
                    // delete zip file
                    File zipTempFile = new File(zipPath);
                    // Only the downloaded zip is removed; the extracted files stay in .mydiary for
                    // ReadBackupJsonTask.
                    if (zipTempFile.exists()) zipTempFile.delete();
                } catch (Exception ignored) {
                }
                new ReadBackupJsonTask().execute();
            } else {
                Toast.makeText(SecretMainActivity.this, "import failed", Toast.LENGTH_SHORT).show();
            }
        }

        private Boolean unzipBackup() {
            Boolean result = true;

            try {
                String zipPath = SecretMainActivity.this.zipPath;
                String destinationPath = SecretMainActivity.this.extractDir;
                InputStream entryStream = null;
                BufferedInputStream bis = null;
                // For every entry the loop checks the resolved path and creates the directory, or
                // the parent directory and an empty output file; afterwards Decompressor is handed
                // the same zip and directory.
                try (ZipFile zf = new ZipFile(new File(zipPath))) {
                    Enumeration entries = zf.entries();

                    while (entries.hasMoreElements()) {
                        ZipEntry entry = (ZipEntry) entries.nextElement();
                        if (entry.isDirectory()) {
                            ensureDirectory(resolveEntry(destinationPath, entry.getName()));
                        } else {
                            File outFile = resolveEntry(destinationPath, entry.getName());
                            if (!outFile.getParentFile().exists()) {
                                ensureDirectory(outFile.getParentFile());
                            }

                            entryStream = zf.getInputStream(entry);
                            bis = new BufferedInputStream(entryStream);
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile));
                            bos.flush();
                            bos.close();
                            bis.close();
                        }
                    }
                }

                // Reached only when every entry name resolved inside extractDir; any exception,
                // including that IOException, makes the task report false.
                new Decompressor(SecretMainActivity.this.zipPath, SecretMainActivity.this.extractDir).unzip();
            } catch (Exception eException) {
                result = false;
            }

            return result;
        }

        /**
         * Throws when a missing directory can't be created; the catch in unzipBackup turns this
         * into a false result.
         */
        private void ensureDirectory(File d) {
            if (!d.exists() && !d.mkdirs()) {
                throw new RuntimeException("Can not create dir " + d);
            }
        }

        /**
         * Resolves an entry name against the canonical destination and rejects names that land
         * outside it. With destination /files/.mydiary/, photos/a.jpg becomes
         * /files/.mydiary/photos/a.jpg and passes. ../a.jpg becomes /files/a.jpg, which neither
         * equals the base nor starts with /files/.mydiary/, so it throws.
         */
        private File resolveEntry(String destinationPath, String entryName) throws IOException {
            File baseDir = new File(destinationPath).getCanonicalFile();
            File target = new File(baseDir, entryName).getCanonicalFile();
            // Appending the separator keeps a sibling directory such as .mydiary2 from passing the
            // prefix test.
            if (!target.equals(baseDir) && !target.getPath().startsWith(baseDir.getPath() + File.separator)) {
                throw new IOException("Entry is outside of the target dir: " + entryName);
            }
            return target;
        }
    }

    /**
     * Last restore step: adds the backed-up diaries to the database and, on success, restarts this
     * activity.
     */
    final class ImportDatabaseTask extends AsyncTask {
        @Override
        protected final Boolean doInBackground(Object[] voids) {
            return importDatabase();
        }

        @Override
        protected final void onPostExecute(Object result) {
            Boolean isSuccess = (Boolean) result;
            super.onPostExecute(isSuccess);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (isSuccess) {
                Toast.makeText(SecretMainActivity.this, "import completed", Toast.LENGTH_SHORT).show();
                // A fresh instance replaces this one, so the presenter and calendar load the
                // imported rows.
                startActivity(new Intent(SecretMainActivity.this, SecretMainActivity.class));
                SecretMainActivity.this.finish();
            } else {
                Toast.makeText(SecretMainActivity.this, "import failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SecretMainActivity.this);
            progressDialog.setMessage("importing files ... ");
            progressDialog.show();
        }

        private Boolean importDatabase() {
            Boolean result = true;

            try {
                // A missing parsed backup counts as failure; an empty entry list counts as success
                // with nothing written.
                if (backupData == null) {
                    return false;
                }
                if (backupData.entries.size() <= 0) {
                    return true;
                }

                DatabaseHelper databaseHelper = DatabaseHelper.getInstance(SecretMainActivity.this);

                // Each entry has its own try, so one failed insert marks the result false while
                // the remaining entries are still tried; a null entries list throws into the outer
                // catch and gives false.
                for (DiaryEntry entry : backupData.entries) {
                    try {
                        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
                        // The id is formatted straight into the SQL, so entry 42 gives "select *
                        // from tbl_Diary where id=42".
                        String query = String.format("select * from %s where id=%s", "tbl_Diary", entry.entryId);
                        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
                        boolean found = cursor != null && cursor.getCount() > 0;
                        if (cursor != null) {
                            cursor.close();
                        }
                        // An entry whose id already exists is skipped along with its photos, so
                        // repeating a restore adds no duplicate rows.
                        if (!found) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("id", entry.entryId);
                            contentValues.put("date_second", entry.dateSecond);
                            contentValues.put("title", entry.title);
                            contentValues.put("content", entry.content);
                            contentValues.put("feeling", entry.feeling);
                            contentValues.put("time_second", entry.timeSecond);

                            // insertOrThrow raises on a constraint failure, which the per-entry
                            // catch records as a failed result.
                            sqLiteDatabase.insertOrThrow("tbl_Diary", null, contentValues);

                            if (entry.photos != null && entry.photos.size() > 0) {
                                for (Photo2 photo : entry.photos) {
                                    contentValues = new ContentValues();
                                    contentValues.put("id_photo", photo.idPhoto);
                                    contentValues.put("url", photo.url);
                                    // Photo rows are inserted after their diary row, using the ids
                                    // and urls stored in the backup.
                                    sqLiteDatabase.insertOrThrow("tbl_Photo", null, contentValues);
                                }
                            }
                        }
                    } catch (Exception eException) {
                        eException.printStackTrace();
                        result = false;
                    }
                }

            } catch (Exception eException) {
                result = false;
            }

            return result;
        }
    }

    /**
     * Turning the switch off clears and saves the passcode. Turning it on with no passcode opens
     * the passcode screen to set one. Turning it on when a passcode is already stored does
     * nothing.
     */
    final class PassCodeToggleListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AppSettings settings = SettingsStore.getInstance(SecretMainActivity.this).load();
            if (!isChecked) {
                settings.passcode = null;
                SettingsStore.getInstance(SecretMainActivity.this).save(settings);
            } else if (settings.passcode == null) {
                SecretMainActivity.this.startActivity(new Intent(SecretMainActivity.this, SecretPassCodeActivity.class));
            }
        }
    }

    /**
     * OK in the rate dialog: opens the store page, falling back to the web page, then finishes the
     * activity.
     */
    final class RateOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            String appPackageName = getPackageName() + "";
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            SecretMainActivity.this.finish();
        }
    }

    /**
     * Later in the rate dialog: closes the dialog and finishes the activity.
     */
    final class ExitOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.dismiss();
            }
            SecretMainActivity.this.finish();
        }
    }
}
