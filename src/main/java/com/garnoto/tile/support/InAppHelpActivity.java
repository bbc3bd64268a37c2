/*
 * Hosts InAppHelpFragment in a frame under an action bar and passes the launching intent's extras
 * to it as fragment arguments. The fragment is added only on a fresh start, because after
 * recreation the fragment manager restores it. onBackPressed finds the fragment by the same tag
 * and steps back through its web view's history before leaving.
 */
package com.garnoto.tile.support;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.views.DynamicActionBarView;

public class InAppHelpActivity extends SignedInBaseActivity {

    /**
     * ButterKnife.bind fills these in onCreate, so they are null until that call.
     */
    @BindView(R.id.frame_toast) FrameLayout frameToast;
    @BindView(R.id.smartActionBar) DynamicActionBarView smartActionBar;

    @Override
    public final FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    public final DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    public final String getSubtitle() {
        return "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actionbar_frame);
        // Skipping this on restore avoids stacking a second fragment over the restored one; the
        // title is also set only on a fresh start.
        if (savedInstanceState == null) {
            boolean isGen1Tile = getIntent().getBooleanExtra("EXTRA_IS_GEN_1_TILE", false);
            String tileName = getIntent().getStringExtra("EXTRA_TILE_NAME");
            String urlToLoad = getIntent().getStringExtra("EXTRA_URL_TO_LOAD");
            // Defaults to true when absent, so the fragment builds a help-center URL from a
            // relative path unless the caller passes false.
            boolean shouldAppendZendeskBase = getIntent().getBooleanExtra("EXTRA_SHOULD_APPEND_ZENDESK_BASE", true);
            String title = getIntent().getStringExtra("EXTRA_TITLE");

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putBoolean("EXTRA_IS_GEN_1_TILE", isGen1Tile);
            bundle.putString("EXTRA_TILE_NAME", tileName);
            bundle.putString("EXTRA_URL_TO_LOAD", urlToLoad);
            bundle.putBoolean("EXTRA_SHOULD_APPEND_ZENDESK_BASE", shouldAppendZendeskBase);
            bundle.putString("EXTRA_TITLE", title);
            Fragment fragment = new InAppHelpFragment();
            fragment.setArguments(bundle);
            // onBackPressed looks up this same tag string, so the two must change together.
            transaction.add(R.id.frame, fragment, "com.garnoto.tile.support.InAppHelpFragment");
            transaction.commit();

            setTitle(title);
        }

        // Runs after setContentView, so the bound views already exist.
        ButterKnife.bind(this);
    }

    @Override
    public final void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        InAppHelpFragment inAppHelpFragment = (InAppHelpFragment) fragmentManager.findFragmentByTag("com.garnoto.tile.support.InAppHelpFragment");
        if (inAppHelpFragment != null) {
            boolean didHandle = false;
            // While the web view has history, back goes to the previous page; only when it cannot
            // go back does the activity use the normal back handling.
            if (inAppHelpFragment.webView.canGoBack()) {
                inAppHelpFragment.webView.goBack();
                didHandle = true;
            }
            if (!didHandle) {
                super.onBackPressed();
            }
        }
    }
}
