/*
 * Shows the smart alert feedback categories as radio buttons and reports the user's pick.
 * onCreateView builds one button per SmartAlertFeedbackCategory, reads the alert ids from the
 * arguments and sends a reached-screen event. It leaves Done disabled until a listener sees a
 * check. Done maps the checked button back to its category and logs it under an English label. It
 * then asks the navigation host to show the turn-off screen or finish. Back and Done each send an
 * action event with the ids read in onCreateView.
 */
package com.garnoto.tile.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.leftbehind.common.LeftBehindLogger;
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertFeedbackCategory;
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController;
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavHost;
import com.garnoto.tile.views.DynamicActionBarView;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.core.navigation.BaseNavigationHost;
import com.pelsaza.utils.TileBundle;

import java.util.Locale;

public class ReportIssueHighLevelCategoriesFragment extends Hilt_ReportIssueHighLevelCategoriesFragment {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.radio_group_smart_alert_items)
    RadioGroup radioGroup;

    /**
     * Supplies the context, logger, host and the alert ids used when feedback is sent; this class
     * only reads it.
     */
    public SmartAlertReportIssueNavController navController;

    /**
     * These three are read from the arguments in onCreateView and sent with the reached-screen and
     * action events.
     */
    public String tileId;
    public String smartAlertId;
    public String alertType;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_report_issue_high_level_categories, container, false);
        ButterKnife.bind(this, view);

        // Buttons are added in enum order, so a button's child index equals its category's
        // position in values(); onActionBarRightClick relies on this.
        for (SmartAlertFeedbackCategory category : SmartAlertFeedbackCategory.values()) {
            // Inflated with no parent, so the layout parameters are set in code below.
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.report_issue_category_button, null);

            radioButton.setText(category.getStringResId());

            /*
                Properties related to the layout of radioButton in code
             */
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            );

            radioButton.setLayoutParams(layoutParams);

            radioGroup.addView(radioButton);

            radioGroup.setOnCheckedChangeListener(new ReportIssueHighLevelCategoriesFragment$1(this));
        }

        // The arguments bundle must be present; a missing key gives null.
        tileId = getArguments().getString("tile_id");
        alertType = getArguments().getString("type");
        smartAlertId = getArguments().getString("smart_alert_id");

        DcsEvent reachedEvent = Dcs.INSTANCE.createEvent("SA_DID_REACH_FEEDBACK_SCREEN", "UserAction", "B", new TileBundle());
        TileBundle reachedProperties = reachedEvent.getBundle();
        reachedProperties.put("smart_alert_id", smartAlertId);
        reachedProperties.put("tile_id", tileId);
        reachedProperties.put("type", alertType);
        reachedEvent.send();

        // Done stays disabled until the checked-change listener enables it, so a click normally
        // finds a checked button.
        getActionBarView().getBtnRightText().setEnabled(false);

        return view;
    }

    @Override
    protected final void onActionBarRightClick(DynamicActionBarView actionBarView) {
        // Assumes the group's children are exactly the buttons added in onCreateView; for example,
        // the third button checked gives index 2 and values()[2].
        RadioButton checkedRadioButton = getView().findViewById(radioGroup.getCheckedRadioButtonId());
        int checkedItemIndex = radioGroup.indexOfChild(checkedRadioButton);
        SmartAlertFeedbackCategory category = SmartAlertFeedbackCategory.values()[checkedItemIndex];

        // The feedback bucket is always logged in English, whatever the device locale
        Context context = navController.context;
        // Copies the configuration so the English lookup runs in a separate context and leaves the
        // app's own resources unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.ENGLISH);
        String feedbackBucket = context.createConfigurationContext(configuration).getResources().getString(category.getStringResId());

        LeftBehindLogger leftBehindLogger = navController.logger;
        TileBundle bundle = new TileBundle();
        // These values come from the nav controller, while the reached and action events use the
        // ids read from this fragment's arguments.
        bundle.put("smart_alert_id", navController.smartAlertId);
        bundle.put("tile_id", navController.tileUuid);
        bundle.put("type", navController.alertType);
        bundle.put("feedback_bucket", feedbackBucket);
        leftBehindLogger.logEvent("TAPPED_LEFT_HOME_WITHOUT_X_SMART_ALERTS_NEGATIVE_FEEDBACK_BUCKET", "UserAction", "B", bundle);

        DcsEvent feedbackEvent = Dcs.INSTANCE.createEvent("SA_DID_SEND_FEEDBACK", "UserAction", "B", new TileBundle());
        TileBundle feedbackProperties = feedbackEvent.getBundle();
        feedbackProperties.put("smart_alert_id", navController.smartAlertId);
        feedbackProperties.put("feedback", feedbackBucket);
        feedbackProperties.put("tile_id", navController.tileUuid);
        feedbackProperties.put("type", navController.alertType);
        feedbackEvent.send();

        BaseNavigationHost navHost = navController.getHost();
        // Without a host the events are still sent but no screen changes; the cast requires the
        // host to be a SmartAlertReportIssueNavHost.
        if (navHost != null) {
            if (category == SmartAlertFeedbackCategory.TURN_SMART_ALERTS_OFF) {
                ((SmartAlertReportIssueNavHost) navHost).showTurnOffSmartAlerts(navController.tileUuid);
            } else {
                ((SmartAlertReportIssueNavHost) navHost).onFeedbackSent();
            }
        }

        // Sent after navigation is requested, with action "next"; back sends the same event with
        // "back".
        DcsEvent actionEvent = Dcs.INSTANCE.createEvent("SA_DID_TAKE_ACTION_FEEDBACK_SCREEN", "UserAction", "B", new TileBundle());
        TileBundle actionProperties = actionEvent.getBundle();
        actionProperties.put("smart_alert_id", smartAlertId);
        actionProperties.put("tile_id", tileId);
        actionProperties.put("type", alertType);
        actionProperties.put("action", "next");
        actionEvent.send();
    }

    @Override
    public final void onBackClicked(DynamicActionBarView actionBarView) {
        DcsEvent actionEvent = Dcs.INSTANCE.createEvent("SA_DID_TAKE_ACTION_FEEDBACK_SCREEN", "UserAction", "B", new TileBundle());
        TileBundle actionProperties = actionEvent.getBundle();
        actionProperties.put("smart_alert_id", smartAlertId);
        actionProperties.put("tile_id", tileId);
        actionProperties.put("type", alertType);
        actionProperties.put("action", "back");
        actionEvent.send();

        // Logs first, then lets the activity handle back as a normal back press.
        getActivity().onBackPressed();
    }

    @Override
    public final void configureActionBar(DynamicActionBarView actionBarView) {
        // Shows the bar with the default format, a feedback title and a Done button; super is not
        // called, so this replaces the base setup entirely.
        actionBarView.formatActionBar(ActionBarBaseFragment.defaultActionBarFormat);
        actionBarView.setVisibility(View.VISIBLE);
        actionBarView.setActionBarTitle(getString(R.string.feedback));
        actionBarView.setBtnRightText(getString(R.string.done));
    }
}
