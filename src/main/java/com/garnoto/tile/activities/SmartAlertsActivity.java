/*
 * Single-fragment activity for smart-alert screens. Static starters build intents whose action and
 * extras onCreate reads to choose the feedback modal, the intro modal or a single-tile detail, and
 * public show methods let hosted fragments swap what fills the shared fragment holder. Only the
 * single-tile detail is added to the back stack, so the back-stack count check in onBackPressed
 * decides between popping and finishing. The activity also builds map fragments on request for its
 * map creator interface.
 */
package com.garnoto.tile.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.garnoto.tile.R;
import com.garnoto.tile.fragments.KeySmartAlertFeedbackModal;
import com.garnoto.tile.fragments.ReportIssueHighLevelCategoriesFragment;
import com.garnoto.tile.fragments.ReportSmartAlertIssueFragment;
import com.garnoto.tile.fragments.SmartAlertIntroModal;
import com.garnoto.tile.fragments.SmartAlertZoneFeedbackFragment;
import com.garnoto.tile.fragments.TileMapViewFragment;
import com.garnoto.tile.keysmartalert.KeySmartAlertSingleTileDetailFragment;
import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoder;
import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoderCreator;
import com.garnoto.tile.views.DynamicActionBarView;

/*
 * Launch states for a SmartAlertsActivity:
 * 1. feedback for a smart alert
 * 2. smart alerts intro modal
 * 3. editing a single Tile
 */

public class SmartAlertsActivity extends TileSignedInBaseActivity implements TileDraggableMapWithReverseGeocoderCreator {

    /**
     * The class name doubles as the prefix of the two action strings below.
     */
    public static final String TAG = SmartAlertsActivity.class.getName();

    /**
     * Concatenated with no separator. The edit-single-tile action, by contrast, is a bare literal
     * repeated in the starters and in onCreate, so those copies must stay identical.
     */
    public static final String FEEDBACK_ACTION = TAG + "ACTION_SMART_ALERT_FEEDBACK";
    public static final String INTRO_ACTION = TAG + "ACTION_SMART_ALERT_INTRO";

    @BindView(R.id.frame_toast)
    FrameLayout frameToast;
    @BindView(R.id.action_bar)
    DynamicActionBarView smartActionBar;

    @Override
    public void addMapFragment(int id, TileDraggableMapWithReverseGeocoder tileDraggableMapWithReverseGeocoder) {
        // The map fragment is registered under TileMapViewFragment's tag, and getMapAsync delivers
        // the map to the given callback once it is ready, not during this call.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(id, mapFragment, TileMapViewFragment.TAG).commit();
        mapFragment.getMapAsync(tileDraggableMapWithReverseGeocoder);
    }

    /**
     * The hadFeedback value travels under EXTRA_DID_SMART_ALERT_HELP, which onCreate reads back as
     * hasSmartAlert and hands to the feedback modal as didSmartAlertHelp.
     */
    public static void startWithFeedback(Context context, String tileUuid, String hadFeedback, String smartAlertId, String origin) {
        // With CLEAR_TOP and SINGLE_TOP, an instance already at the top of the task receives this
        // intent through onNewIntent instead of being recreated, so the dispatch in onCreate does
        // not run for it.
        Intent intent = new Intent(context, SmartAlertsActivity.class)
                .setAction(FEEDBACK_ACTION)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("EXTRA_OPEN_SMART_ALERTS_FEEDBACK", true)
                .putExtra("EXTRA_TILE_UUID", tileUuid)
                .putExtra("EXTRA_DID_SMART_ALERT_HELP", hadFeedback)
                .putExtra("EXTRA_SMART_ALERT_ID", smartAlertId)
                .putExtra("EXTRA_SMART_ALERT_FEEDBACK_ORIGIN", origin);
        context.startActivity(intent);
    }

    public static void startEditSingleTileForResult(Activity activity, String tileUuid, int requestCode) {
        Intent intent = new Intent(activity, SmartAlertsActivity.class)
                .putExtra("EXTRA_TILE_UUID", tileUuid)
                .setAction("ACTION_SMART_ALERT_EDIT_SINGLE_TILE")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The caller gets a result for requestCode when this activity finishes.
        activity.startActivityForResult(intent, requestCode);
    }


