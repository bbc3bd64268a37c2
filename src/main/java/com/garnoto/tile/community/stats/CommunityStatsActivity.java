/*
 * Hosts the community stats screen inside the shared action-bar frame layout. onCreate injects
 * dependencies, binds views and adds the stats fragment on first creation. If the launching intent
 * carries a non-empty "notification_uuid" extra, it asks the notification delegate to mark that
 * notification as read.
 */
package com.garnoto.tile.community.stats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.views.DynamicActionBarView;
import com.pelsaza.android.network.GenericCallListener;

public class CommunityStatsActivity extends SignedInBaseActivity {

    public NotificationCenterDelegate notificationCenterDelegate;
    @BindView
    public FrameLayout frameToastLayout;
    @BindView
    public DynamicActionBarView smartActionBar;

    public static void start(Context context) {
        // Starts with a bare intent, so the notification-read step in onCreate is skipped.
        context.startActivity(new Intent(context, CommunityStatsActivity.class));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.community_stats_title);
    }

    @Override
    public FrameLayout getToastLayout() {
        // Returns the bound view, which is null until ButterKnife.bind runs in onCreate.
        return frameToastLayout;
    }

    @Override
    public DynamicActionBarView getActionBarView() {
        return smartActionBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the notification delegate is used further down.
        getActivityInjector().injectCommunityStatsActivity(this);
        setContentView(R.layout.activity_actionbar_frame);
        // Binding follows setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // only on a fresh start prevents a second stats fragment.
        if (savedInstanceState == null) {
            addStatsFragment();
        }
        // This block runs on every onCreate, including recreation, because the activity keeps its
        // launching intent.
        if (getIntent().hasExtra("notification_uuid")) {
            String stringExtra = getIntent().getStringExtra("notification_uuid");
            if (!TextUtils.isEmpty(stringExtra)) {
                this.notificationCenterDelegate.markNotificationAsRead(stringExtra, new GenericCallListener.Stub());
            }
        }
    }

    public final void addStatsFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.n();
        // The fragment is tagged with CommunityStatsFragment.TAG and placed in frame_content.
        transaction.c(R.id.frame_content, CommunityStatsFragment.newInstance(), CommunityStatsFragment.TAG);
        transaction.i();
    }
}
