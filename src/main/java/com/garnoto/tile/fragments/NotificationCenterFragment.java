/*
 * Shows the notification list page. onCreateView inflates and binds the views, gives the list a
 * layout manager and the adapter, and makes the presenter the adapter's click listener.
 * onViewCreated then binds the presenter to the view's lifecycle. The presenter answers through
 * showNotifications or showEmptyState, and each of these makes exactly one of the list and the
 * empty view visible. The adapter and presenter fields must be set before onCreateView, because it
 * uses them directly.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.notificationcenter.NotificationItem;
import com.garnoto.tile.notificationcenter.NotificationListAdapter;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;

import java.util.List;

/**
 * The notification center page of the main screen: a list of the user's notifications, or an
 * empty view when there are none. NotificationCenterPresenter loads them while the view is
 * resumed and calls back through NotificationCenterView.
 */
public class NotificationCenterFragment extends Hilt_NotificationCenterFragment implements NotificationCenterView {

    public NotificationListAdapter notificationListAdapter;
    public NotificationCenterDelegate notificationCenterDelegate;
    public NotificationCenterPresenter notificationCenterPresenter;
    public MainFragmentStates mainFragmentStates;

    public RecyclerView notificationListView;
    public TextView emptyView;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_notification_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A RecyclerView lays out no rows without a layout manager, so it is set before the
        // adapter.
        notificationListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Taps on rows go to the presenter, so the fragment handles no clicks of its own.
        notificationListAdapter.setClickListener(notificationCenterPresenter);
        notificationListView.setAdapter(notificationListAdapter);
        // isViewCreated is true only while the bound views exist; onDestroyView resets it before
        // unbinding.
        isViewCreated = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding to the view's lifecycle, not the fragment's, ties the presenter's work to this
        // view; a new view after onDestroyView gets a new bind.
        notificationCenterPresenter.bind(this, getViewLifecycleOwner().getLifecycle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        unbinder.unbind();
    }

    @Override
    public void showNotifications(List<NotificationItem> notifications) {
        emptyView.setVisibility(View.GONE);
        notificationListView.setVisibility(View.VISIBLE);
        // The list goes to the adapter unchanged; an empty list still shows the list view, and
        // only showEmptyState shows the empty view.
        notificationListAdapter.submitList(notifications);
    }

    @Override
    public void showEmptyState() {
        // The adapter keeps its last list, which shows again when showNotifications is next
        // called.
        notificationListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
