/*
 * Lists hidden nodes and lets the user unhide them, acting as the HiddenNodeView for
 * HiddenNodesPresenter. onCreate builds the adapter and attaches the presenter, onCreateView binds
 * the views and plugs in the adapter, and onDestroyView detaches the presenter and unbinds. A tap
 * on a row reaches onUnhideNodeClicked and goes on to the presenter. The progress, error and list
 * methods here update the screen, and the progress and error methods do so only while the fragment
 * is added.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.hiddentile.HiddenNodeView;
import com.garnoto.tile.hiddentile.HiddenNodesAdapter;
import com.garnoto.tile.hiddentile.HiddenNodesPresenter;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.views.DynamicActionBarView;
import com.pelsaza.android.data.table.Node;

import java.util.List;

public class HiddenNodesFragment extends Hilt_HiddenNodesFragment
        implements HiddenNodesAdapter.OnUnhideNodeListener, TilesListener, HiddenNodeView {

    public HiddenNodesPresenter presenter;
    public Unbinder unbinder;
    public HiddenNodesAdapter adapter;

    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.relative_progress)
    View viewProgress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter belongs to the fragment rather than to its view, so its node list survives a
        // view rebuild and onCreateView can simply hand it to the new ListView.
        adapter = new HiddenNodesAdapter(getActivity(), this);
        presenter.attachView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_hidden_tiles, container, false);
        unbinder = ButterKnife.bind(this, view);
        listView.setAdapter(adapter);
        // A view recreated without onCreate must attach the presenter again.
        if (presenter.view == null) {
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and its disposables are cleared before unbind nulls the views,
        // so pending work is cut off before those fields become null.
        presenter.view = null;
        presenter.disposables.clear();
        unbinder.unbind();
    }

    @Override
    public final void setupActionBar(DynamicActionBarView actionBar) {
        actionBar.formatActionBar(DEFAULT_FLAGS);
        actionBar.setActionBarTitle(getString(R.string.hidden_tiles));
    }

    @Override
    public final void onActionBarBackClicked(DynamicActionBarView actionBar) {
        getActivity().onBackPressed();
    }

    @Override
    public final void onUnhideNodeClicked(Node node) {
        presenter.unhideNode(node);
    }

    @Override
    public final void showProgress() {
        // isAdded guards against calls that arrive after the fragment has left its activity, when
        // getActivity() and the bound views can no longer be relied on.
        if (isAdded()) {
            viewProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideProgress() {
        if (isAdded()) {
            viewProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showUnhideError() {
        if (isAdded()) {
            Toast.makeText(getActivity(), R.string.failed_to_unhide_tile, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void showNoInternetError() {
        if (isAdded()) {
            Toast.makeText(getActivity(), R.string.internet_down, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void showHiddenNodes(List<Node> nodes) {
        // The adapter keeps the given list as it is, and notifyDataSetChanged makes the ListView
        // redraw its rows from that list.
        adapter.nodes = nodes;
        adapter.notifyDataSetChanged();
    }
}
