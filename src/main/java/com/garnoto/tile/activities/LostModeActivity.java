/*
 * Screen for putting one tile, named by the EXTRA_TILE_UUID intent extra, into lost mode or
 * editing its lost-mode contact. onCreate reads the stored phone number and message and shows one
 * of two fragments in the frame, depending on whether the tile is already lost. sendLostMessage
 * sends a push notification; on success it calls setLostMode(true), which updates the tile and
 * finishes the activity only when that succeeds. Both network calls share the loadingDialog field,
 * and onDestroy dismisses whichever dialog was created last.
 */
package com.garnoto.tile.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bundlepairs.BundlePairs;

import bundles.Bundles;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.dialogs.LoadingDialog;
import com.garnoto.tile.fragments.EditLostPhoneMessageFragment;
import com.garnoto.tile.fragments.EnterPhoneNumberFragment;
import com.garnoto.tile.markaslost.LostTileDelegate;
import com.garnoto.tile.responsibilities.LostModeMessageDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.views.DynamicActionBarView;
import com.pelsaza.android.network.GenericCallListener;
import com.pelsaza.utils.android.views.ViewUtilsKt;

@Deprecated
public class LostModeActivity extends Hilt_LostModeActivity {

    /**
     * Set by ButterKnife.bind in onCreate through LostModeActivity_ViewBinding, and cleared again
     * when that binding is unbound.
     */
    @BindView(R.id.frame)
    FrameLayout frame;

    @BindView(R.id.smartActionBar)
    DynamicActionBarView smartActionBar;

    /**
     * These three fields are filled by injection through Hilt_LostModeActivity, and onCreate reads
     * them right after super.onCreate, so they must be set by then.
     */
    public LostModeMessageDelegate lostModeMessageDelegate;
    public NodeCache nodeCache;
    public LostTileDelegate lostTileDelegate;

    /**
     * A null value after onCreate means the extra was missing and the activity has already called
     * finish().
     */
    public String tileId;
    public String phoneNumber;
    public String message;
    /**
     * Replaced by a new dialog on every network call, so it always refers to the most recently
     * shown one.
     */
    public LoadingDialog loadingDialog;