    public static void startEditSingleTile(Context context, String tileUuid) {
        // Unlike the for-result starter, this one sets no flags, so the launch follows the
        // activity's configured launch mode.
        Intent intent = new Intent(context, SmartAlertsActivity.class)
                .putExtra("EXTRA_TILE_UUID", tileUuid)
                .setAction("ACTION_SMART_ALERT_EDIT_SINGLE_TILE");
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the stock-photo layout; the view binding requires it to contain frame_toast and
        // action_bar, and the show methods need its fragment_holder.
        setContentView(R.layout.activity_pick_stock_photo);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras read as null; only the action chosen below decides which of them are
        // used.
        String tileUuid = intent.getStringExtra("EXTRA_TILE_UUID");
        String smartAlertId = intent.getStringExtra("EXTRA_SMART_ALERT_ID");
        String hasSmartAlert = intent.getStringExtra("EXTRA_DID_SMART_ALERT_HELP");
        String origin = intent.getStringExtra("EXTRA_SMART_ALERT_FEEDBACK_ORIGIN");

        // Runs on first creation only: on recreation the fragment manager restores the holder's
        // fragment and back stack. An unknown or missing action shows nothing.
        if (savedInstanceState != null) {
            return;
        }
        // Calling equals on the constant keeps a null action from throwing; such an action simply
        // matches no branch.
        if (FEEDBACK_ACTION.equals(intent.getAction())) {
            showFeedbackModal(tileUuid,
                    smartAlertId,
                    hasSmartAlert,
                    origin);
        } else if (INTRO_ACTION.equals(intent.getAction())) {
            showIntroModal();
        } else if ("ACTION_SMART_ALERT_EDIT_SINGLE_TILE".equals(intent.getAction())) {
            // Example: this path leaves one back-stack entry, so a back press sees a count of 1
            // and finishes the activity instead of popping to an empty holder.
            showSingleTileDetail(tileUuid);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.smart_alerts_title);
    }

    @Override
    public void onBackPressed() {

        // A visible feedback modal swallows the back press
        KeySmartAlertFeedbackModal feedbackModal =
                (KeySmartAlertFeedbackModal) getSupportFragmentManager().findFragmentByTag(KeySmartAlertFeedbackModal.TAG);
        if (feedbackModal != null && feedbackModal.isVisible()) {

            return;
        }


        SmartAlertZoneFeedbackFragment smartAlertZoneFeedbackFragment =
                (SmartAlertZoneFeedbackFragment) getSupportFragmentManager().findFragmentByTag(SmartAlertZoneFeedbackFragment.TAG);

        // A visible zone feedback fragment that can still send blocks the press. Otherwise super
        // handles it, and control then still reaches the back-stack check below, which can pop or
        // finish within the same press.
        if (smartAlertZoneFeedbackFragment != null
                && smartAlertZoneFeedbackFragment.isVisible()) {
            if(smartAlertZoneFeedbackFragment.canSendFeedback()){
                return;
            }
            super.onBackPressed();
        }
        // Example: with two entries, super pops back to the previous screen; with one entry or
        // none, the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }

    }

    @Override
    protected boolean isSmartActionBarEnabled() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    protected boolean isMenuEnabled() {
        return false;
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    private void showSingleTileDetail(String tileUuid) {
        // The only show method that adds to the back stack; the others replace the holder without
        // an entry, so backing out of them goes straight to the count check.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder,
                KeySmartAlertSingleTileDetailFragment.newInstance(tileUuid),
                KeySmartAlertSingleTileDetailFragment.TAG)
                .addToBackStack(KeySmartAlertSingleTileDetailFragment.TAG)
                .commit();
    }

    public void showFeedbackModal(String tileUuid, String smartAlertId, String didSmartAlertHelp, String origin) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder,
                KeySmartAlertFeedbackModal.newInstance(tileUuid, smartAlertId, didSmartAlertHelp, origin),
                KeySmartAlertFeedbackModal.TAG)
                .commit();
    }

    public void showIntroModal() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, new SmartAlertIntroModal(), SmartAlertIntroModal.TAG)
                .commit();
    }

    public void showReportIssue(String tileUuid, String hasSmartAlert, String smartAlertId,
                                String origin, boolean isFromTileDetails) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder,
                ReportSmartAlertIssueFragment.newInstance(tileUuid, hasSmartAlert, smartAlertId, origin, isFromTileDetails),
                ReportSmartAlertIssueFragment.TAG).commit();
    }

    public void showReportCategories(String[] categoriesKey, String tileUuid, String smartAlertId, String origin) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, ReportIssueHighLevelCategoriesFragment.newInstance(categoriesKey, tileUuid, smartAlertId, origin),
                ReportIssueHighLevelCategoriesFragment.TAG).commit();
    }

    public void showZoneFeedback() {
        // The default survives only if getIntent() returns null; an intent without this extra
        // yields null, which is then passed on as the origin.
        String exitOrigin = "none";
        if (getIntent() != null) {
            exitOrigin = getIntent().getStringExtra("EXTRA_KEY_INTRO_LAUNCH_ORIGIN");
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder,
                SmartAlertZoneFeedbackFragment.newInstance(exitOrigin),
                SmartAlertZoneFeedbackFragment.TAG)
                .commit();
    }

    public void openSettings(String origin, boolean isSmartAlerts) {
        // The three nulls fill the leading arguments of SettingsActivity.launch; only origin and
        // isSmartAlerts carry values.
        SettingsActivity.launch(this, null, null, null, origin, isSmartAlerts);
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 2121 finishes this activity whatever the result code or data;
        // any other code only reaches the superclass.
        if (requestCode == 2121) {
            finish();
        }
    }

}
