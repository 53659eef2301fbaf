/*
 * Dialog that lists every name from FontNames as a selectable font and saves the one the user
 * picks. newInstance stores the column count in the arguments, onCreate copies it into
 * columnCount, and onCreateView builds the list, its layout manager and the adapter. A tap in the
 * adapter calls back onFontSelected. That method dismisses the dialog and then, on a later
 * main-thread turn, writes the font file name into the stored settings and posts a sticky
 * MessageEvent.
 */
package com.demo.demosecretdiary.main.font;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.common.settings.model.AppSettings;
import com.demo.demosecretdiary.common.util.font.FontNames;
import com.demo.demosecretdiary.main.event.MessageEvent;
import com.demo.demosecretdiary.main.font.adapter.FontAdapter;
import com.demo.demosecretdiary.main.font.model.FontItem;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NewApi")
public final class FontDialogFragment extends DialogFragment implements FontAdapter.OnFontSelectedListener {
    /**
     * Null until onCreateView finds it in the inflated layout; SetAdapterRunnable reads this field
     * only when it runs.
     */
    RecyclerView fontList;
    FontAdapter fontAdapter;
    /**
     * Handed to the adapter by reference, so the adapter shows whatever this list holds at bind
     * time.
     */
    ArrayList<FontItem> fonts = new ArrayList<>();
    /**
     * One column gives a vertical list; any value above one gives a grid with that many columns.
     */
    private int columnCount = 1;

    public static FontDialogFragment newInstance() {
        FontDialogFragment fragment = new FontDialogFragment();
        Bundle args = new Bundle();
        // Always 1 here, so a dialog made by newInstance shows a single-column list.
        args.putInt("column-count", 1);
        fragment.setArguments(args);
        return fragment;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, columnCount keeps its default of 1.
        if (this.getArguments() != null) {
            this.columnCount = this.getArguments().getInt("column-count");
        }

    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_font, container, false);
        this.fontList = (RecyclerView) view.findViewById(R.id.list);
        this.getDialog().setTitle(this.getResources().getString(R.string.title_select_font_title));
        // When the list view is missing or the fragment is not added, no adapter is made and the
        // dialog shows no items.
        if (this.fontList != null && this.isAdded()) {
            if (this.columnCount <= 1) {
                this.fontList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            } else {
                this.fontList.setLayoutManager(new GridLayoutManager(this.getActivity(), this.columnCount));
            }

           // For a name N, the row shows "N Font" and the saved file name is "N.ttf".
           for (String fontName: FontNames.names) {
              this.fonts.add(new FontItem(String.format("%s Font", fontName), String.format("%s.ttf", fontName)));
           }

            // The fragment passes itself as the selection listener; the Handler created here posts
            // to the main thread, and the adapter fields are read when the post fires 100 ms
            // later.
            this.fontAdapter = new FontAdapter(this.getActivity(), this.fonts, this);
            // The adapter is attached slightly later, after the dialog has been laid out.
            (new Handler()).postDelayed(new SetAdapterRunnable(), 100L);
        }

        return view;
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Dismisses first and posts the save, so the settings write and the event run after the
     * current click handling returns; with no dialog, nothing is saved.
     */
    public final void onFontSelected(FontItem font) {
        if (this.getDialog() != null) {
            this.getDialog().dismiss();
            (new Handler()).post(new SelectFontRunnable(font));
        }

    }

    /**
     * Uses commitAllowingStateLoss in place of the usual commit, which does not throw when the
     * activity state is already saved; any IllegalStateException that still occurs is dropped and
     * the dialog is simply not shown.
     */
    public final void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }

    }


    /**
     * Attaches the adapter built in onCreateView, once, from the delayed post.
     */
    final class SetAdapterRunnable implements Runnable {
        public final void run() {
            FontDialogFragment.this.fontList.setAdapter(FontDialogFragment.this.fontAdapter);
        }
    }

    final class SelectFontRunnable implements Runnable {
        final FontItem item;

        SelectFontRunnable(FontItem item) {
            this.item = item;
        }

        /**
         * Loads the settings, changes only the font field and saves them back; the event is posted
         * sticky, so a subscriber that registers after the post still receives it.
         */
        public final void run() {
            AppSettings settings = SettingsStore.getInstance(FontDialogFragment.this.getActivity()).load();
            settings.font = this.item.fileName;
            SettingsStore.getInstance(FontDialogFragment.this.getActivity()).save(settings);
            // Tells subscribers that the font setting has changed.
            EventBus.getDefault().postSticky(new MessageEvent("msg"));
        }
    }
}
