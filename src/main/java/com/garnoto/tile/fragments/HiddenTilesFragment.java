/*
 * Shows the tile list with an unhide action and keeps it current. onCreate injects dependencies,
 * builds the adapter with this fragment as its unhide listener, and attaches the fragment to the
 * presenter as its view. onCreateView binds views, fills the list and registers for tile-change
 * callbacks, and onDestroyView undoes that registration and binding. Unhide clicks go to the
 * presenter, which reports back through the progress, failure and network-error methods. Change
 * callbacks re-read the tiles through the injected handler.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.adapters.HiddenTilesAdapter;
import com.garnoto.tile.hiddentile.HiddenTileView;
import com.garnoto.tile.hiddentile.HiddenTilesPresenter;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.views.DynamicActionBarView;

import javax.inject.Inject;

public class HiddenTilesFragment extends ActionBarSimpleBaseFragment implements HiddenTilesAdapter.OnUnhideTileListener, HiddenTileView, TilesListener {

    public static final String TAG = "com.garnoto.tile.fragments.HiddenTilesFragment";

    @Inject TilesDelegate tilesDelegate;
    @Inject HiddenTilesPresenter presenter;
    @Inject TilesListeners tilesListeners;
    @Inject Handler handler;

    @BindView(R.id.list_hidden_tiles) ListView listView;
    @BindView(R.id.view_progress) View viewProgress;

    private Unbinder unbinder;

    private HiddenTilesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run first, because the presenter and the other injected fields used on
        // the next lines are null until it does.
        getComponent().inject(this);
        // The adapter is created once in onCreate, so each newly created view attaches to the same
        // instance.
        adapter = new HiddenTilesAdapter(getActivity(), this);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_hidden_tiles, container, false);
        unbinder = ButterKnife.bind(this, v);
        listView.setAdapter(adapter);
        // The list is filled before the listener is registered, so it shows data at once rather
        // than waiting for the first change callback.
        refreshTiles();
        tilesListeners.registerListener(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onCreateView, so each view lifetime registers once
        // and no change callback arrives for a torn-down view.
        tilesListeners.unregisterListener(this);
        // Unbinding sets listView and viewProgress back to null, which is why the progress methods
        // test viewProgress for null.
        unbinder.unbind();
    }

    private void refreshTiles() {
        // Replaces the adapter's contents with whatever the delegate returns, and the notify call
        // makes the ListView redraw.
        adapter.setTiles(tilesDelegate.getAllTiles());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnhideTileClicked(Tile tile) {
        // Passes false to clear the hidden flag for this tile's uuid, and the presenter then
        // drives the progress and result callbacks.
        presenter.setTileHidden(tile.getTileUuid(), false);
    }

    @Override
    public void showFailure() {
        // No toast is shown while the fragment is detached, because getActivity() returns null
        // then.
        if (isAdded()) {
            Toast.makeText(getActivity(), R.string.unhide_tile_failure_info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNetworkError() {
        if (isAdded()) {
            Toast.makeText(getActivity(), R.string.no_internet_info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgress() {
        // Both checks are needed because a callback can arrive after onDestroyView has nulled the
        // bound view.
        if (isAdded() && viewProgress != null) {
            viewProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (isAdded() && viewProgress != null) {
            viewProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTilesChanged() {
        // Refresh on the handler's thread
        handler.post(() -> refreshTiles());
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBar)
    {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setupRightButton(rightButton);
        actionBar.setActionBarTitle(getString(R.string.hidden_tiles_title));

    }

    @Override
    public void onBackClicked(DynamicActionBarView view) {
        // The toolbar's back button behaves like the system back button of the host activity.
        getActivity().onBackPressed();
    }
}
