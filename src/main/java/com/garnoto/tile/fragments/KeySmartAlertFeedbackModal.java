/*
 * Asks whether a smart alert helped find a key and passes the answer on. onCreateView inflates the
 * layout, injects the delegates, binds the views, reads the tile, alert, answer and origin strings
 * stored by newInstance, and builds a feedback presenter from them, the hosting
 * SmartAlertsActivity's manager and a single-thread executor. The yes and no buttons report
 * helpful or not helpful to the presenter with the origin label "Modal". The presenter answers
 * through submitFeedback, which opens either the issue report or the list of false-alarm reasons
 * on the activity.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activities.SmartAlertsActivity;
import com.garnoto.tile.di.BaseTileApplicationComponent;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.mvpviews.SmartAlertFeedbackView;
import com.garnoto.tile.presenters.SmartAlertFeedbackPresenter;
import com.garnoto.tile.responsibilities.GeocoderDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import java.util.concurrent.Executors;

public class KeySmartAlertFeedbackModal extends BaseSmartAlertModal implements SmartAlertFeedbackView {

    public static final String TAG = KeySmartAlertFeedbackModal.class.getName();

    /**
     * These four fields are assigned by the members injector in onCreateView before the presenter
     * is built, so they must stay visible to that class in this package.
     */
    NotificationCenterDelegate notificationCenterDelegate;
    PersistenceDelegate persistenceDelegate;
    GeocoderDelegate geocoderDelegate;
    GeoUtils geoUtils;

    private SmartAlertFeedbackPresenter feedbackPresenter;
    /**
     * Kept for submitFeedback, which passes it on when listing false-alarm reasons.
     */
    private String smartAlertId;

    public static KeySmartAlertFeedbackModal newInstance(String tileUuid, String smartAlertId,
                                                         String didSmartAlertHelp, String from) {
        KeySmartAlertFeedbackModal keySmartAlertFeedbackModal = new KeySmartAlertFeedbackModal();
        Bundle args = new Bundle();
        args.putString("ARG_TILE_UUID", tileUuid);
        args.putString("ARG_SMART_ALERT_ID", smartAlertId);
        args.putString("ARG_DID_SMART_ALERT_HELP", didSmartAlertHelp);
        args.putString("ARG_SMART_ALERT_FEEDBACK_ORIGIN", from);
        keySmartAlertFeedbackModal.setArguments(args);
        return keySmartAlertFeedbackModal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_alert_key_feedback_modal, container, false);
        // Injection must come before the presenter is built, because the injected delegates are
        // handed to it.
        TileApplication.getAppComponent().inject(this);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        String tileUuid = args.getString("ARG_TILE_UUID");
        smartAlertId = args.getString("ARG_SMART_ALERT_ID");
        String didSmartAlertHelp = args.getString("ARG_DID_SMART_ALERT_HELP");
        String feedbackOrigin = args.getString("ARG_SMART_ALERT_FEEDBACK_ORIGIN");

        // The cast requires SmartAlertsActivity as the host; any other host throws
        // ClassCastException here.
        SmartAlertsActivity smartAlertsActivity = (SmartAlertsActivity) getActivity();

        TileApplication.getInstance();
        BaseTileApplicationComponent component = TileApplication.getAppComponent();

        // Each time the view is created, a new presenter gets its own new single-thread executor.
        feedbackPresenter = new SmartAlertFeedbackPresenter(this, tileUuid,
                smartAlertsActivity.getSmartAlertsManager(),
                geocoderDelegate,
                component.tilesDelegate(),
                component.analyticsDelegate(),
                smartAlertId, didSmartAlertHelp, feedbackOrigin,
                notificationCenterDelegate,
                persistenceDelegate,
                Executors.newSingleThreadExecutor(),
                geoUtils);

        setupViews();
        return view;
    }

    private void setupViews() {
        setTitle(R.string.did_alert_help_you_find_your_key);
        setCtaText(getContext().getString(R.string.couldnt_find_your_key));
        setMainBtnText(getContext().getString(R.string.yes_exclamation));
        setSecondaryBtnText(getContext().getString(R.string.no));
        setSmartAlertImageResource(R.drawable.key_smart_alert_default);

        // The close icon is hidden, which leaves the two answer buttons as the visible actions.
        setXOutVisible(false);
    }

    @OnClick public void onYesBtnClicked() {
        feedbackPresenter.onFeedbackHelpful("Modal");
    }

    @OnClick public void onFalseAlarmBtnClicked() {
        feedbackPresenter.onFeedbackNotHelpful("Modal");
    }

    @Override
    public void submitFeedback(String tileUuid, String message, String type) {
        // Type "smart_alert_feedback_did_help" opens the issue report with the presenter's
        // message; any other type shows the false-alarm reasons from resources together with the
        // stored alert id.
        if ("smart_alert_feedback_did_help".equals(type)) {
           ((SmartAlertsActivity)getActivity()).showReportIssue(null, tileUuid, message, type,
                    false);
        } else {
            String[] reasons = getResources().getStringArray(R.array.smart_alert_false_report_reasons);

            ((SmartAlertsActivity)getActivity()).showReportCategories(
                    reasons, null, tileUuid, smartAlertId);
        }
    }
}
