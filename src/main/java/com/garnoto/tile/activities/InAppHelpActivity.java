/*
 * Shows help content in an InAppHelpFragment on a signed-in toolbar screen. On first creation it
 * reads a gen-1 flag, a name, a URL, a base-URL flag and a title from the launching intent, adds
 * the fragment under its tag and sets the window title. The back key is first offered to the
 * fragment's web view before the activity handles it.
 */
package com.garnoto.tile.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.InAppHelpFragment;
import com.garnoto.tile.utils.AccessibilityUtils;
import com.garnoto.tile.views.DynamicActionBarView;

public class InAppHelpActivity extends SignedInBaseActivity {

    @BindView(R.id.frameToast)
    FrameLayout frameToast;

    @BindView(R.id.smartActionBar)
    DynamicActionBarView smartActionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toolbar_container);
        if (savedInstanceState == null) {
            boolean isGen1Tile = getIntent().getBooleanExtra("EXTRA_IS_GEN_1_TILE", false);
            String tileName = getIntent().getStringExtra("EXTRA_TILE_NAME");
            String urlToLoad = getIntent().getStringExtra("EXTRA_URL_TO_LOAD");
            // Defaults to true when the caller omits this extra, unlike the gen-1 flag, which
            // defaults to false.
            boolean shouldAppendZendeskBaseUrl = getIntent().getBooleanExtra("EXTRA_SHOULD_APPEND_ZENDESK_BASE", true);
            String title = getIntent().getStringExtra("EXTRA_TITLE");

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout,
                            InAppHelpFragment.newInstance(isGen1Tile, tileName, urlToLoad,  shouldAppendZendeskBaseUrl, title),
                            InAppHelpFragment.TAG)
                    .commit();

            setTitle(title);
        }
        ButterKnife.bind(this);
    }

    @Override
    protected String getActionBarTitle() {
        return AccessibilityUtils.DEFAULT_TITLE;
    }

    @Override
    public void onBackPressed() {
        InAppHelpFragment inAppHelpFragment =
                (InAppHelpFragment) getSupportFragmentManager().findFragmentByTag(InAppHelpFragment.TAG);
        // Back leaves the activity only when the fragment exists and its web view had no page to
        // go back to. If the fragment cannot be found by its tag, the press does nothing.
        if (inAppHelpFragment != null && !inAppHelpFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    protected boolean shouldShowNavigation() {
        return false;
    }
}
