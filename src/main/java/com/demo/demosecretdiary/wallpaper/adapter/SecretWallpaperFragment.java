package com.demo.demosecretdiary.wallpaper.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.demo.demosecretdiary.wallpaper.presenter.WallpaperPresenter;
import com.demo.demosecretdiary.wallpaper.view.WallpaperView;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link WallpaperSelectionListener}
 * interface.
 */
public class SecretWallpaperFragment extends Fragment implements WallpaperView {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Used as the grid span when the fragment has no arguments bundle.
     */
    private int columnCount = 3;
    RecyclerView recyclerView;
    private WallpaperSelectionListener listener;
    private WallpaperAdapter adapter;
    private WallpaperPresenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read the column count from the fragment's arguments
        if (getArguments() != null) {
            // Bundle.getInt gives 0 for a missing key, so any arguments bundle passed in should
            // carry this key.
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wallpaper_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);


        // Set the adapter
        if (recyclerView instanceof RecyclerView) {

            // The adapter starts empty and is filled by showWallpapers. The listener is already
            // set because onAttach runs before the view is created.
            adapter = new WallpaperAdapter(getContext(), new ArrayList<Wallpaper>(), listener);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
            recyclerView.setAdapter(adapter);
        }
        // loadWallpapers calls back into showWallpapers before returning, so the adapter must
        // exist by this point.
        presenter = new WallpaperPresenter(getContext(), this);
        presenter.loadWallpapers();
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement the listener, or attaching fails with a
        // RuntimeException.
        if (context instanceof WallpaperSelectionListener) {
            listener = (WallpaperSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // This only drops the fragment's reference. The adapter keeps the listener it was given at
        // construction.
        listener = null;
    }

    @Override
    public final void showWallpapers(ArrayList<Wallpaper> data) {
        // The adapter takes the presenter's list itself, replacing its previous list.
        adapter.wallpapers = data;
        // Notify the adapter that its data changed
        adapter.notifyDataSetChanged();
    }

    /**
     * This interface must be implemented by Activity that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface WallpaperSelectionListener {
        /**
         * Called for every tile except position 0.
         */
        void onWallpaperSelected(Wallpaper wallpaper);

        /**
         * Called for the tile at position 0, which is the take-photo entry.
         */
        void onPickImage();
    }
}
