/*
 * Dialog fragment that lists selectable feelings and passes the chosen one to its host. The host
 * must implement OnFeelingSelectedListener, and onAttach stores it. onCreateView hands the
 * listener to a new FeelingAdapter and fills the list with 32 items from AppUtils.getFeelingItem.
 * The column count from the arguments picks a vertical list or a grid.
 */
package com.demo.demosecretdiary.detail.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.demo.demosecretdiary.common.util.AppUtils;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;

public final class FeelingListFragment extends DialogFragment {
    RecyclerView recyclerView;
    /**
     * A count of 1 or less gives a linear list, and more gives a grid with that many columns.
     */
    private int columnCount = 1;
    private FeelingAdapter adapter;
    private OnFeelingSelectedListener listener;

    public FeelingListFragment() {
    }

    public static FeelingListFragment newInstance() {
        Bundle bundle = new Bundle();
        // Stored as 0, so a fragment from newInstance takes the linear-list branch in
        // onCreateView.
        bundle.putInt("column-count", 0);
        FeelingListFragment fragment = new FeelingListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            // When getArguments() is set, its column-count replaces the default of 1.
            this.columnCount = this.getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feeling_list, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // The adapter takes the listener held at this moment, so onAttach(Context) must already have run.
        this.adapter = new FeelingAdapter(this.getContext(), new ArrayList<>(), this.listener);
        // instanceof is false when findViewById returned null, so without the list view nothing is
        // set up and the view is returned empty.
        if (this.recyclerView instanceof RecyclerView) {
            // Example: column-count 0 or 1 gives LinearLayoutManager, and 3 gives a three-column
            // grid.
            if (this.columnCount <= 1) {
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            } else {
                this.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), this.columnCount));
            }
            this.recyclerView.setAdapter(this.adapter);
            this.loadFeelings();
        }

        return view;
    }

    /**
     * Builds a fresh list for feeling indices 0 to 31 and swaps it into the adapter, then notifies
     * so every row rebinds.
     */
    private void loadFeelings() {
        ArrayList<FeelingItem> items = new ArrayList<>();
        // One item per feeling index
        int i = 0;
        for (; i < 32; ++i) {
            items.add(AppUtils.getFeelingItem(this.getContext(), i));
        }
        this.adapter.items = items;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting Context must implement the listener, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnFeelingSelectedListener) {
            this.listener = (OnFeelingSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString() +
                    " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host reference so the fragment does not hold a detached host.
        this.listener = null;
    }

    public interface OnFeelingSelectedListener {
        void onFeelingSelected(FeelingItem feelingItem);
    }
}
