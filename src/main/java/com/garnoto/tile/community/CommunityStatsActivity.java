/*
 * Screen that hosts a CommunityStatsFragment inside the signed-in base activity. onCreate injects
 * dependencies, sets the layout and binds views, adds the fragment only on a fresh start, and,
 * when launched with a notification_uuid extra, marks that notification as read. It hands the
 * title, action bar and toast container to the base class and reports toasts as disabled.
 */
package com.garnoto.tile.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.views.DynamicActionBarView;

public class CommunityStatsActivity extends SignedInBaseActivity {

    /**
     * Field-injected by getAppComponent().inject(this) in onCreate and null until that call runs.
     */
    NotificationCenterDelegate notificationCenter;

    @BindView
    protected FrameLayout frameToastLayout;

    @BindView
    protected DynamicActionBarView smartActionBar;

    public static void start(Context context) {
        Intent intent = new Intent(context, CommunityStatsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the notification block below, which uses notificationCenter.
        getAppComponent().inject(this);

        setContentView(2131492894);
        // Binding comes after setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment();
        }

        if (getIntent().hasExtra("notification_uuid")) {
            String notificationUuid = getIntent().getStringExtra("notification_uuid");
            // Empty or null ids are skipped; the read call's result goes to a
            // GenericCallListener.Stub.
            if (!TextUtils.isEmpty(notificationUuid)) {
                notificationCenter.markNotificationRead(notificationUuid, new GenericCallListener.Stub());
            }
        }
    }

    @Override
    protected String getTitleText() {
        return getString(2131820792);
    }

    private void showFragment() {
        // The fragment is added under CommunityStatsFragment.TAG so it can later be found by that
        // tag.
        getSupportFragmentManager()
                .beginTransaction()
                .a(2131296595, CommunityStatsFragment.newInstance(), CommunityStatsFragment.TAG)
                .commit();
    }

    @Override
    public DynamicActionBarView getActionBarView() {
        return smartActionBar;
    }

    @Override
    protected FrameLayout getToastLayout() {
        return frameToastLayout;
    }

    @Override
    protected boolean isToastEnabled() {
        // Toasts are reported as disabled to the base class even though getToastLayout still
        // supplies a container.
        return false;
    }

}