    @Override
    public final DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // ComponentActivity.onCreate dispatches the context-available listeners, including the
        // injecting one, so this call must stay ahead of any delegate use below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_mode);
        // Binding must follow setContentView, because findRequiredView throws if the frame or
        // action bar is not yet in the layout.
        ButterKnife.bind(this);
        tileId = getIntent().getStringExtra("EXTRA_TILE_UUID");
        // Without a tile id there is nothing to act on, so the else branch closes the screen
        // immediately.
        if (tileId != null) {
            phoneNumber = lostModeMessageDelegate.getPhoneNumber(tileId);
            message = lostModeMessageDelegate.getLostModeMessage(tileId);
            // An already-lost tile opens the message editor; any other tile opens phone-number
            // entry first.
            if (nodeCache.getTileById(tileId).isLost()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // The phone number and message pass through unchanged, and either may be null if
                // none is stored.
                Bundle args = BundlePairs.withStrings("EXTRA_PHONE_NUMBER", phoneNumber, "EXTRA_MESSAGE", message);
                Fragment fragment = new EditLostPhoneMessageFragment();
                fragment.setArguments(args);
                ft.replace(R.id.frame, fragment, "com.garnoto.tile.fragments.EditLostPhoneMessageFragment");
                // This puts one back-stack entry in place, so onBackPressed finishes the activity
                // rather than emptying the frame.
                ft.addToBackStack("com.garnoto.tile.fragments.EditLostPhoneMessageFragment");
                ft.commit();
                setTitle(R.string.lost_mode_active);
            } else {
                // No animation is used for the first screen; it still adds one back-stack entry.
                showEnterPhoneNumber(false);
            }
        } else {
            finish();
        }

    }

    @Override
    public final String getActionBarTitle() {
        return getString(R.string.lost_mode);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // With one back stack entry or none, back closes the activity instead of
        // calling the default handling.
        int frags = getSupportFragmentManager().getBackStackEntryCount();
        // Example: the phone-entry fragment followed by a second fragment gives a count of 2, so
        // back pops to the first; at a count of 1, back finishes the activity.
        if (frags > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Each call replaces the frame's fragment and pushes a new back-stack entry, passing the
     * current phoneNumber as the prefilled value; withAnimation only adds the slide transitions.
     */
    public final void showEnterPhoneNumber(boolean withAnimation) {
        if (withAnimation) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The four animations are enter, exit, pop-enter and pop-exit, so popping reverses the
            // slide direction.
            ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right);
            Bundle args = Bundles.withString("EXTRA_PHONE_NUMBER", phoneNumber);
            Fragment fragment = new EnterPhoneNumberFragment();
            fragment.setArguments(args);
            ft.replace(R.id.frame, fragment, "com.garnoto.tile.fragments.EnterPhoneNumberFragment");
            ft.addToBackStack("com.garnoto.tile.fragments.EnterPhoneNumberFragment");
            ft.commit();
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Bundle args = Bundles.withString("EXTRA_PHONE_NUMBER", phoneNumber);
            Fragment fragment = new EnterPhoneNumberFragment();
            fragment.setArguments(args);
            ft.replace(R.id.frame, fragment, "com.garnoto.tile.fragments.EnterPhoneNumberFragment");
            ft.addToBackStack("com.garnoto.tile.fragments.EnterPhoneNumberFragment");
            ft.commit();
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so a request still in flight does not
        // leave a dialog attached to a destroyed window.
        ViewUtilsKt.dismissSafely(loadingDialog);
        super.onDestroy();
    }

    /**
     * Builds the notification text and sends it. Example: phoneNumber "X" with message "M" uses
     * lost_phone_notification_msg formatted with X and M, while a null or "" phoneNumber sends
     * just "M".
     */
    public final void sendLostMessage() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String title = getString(R.string.lost_phone_notification_title);
        // This local variable shadows the message field, so this.message below refers to the
        // stored user message.
        String message;
        if (!TextUtils.isEmpty(phoneNumber)) {
            message = getString(R.string.lost_phone_notification_msg, phoneNumber, this.message);
        } else {
            message = this.message;
        }

        lostTileDelegate.sendPushNotification(tileId, title, message, new GenericCallListener() {
            @Override
            public final void onSuccess() {
                ViewUtilsKt.dismissSafely(loadingDialog);
                // Success chains into the lost-mode update, which opens its own dialog and
                // finishes only if that second call also succeeds.
                setLostMode(true);
            }

            @Override
            public final void onError() {
                ViewUtilsKt.dismissSafely(loadingDialog);
                Toast.makeText(LostModeActivity.this, R.string.internet_down, Toast.LENGTH_LONG).show();
            }

            @Override
            public final void onComplete() {
                // Here onComplete is handled as a failure: the dialog is dismissed and a toast
                // says the message was not sent.
                ViewUtilsKt.dismissSafely(loadingDialog);
                Toast.makeText(LostModeActivity.this, R.string.failed_to_send_message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only onSuccess finishes the activity; the error and complete paths leave the screen open, so
     * the user can try again.
     */
    public final void setLostMode(final boolean isLostMode) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        lostTileDelegate.updateTileIsLost(tileId, isLostMode, new GenericCallListener() {
            @Override
            public final void onSuccess() {
                ViewUtilsKt.dismissSafely(loadingDialog);
                finish();
            }

            @Override
            public final void onError() {
                ViewUtilsKt.dismissSafely(loadingDialog);
                Toast.makeText(LostModeActivity.this, R.string.internet_down, Toast.LENGTH_LONG).show();
            }

            @Override
            public final void onComplete() {
                ViewUtilsKt.dismissSafely(loadingDialog);
                // The toast text depends on the direction requested: enabling or disabling lost
                // mode.
                if (isLostMode) {
                    Toast.makeText(LostModeActivity.this, R.string.failed_to_enable_lost_mode, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LostModeActivity.this, R.string.failed_to_disable_lost_mode, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
