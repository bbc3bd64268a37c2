/*
 * Hosts ReportIssueFragment in a frame under the standard action bar. Builder starts the activity
 * with report extras. onCreate copies those extras into the fragment's arguments, renaming each
 * EXTRA_REPORT_ key to the matching ARG_ key.
 */
package com.garnoto.tile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bundlepairs.BundlePairs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ReportIssueFragment;
import com.garnoto.tile.views.DynamicActionBarView;

public class ReportIssueActivity extends SignedInBaseActivity {
    @BindView(R.id.frame_toast)
    FrameLayout frameToast;

    @BindView(R.id.smartActionBar)
    DynamicActionBarView smartActionBar;

    /**
     * When the activity is started through Builder this is always null, because launch sends a
     * null title.
     */
    public String reportTitle;

    public static class Builder {
        /**
         * Sent as the description hint extra, not as the description text.
         */
        public String description;

        /**
         * Hidden text put ahead of the report (e.g. "[FEEDBACK SMART ALERTS]"); null for none.
         */
        public String tag;

        public final void start(Context context, boolean debugShare) {
            // Adds nothing beyond launch; both build and start the same intent.
            launch(context, debugShare);
        }

        /**
         * Text and title are always null, and all-logs is always false. The hidden text is the tag.
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
         */
        public final void launch(Context context, boolean debugShare) {
            // Example: description "Tell us more" and tag T give hint "Tell us more", hidden text
            // T, and debug sharing as passed in.
            String reportHint = description;
            Intent intent = new Intent(context, ReportIssueActivity.class)
                    .putExtra("EXTRA_REPORT_DESCRIPTION_TEXT", (String) null)
                    .putExtra("EXTRA_REPORT_TITLE", (String) null)
                    .putExtra("EXTRA_REPORT_HIDDEN_PREPOPULATED_TEXT", tag)
                    .putExtra("EXTRA_REPORT_DESCRIPTION_HINT", reportHint)
                    .putExtra("EXTRA_REPORT_SEND_ALL_LOGS", false)
                    .putExtra("EXTRA_REPORT_DEBUG_SHARE", debugShare)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public final DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actionbar_frame);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        reportTitle = intent.getStringExtra("EXTRA_REPORT_TITLE");

        // This runs on every creation, including recreation, and replaces whatever fragment is in
        // the frame without adding a back-stack entry.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String descriptionText = intent.getStringExtra("EXTRA_REPORT_DESCRIPTION_TEXT");
        String title = reportTitle;
        String hiddenText = intent.getStringExtra("EXTRA_REPORT_HIDDEN_PREPOPULATED_TEXT");
        String descriptionHint = intent.getStringExtra("EXTRA_REPORT_DESCRIPTION_HINT");
        // Missing boolean extras default to false, and missing string extras arrive as null in the
        // fragment arguments.
        boolean sendAllLogs = intent.getBooleanExtra("EXTRA_REPORT_SEND_ALL_LOGS", false);
        boolean debugShare = intent.getBooleanExtra("EXTRA_REPORT_DEBUG_SHARE", false);
        // The title comes from the reportTitle field just read, so the activity and the fragment
        // get the same value.
        Bundle args = BundlePairs.withStrings("ARG_DESCRIPTION_TEXT", descriptionText, "ARG_TITLE", title);
        args.putString("ARG_PREPOPULATED_HIDDEN_TEXT", hiddenText);
        args.putString("ARG_DESCRIPTION_HINT", descriptionHint);
        args.putBoolean("ARG_SEND_ALL_LOGS", sendAllLogs);
        args.putBoolean("ARG_DEBUG_SHARE", debugShare);
        Fragment fragment = new ReportIssueFragment();
        fragment.setArguments(args);
        ft.replace(R.id.frame, fragment, "com.garnoto.tile.fragments.ReportIssueFragment");
        ft.commit();
    }

    @Override
    public final FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    public final String getActionBarTitle() {
        return getString(R.string.report_issue);
    }

}
