/*
 * Shows the diary entries for the date carried in the host activity's intent, as a list or a grid.
 * onAttach requires the host to implement DiaryInteractionListener, and that reference reaches
 * DiaryAdapter for card taps. onCreateView builds the presenter and adapter and loads once; after
 * that, each TextEvent delivered while the fragment is started reloads the same date. When the
 * result is empty, a text view is shown that opens SecretAddDiaryActivity for that date.
 */
package com.demo.demosecretdiary.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.demo.demosecretdiary.detail.view.SecretAddDiaryActivity;
import com.demo.demosecretdiary.home.adapter.DiaryAdapter;
import com.demo.demosecretdiary.home.presenter.DiaryListPresenter;
import com.demo.demosecretdiary.main.event.TextEvent;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecretDiaryFragment extends Fragment implements DiaryView {
    /**
     * Read from the "column-count" argument. A value of 1 or less gives a single-column list;
     * anything higher gives a grid with that many columns.
     */
    private int columnCount = 1;
    RecyclerView recyclerView;
    TextView emptyView;
    private DiaryInteractionListener listener;
    private DiaryListPresenter presenter;
    private DiaryAdapter adapter;

    public SecretDiaryFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.columnCount = this.getArguments().getInt("column-count");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diary_list, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list);
        this.emptyView = (TextView) view.findViewById(R.id.tvDiaryEmpty);
        this.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A missing date extra falls back to 0, in both this intent and the loads below.
                Intent intent = new Intent(SecretDiaryFragment.this.getContext(), SecretAddDiaryActivity.class)
                        .putExtra("date", SecretDiaryFragment.this.getActivity().getIntent().getLongExtra("date", 0));
                // The add-diary screen is started through the fragment's host
                startActivity(intent);
            }
        });
        this.presenter = new DiaryListPresenter(this.getContext(), this);
        // False when the layout has no view with that id. In that case no adapter is created and
        // nothing loads.
        if (this.recyclerView instanceof RecyclerView) {
            if (this.columnCount <= 1) {
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            } else {
                this.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), this.columnCount));
            }
            // onAttach runs before onCreateView, so the host listener is already set here. The
            // adapter keeps that reference even after onDetach clears the fragment's field.
            this.adapter = new DiaryAdapter(this.getContext(), new ArrayList<>(), this.listener);
            this.presenter.loadEntries(this.getActivity().getIntent().getLongExtra("date", 0));
        }
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits reloads to while the fragment
        // is started. Because the subscription is sticky, a previously posted sticky TextEvent is
        // delivered on registration, causing a reload at each start.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetEventReload(TextEvent event) {
        this.presenter.loadEntries(this.getActivity().getIntent().getLongExtra("date", 0));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DiaryInteractionListener) {
            this.listener = (DiaryInteractionListener) context;
            return;
        }
        // Fails at attach time when the host does not implement the listener interface.
        throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void showDiaries(ArrayList<PhotoGroup> diaries) {
        // A null list keeps the current entries. Otherwise the adapter's old list is cleared
        // before its reference is replaced, and setAdapter then makes the RecyclerView rebind from
        // the new list.
        DiaryAdapter adapter = this.adapter;
        if (diaries != null) {
            adapter.diaries.clear();
            adapter.diaries = diaries;
        }
        adapter.notifyDataSetChanged();
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void hideEmpty() {
        this.emptyView.setVisibility(View.GONE);
    }

    @Override
    public final void showEmpty() {
        this.emptyView.setVisibility(View.VISIBLE);
    }

    public interface DiaryInteractionListener {
        void onDiaryClick(PhotoGroup entry);

        void onDiaryLongClick(PhotoGroup entry);
    }
}
