/*
 * Displays community stats, acting as the view for CommunityStatsPresenter. onCreateView binds
 * views, injects the presenter, sets up the list, attaches itself and asks the presenter to load.
 * The presenter then drives the progress bar, title, list contents and error toast through the
 * interface methods.
 */
package com.garnoto.tile.community.stats;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.community.stats.api.CommunityStats;
import com.garnoto.tile.fragments.ActionBarTitleRightXBaseFragment;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.List;

public class CommunityStatsFragment extends ActionBarTitleRightXBaseFragment implements CommunityStatsView {
    public static final String TAG = CommunityStatsFragment.class.getName();
    public CommunityStatsAdapter adapter;
    public CommunityStatsPresenter presenter;
    @BindView
    public ProgressBar progressBar;
    @BindView
    public RecyclerView rvCommunityStats;
    /**
     * Starts null, is filled from the server response by setTitle, and falls back to a string
     * resource in configureTitleActions.
     */
    public String title;

    public static CommunityStatsFragment newInstance() {
        return new CommunityStatsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_community_stats, viewGroup, false);
        // Binding must come first because setupRecyclerView uses rvCommunityStats.
        ButterKnife.bind(this, view);
        getFragmentInjector().injectCommunityStatsFragment(this);
        setupRecyclerView();
        // The presenter calls back into the view as soon as loading starts (showProgress first),
        // so it must be attached before loadCommunityStats.
        this.presenter.attachView(this);
        this.presenter.loadCommunityStats();
        return view;
    }

    @Override
    public void configureTitleActions(DynamicActionBarView dynamicActionBarView) {
        // Covers a null title as well as an empty one, so the bar shows the resource title until
        // the server title arrives.
        if (TextUtils.isEmpty(this.title)) {
            this.title = getString(R.string.community_stats_title);
        }
        dynamicActionBarView.setActionBarTitle(this.title);
    }

    public final void setupRecyclerView() {
        this.adapter = new CommunityStatsAdapter();
        this.rvCommunityStats.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rvCommunityStats.setAdapter(this.adapter);
    }

    @Override
    public void onCloseClicked(View view) {
        Q9().finish();
    }

    @Override
    public void showStats(List<CommunityStats> list) {
        this.adapter.setStats(list);
    }

    @Override
    public void setTitle(String str) {
        // The title is stored so that a later configureTitleActions call shows the server title
        // instead of the default.
        this.title = str;
        getDynamicActionBarView().setActionBarTitle(str);
    }

    @Override
    public void showProgress() {
        this.progressBar.setVisibility(0);
    }

    @Override
    public void hideProgress() {
        this.progressBar.setVisibility(8);
    }

    @Override
    public void showInternetError() {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(Q9(), R.string.internet_down, 1).show();
    }

    @Override
    public Context getViewContext() {
        // The presenter reads this context to compute the screen density bucket it sends with the
        // request.
        return getContext();
    }
}
