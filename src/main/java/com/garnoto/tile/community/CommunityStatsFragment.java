/*
 * Displays the community statistics screen as a passive view that its presenter drives.
 * onCreateView binds the views, injects the presenter, builds the list, attaches itself and starts
 * the load. The presenter then calls back to toggle the progress bar, set the title, fill the
 * adapter or show an error toast. A title from the server is kept in a field, so later action bar
 * refreshes reuse it.
 */
package com.garnoto.tile.community;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.community.api.CommunityStats;
import com.garnoto.tile.fragments.ActionBarTitleRightXBaseFragment;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.List;

public class CommunityStatsFragment extends ActionBarTitleRightXBaseFragment implements CommunityStatsView {
    public static final String TAG = CommunityStatsFragment.class.getName();
    /**
     * Created in setupRecyclerView and reused for every showStats call, so stats can only be shown
     * after onCreateView has run.
     */
    CommunityStatsAdapter adapter;
    protected CommunityStatsPresenter presenter;
    @BindView
    protected ProgressBar progressBar;
    @BindView
    protected RecyclerView rvCommunityStats;
    private String title;

    public static CommunityStatsFragment newInstance() {
        return new CommunityStatsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order here matters: views must be bound before setupRecyclerView uses
        // rvCommunityStats, and injection must come before presenter is touched, or it would still
        // be null.
        View view = inflater.inflate(2131493041, container, false);
        ButterKnife.bind(this, view);
        getComponent().inject(this);
        setupRecyclerView();
        // The view is attached before loadInsights, because loadInsights calls showProgress on it
        // immediately.
        this.presenter.attachView(this);
        this.presenter.loadInsights();
        return view;
    }

    private void setupRecyclerView() {
        this.adapter = new CommunityStatsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.rvCommunityStats.setLayoutManager(layoutManager);
        this.rvCommunityStats.setAdapter(this.adapter);
    }

    @Override
    protected void updateActionBarTitle(DynamicActionBarView actionBar) {
        // An empty or null title falls back to a string resource, so the bar is never blank before
        // the server title arrives. After showTitle stores a title, that title is kept.
        if (TextUtils.isEmpty(this.title)) {
            this.title = getString(2131820792);
        }
        actionBar.setActionBarTitle(this.title);
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBar) {
        super.setupActionBar(actionBar);
    }

    /**
     * Stores the title so later updateActionBarTitle calls keep it instead of reverting to the
     * fallback.
     */
    @Override
    public void showTitle(String title) {
        this.title = title;
        getActionBarView().setActionBarTitle(title);
    }

    @Override
    public void showStats(List<CommunityStats> stats) {
        this.adapter.setStats(stats);
    }

    @Override
    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Shows a long generic error toast and does not retry. Using getActivity ties the toast to
        // the fragment's current activity.
        Toast.makeText(getActivity(), 2131821110, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    // The right-hand X in the action bar closes the screen.
    @Override
    public void onRightXButtonClicked(DynamicActionBarView actionBar) {
        getActivity().finish();
    }
}
