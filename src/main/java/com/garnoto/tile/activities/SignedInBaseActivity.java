package com.garnoto.tile.activities;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callbacks.MultiCallbackAdapter;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultFeatureManager;
import com.garnoto.tile.location.dwell.DwellLogger;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.productcatalog.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionUiHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.network.NetworkDelegate;

/**
 * Base of the screens shown to a signed-in user. Hilt_SignedInBaseActivity injects it; the fields
 * are written by SignedInBaseActivity_MembersInjector, so they stay non-private.
 */
public abstract class SignedInBaseActivity extends Hilt_SignedInBaseActivity {

    public MediaResourceDelegate mediaResourceDelegate;
    public HeadsetInUseManager headsetInUseManager;
    public AccountDelegate accountDelegate;
    public NetworkDelegate networkDelegate;
    public SubscriptionDelegate subscriptionDelegate;
    public LocationHistoryFeatureDelegate locationHistoryFeatureDelegate;
    public DwellLogger dwellLogger;
    public NodeCache nodeCache;
    public SubscriptionUiHelper subscriptionUiHelper;
    public SmartAlertsOnByDefaultFeatureManager smartAlertsOnByDefaultFeatureManager;
    public BetaFeatureManager betaFeatureManager;
    public PurchaseLauncher purchaseLauncher;

    /**
     * Launches the purchase screen that a smart alerts upsell opens (LeftBehindLauncher); the
     * purchase screen comes back to this activity, and a purchase (RESULT_OK, or 101 for a premium
     * protect tier) opens the welcome-to-premium screen (MultiCallbackAdapter 1).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final ActivityResultLauncher<Intent> smartAlertsResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    (ActivityResultCallback) new MultiCallbackAdapter(this, 1));

    public SignedInBaseActivity() {
        super();
    }

    /**
     * Runs after a Tile activation when the activated node is not in the node cache, or is there
     * but not (yet) of the tag type (TaskRunnable 2, MainActivity's EXTRA_LAUNCH_TILE_ACTIVATION):
     * the cached nodes are stale, so they are synced again from the server.
     */
    public void handleMissingTag() {
        nodeCache.syncUserTiles2(null);
    }
}
