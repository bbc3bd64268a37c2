/*
 * Shows the location history of one tile. newInstance puts the tile id in the fragment's
 * arguments, and onCreate injects dependencies, turns that id into a Tile and hands it to the
 * injected adapter. onCreateView binds the views, attaches the adapter to a vertical list and sets
 * up the collapsing header. As the app bar scrolls, the small header lines above and below the
 * title shrink, fade and hide.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.fragments.BaseFragment;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.utils.ViewUtils;

import javax.inject.Inject;

public class HistoryListFragment extends BaseFragment {

    public static final String TAG = HistoryListFragment.class.getName();
    private static final String EXTRA_TILE_UUID = "EXTRA_TILE_UUID";

    @Inject TilesDelegate tilesDelegate;
    @Inject HistoryAdapter adapter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.txt_header_top) TextView txtHeaderTop;
    @BindView(R.id.txt_header_title) TextView txtHeaderTitle;
    @BindView(R.id.txt_header_bottom) TextView txtHeaderBottom;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private Unbinder unbinder;
    private Tile tile;

    /**
     * The id travels in the argument bundle rather than a constructor argument, so onCreate reads
     * it back from getArguments.
     */
    public static HistoryListFragment newInstance(String tileUuid) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TILE_UUID, tileUuid);
        HistoryListFragment fragment = new HistoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tileUuid = getArguments().getString(EXTRA_TILE_UUID);

        // Injection must run before the next line, since tilesDelegate and adapter stay null until
        // the component fills them.
        TileApplication.getAppComponent().inject(this);
        this.tile = tilesDelegate.getTileById(tileUuid);
        // The adapter gets the tile here, before onCreateView attaches it to the list.
        adapter.setTile(tile);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903168, container, false);
        // ButterKnife fills the @BindView fields from the inflated view; setupToolbar uses those
        // fields, so it has to come after this call.
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        setupToolbar();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; if the view is created again, onCreateView binds again and
        // stores a new unbinder.
        unbinder.unbind();
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(2130837778);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        // For manipulating the title collapse
        collapsingToolbar.setTitle("");
        // The tile name goes into a custom header TextView instead of the collapsing toolbar's own
        // title.
        txtHeaderTitle.setText(tile.getName());

        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 when fully expanded to minus the total scroll range when
            // collapsed, so offset is the visible fraction, from 1 down to 0; with range 200 and
            // verticalOffset -150, seekPos is 50 and offset is 0.25.
            int seekPos = appBarLayout.getTotalScrollRange() + verticalOffset;
            float offset = (float) seekPos / appBarLayout.getTotalScrollRange();

            // The two side lines stay visible only above 0.5; at offset 0.25 they are hidden,
            // their height is set to (int)(25 * 0.25) = 6 and their alpha to 0.25.
            ViewUtils.setVisible(offset > 0.5f, new View[]{txtHeaderTop, txtHeaderBottom});
            txtHeaderTop.setHeight((int) (25 * offset));
            txtHeaderTop.setAlpha(offset);
            txtHeaderBottom.setHeight((int) (25 * offset));
            txtHeaderBottom.setAlpha(offset);
        });
    }
}
