package com.demo.demosecretdiary.detail.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.f;
import android.support.v4.app.k;
import android.support.v4.app.o;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.demo.demosecretdiary.common.util.AppUtils;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;

/**
 * Grid or list of feelings; the host context must implement OnFeelingSelectedListener.
 */
public final class FeelingListFragment extends f {
    RecyclerView recyclerView;
    private int columnCount = 1;
    private FeelingAdapter adapter;
    private OnFeelingSelectedListener listener;

    public FeelingListFragment() {
    }

    public static FeelingListFragment newInstance() {
        Bundle bundle = new Bundle();
        // A column count of 0 falls under the <= 1 case in the view setup, so this instance always
        // uses a single-column list.
        bundle.putInt("column-count", 0);
        FeelingListFragment fragment = new FeelingListFragment();
        fragment.e(bundle);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        if (this.p != null) {
            // When p is set, its column-count replaces the default of 1.
            this.columnCount = this.p.getInt("column-count");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_feeling_list, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // The adapter takes the listener held at this moment, so a(Context) must already have run.
        this.adapter = new FeelingAdapter(this.h(), new ArrayList<>(), this.listener);
        // The cast above throws for any other view type, so this is false only when no view with
        // id list was found.
        if (this.recyclerView instanceof RecyclerView) {
            if (this.columnCount <= 1) {
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.h()));
            } else {
                this.recyclerView.setLayoutManager(new GridLayoutManager(this.h(), this.columnCount));
            }
            this.recyclerView.setAdapter(this.adapter);
            this.loadFeelings();
        }

        return view;
    }

    /**
     * Feeling indexes 0 to 31 each give one item; the adapter's list is replaced, not appended to.
     */
    private void loadFeelings() {
        ArrayList<FeelingItem> items = new ArrayList<>();
        // One item per feeling index
        int i = 0;
        for (; i < 32; ++i) {
            items.add(AppUtils.getFeelingItem(this.h(), i));
        }
        this.adapter.items = items;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof OnFeelingSelectedListener) {
            this.listener = (OnFeelingSelectedListener) context;
        } else {
            // Fails fast at attach time instead of crashing later on the first tap.
            throw new RuntimeException(context.toString() +
                    " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void a(k fragmentManager, String tag) {
        // An IllegalStateException here is printed and dropped, so the fragment is just not shown.
        try {
            o transaction = fragmentManager.a();
            transaction.a(this, tag);
            transaction.c();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void b() {
        super.b();
        this.listener = null;
    }

    public interface OnFeelingSelectedListener {
        void onFeelingSelected(FeelingItem feelingItem);
    }
}
