/*
 * Runs the add-tile screen shown while a tile is found and activated. It plays a how-to video
 * through the host AddTileActivity, moves a colour highlight across up to three info texts, and
 * switches between video and a turn-on-Bluetooth message as Bluetooth broadcasts arrive.
 * Activation moves through listener callbacks: activateTile starts activation on
 * AddTileTypeManager, and the press-button prompts call associateWithTile, which posts a 30-second
 * server timeout and passes a name and an optional photo to the activity. onTileAssociated or one
 * of the failure callbacks ends the flow. All delayed work is posted to one Handler, and
 * cancelPendingCallbacks clears it in onPause and onDestroyView.
 */
package com.garnoto.tile.activation;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.async.Async;
import com.garnoto.tile.ble.AlreadyActivatedDeviceFoundWhenActivatingListener;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.ble.improved.ActivateTileBleConnectionDelegate;
import com.garnoto.tile.dialogs.MonoActionDialog;
import com.garnoto.tile.fragments.ActionBarRightXBaseFragment;
import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.listeners.AddTileTypeListener;
import com.garnoto.tile.listeners.VideoListener;
import com.garnoto.tile.network.AddTileListener;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.FileUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.NetworkUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment registers itself as a listener with tilesDelegate, addTileTypeManager and
 * activateTileBleConnectionDelegate, so BLE, activation and upload callbacks all arrive on this
 * instance.
 */
public class AddTileInfoVideoFragment extends ActionBarRightXBaseFragment implements TileActivationListener,
        TroubleShootDialogFragment.TroubleShootDismissListener, AlreadyActivatedDeviceFoundWhenActivatingListener,
        AddTileListener {

    /**
     * Created in onCreate, so it is bound to the thread that ran onCreate. Every runnable below is
     * posted here, which lets cancelPendingCallbacks remove all of them in one place.
     */
    Handler handler;
    @Inject TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    @Inject AddTileTypeManager addTileTypeManager;
    @Inject TileBleClient tileBleClient;
    @Inject RemoteLogging remoteLogging;
    @Inject AuthenticationDelegate authenticationDelegate;
    @Inject RegionIdentifierManager regionIdentifierManager;
    @Inject AppPoliciesDelegate appPoliciesDelegate;
    @Inject AppRaterDelegate appRaterDelegate;
    @Inject TilesDelegate tilesDelegate;
    @Inject PressButtonDialogFactory pressButtonDialogFactory;
    @Inject ActivateTileBleConnectionDelegate activateTileBleConnectionDelegate;

    private Unbinder unbinder;

    /**
     * Stays null until activateTile gets past its network check. The analytics calls and
     * onTileAssociated read it later.
     */
    private ActivatingTileData activatingTileData;
    /**
     * Set in associateWithTile: true when a replacement tile uuid exists. onFailure reads it to
     * choose between a photo error plus finish and a BLE cancel. cancelAssociation reads it to
     * decide whether to clear the replacement tile.
     */
    private boolean usingPhoto;

    /**
     * True after stopVideo has paused the video, false after resumeVideo has scheduled it again.
     * This keeps a pause or a resume from running twice in a row.
     */
    private boolean actionBarHidden;
    /**
     * Read once in onCreate. In the default flow the texts show default info and rotation waits
     * for playback. Otherwise the texts list tile types and rotation starts at once.
     */
    private boolean defaultFlow;
    /**
     * Milliseconds between highlight moves. It starts at 5000 and onSeek recomputes it from the
     * video position.
     */
    private long rotationDelay = 5000;
    private int activeColor;
    private int inactiveColor;
    private AddTileRunnable addTileRunnable;
    /**
     * Kept in a field so the target stays strongly reachable while Picasso loads the photo.
     * Picasso holds targets weakly, so a target held only by a local variable could be collected
     * before its callback runs.
     */
    private Target photoLoadTarget;
    /**
     * Cleared when association starts and set in onTileAssociated. Once it is true,
     * handleBluetoothError returns before cancelling or showing the Bluetooth dialog.
     */
    private boolean tileAssociated;

    private Dialog pressButtonDialog;
    private Dialog actionDialog;
    private MaterialDialog bleOffDialog;
    private MaterialDialog timeoutDialog;

    private TroubleShootDialogFragment troubleShootDialog;

    public static final String TAG = AddTileInfoVideoFragment.class.getName();

    @BindView(R.id.info_text_1) TextView infoText1;
    @BindView(R.id.info_text_2) TextView infoText2;
    @BindView(R.id.info_text_3) TextView infoText3;
    @BindView(R.id.info_text_relative) RelativeLayout infoTextRelative;
    @BindView(R.id.spinner) View spinner;
    @BindView(R.id.add_tile_title_text) TextView titleText;

    /**
     * Can run from a post delayed by 1000 ms. The isAdded check keeps it from calling into an
     * activity after the fragment has detached.
     */
    private Runnable startVideoRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                ((AddTileActivity) getActivity()).playVideo(videoListener);
            }
        }
    };

    private VideoListener videoListener = new VideoListener() {

        @Override
        public void onVideoPlaying() {
            // In the default flow, rotation starts only once the video is actually playing. The
            // non-default flow already started it in onCreateView.
            if (defaultFlow) {
                startTextRotation();
            }
            // The spinner shown by updateBluetoothState stays up until playback begins.
            spinner.setVisibility(View.GONE);
        }

        @Override
        public void onSeek(long currentPosition) {
            // A position of 0 or less leaves the current delay unchanged.
            if (currentPosition > 0) {
                int numTextToChange = 0;
                if (infoText1.getVisibility() == View.VISIBLE) {
                    numTextToChange++;
                }
                if (infoText2.getVisibility() == View.VISIBLE) {
                    numTextToChange++;
                }
                if (infoText3.getVisibility() == View.VISIBLE) {
                    numTextToChange++;
                }
                // Spreads the reported position evenly over the visible texts. For example,
                // position 9000 with three visible texts gives rotationDelay 3000, and with two
                // visible texts gives 4500.
                rotationDelay = currentPosition / numTextToChange;
            }
        }

        @Override
        public void onVideoPaused() {
            // Pausing starts a new pass from the first text.
            handler.post(rotateTextRunnable);
        }
    };

    /**
     * Starts a highlight pass. It moves the highlight from the last visible text back to
     * infoText1, then hands off to swapFirstSecondRunnable, giving the order 1, 2, 3 across one
     * pass.
     */
    private Runnable rotateTextRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                // With infoText1 hidden there is no text to rotate, so the chain is not started.
                if (infoText1.getVisibility() != View.VISIBLE) {
                    return;
                }
                // After a full pass the highlight sits on infoText3 when it is shown, otherwise on
                // infoText2. That text is the one switched back off here.
                if (infoText3.getVisibility() == View.VISIBLE) {
                    swapTextColors(infoText1, infoText3);
                } else if (infoText2.getVisibility() == View.VISIBLE) {
                    swapTextColors(infoText1, infoText2);
                }
                handler.postDelayed(swapFirstSecondRunnable, rotationDelay);
            }
        }
    };

    private Runnable swapFirstSecondRunnable = new Runnable() {
        @Override
        public void run() {
            // With only one text shown the chain stops here and infoText1 keeps the highlight.
            if (!isAdded() || !(infoText2.getVisibility() == View.VISIBLE)){
                return;
            }
            swapTextColors(infoText2, infoText1);

            // The third step is scheduled only when a third text is shown. With two texts the pass
            // ends with infoText2 highlighted.
            if (infoText3.getVisibility() == View.VISIBLE) {
                handler.postDelayed(swapThirdRunnable, rotationDelay);
            }
        }
    };

    private Runnable swapThirdRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                // This is the last step of a pass and nothing reposts from here. Another pass
                // starts only when rotateTextRunnable is posted again, for example from
                // onVideoPaused.
                swapTextColors(infoText3, infoText2);
            }
        }
    };

    /**
     * Posted with a 30000 ms delay by associateWithTile and onAssociationResumed. Success and
     * every failure path remove it. If it fires, BLE activation is cancelled and the result is
     * logged as server_error.
     */
    private Runnable serverTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFragmentActive()){
                Toast.makeText(getActivity(), R.string.add_tile_error_association, Toast.LENGTH_LONG).show();
                tileBleClient.cancelActivation();
                tileEventAnalyticsDelegate.logActivationResult(activatingTileData,
                                                  addTileTypeManager.getSelectedProductCode(), "server_error");
            }
        }
    };

    /**
     * Posted with a 30000 ms delay by onPressButtonPrompt while the press-button dialog is up.
     * onAssociationResumed, handleBluetoothError and cancelPendingCallbacks remove it.
     */
    Runnable userAuthTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFragmentActive()) {
                // The press-button prompt is closed first so the timeout dialog does not sit
                // behind it.
                ViewUtils.dismissDialog(pressButtonDialog);

                Bundle bundle = new Bundle();
                bundle.putString("error", "user_authorization_timeout");
                remoteLogging.logEventWithParams("DID_FAIL_ASSOCIATE_TILE", bundle);

                // When the user dismisses the timeout dialog, the activity finishes only if the
                // fragment is still attached. The cancel event is logged either way.
                timeoutDialog = new MaterialDialog.Builder(getActivity())
                        .ed(R.string.add_tile_dialog_timeout_title)
                        .ee(R.string.add_tile_dialog_timeout_msg)
                        .ef(R.string.ok)
                        .a((DialogInterface.OnDismissListener) di -> {
                            if (isFragmentActive()) {
                                getActivity().finish();
                            }
                            remoteLogging.logEvent("DID_CANCEL_ASSOCIATE_TILE_WORKFLOW");
                        }).pd();
            }
        }
    };

    /**
     * Animates outView from the inactive to the active colour and inView the other way, both over
     * 500 ms and started together. The highlight therefore moves from inView to outView.
     * ObjectAnimator resolves "textColor" to setTextColor(int) by reflection, and ArgbEvaluator
     * blends each colour channel.
     */
    public void swapTextColors(TextView outView, TextView inView) {
        ObjectAnimator obj = ObjectAnimator.ofObject(outView, "textColor", new ArgbEvaluator(), inactiveColor, activeColor);
        obj.setDuration(500);
        ObjectAnimator obj2 = ObjectAnimator.ofObject(inView, "textColor", new ArgbEvaluator(), activeColor, inactiveColor);
        obj2.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(obj, obj2);
        animatorSet.start();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any @Inject field is used, including in onCreateView.
        getComponent().inject(this);
        // The no-argument Handler binds to the current thread's Looper, so posted runnables run on
        // the same thread as the lifecycle methods.
        handler = new Handler();
        //Check for default flow
        defaultFlow = ((AddTileActivity) getActivity()).getFlowToGoThrough() == AddTileActivity.FlowToGoThrough.DEFAULT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.add_tile_info_mavp, container, false);
        // The unbinder is released at the end of onDestroyView, after the runnables that use these
        // views have been removed.
        unbinder = ButterKnife.bind(this, contentView);


        // Both colours must be set before any swapTextColors or resetViews call, because both use
        // them.
        activeColor = ViewUtils.getColor(getContext(), R.color.body_text_1_color);
        inactiveColor = ViewUtils.getColor(getContext(), R.color.body_text_3_color);

        // The default flow always shows two texts. infoText3 stays hidden unless
        // updateBluetoothState shows it.
        if (defaultFlow) {
            infoText1.setVisibility(View.VISIBLE);
            infoText2.setVisibility(View.VISIBLE);
        }

        // infoText1 starts highlighted, matching the first step of a pass, which moves the
        // highlight to infoText2.
        infoText1.setTextColor(activeColor);
        infoText2.setTextColor(inactiveColor);
        infoText3.setTextColor(inactiveColor);

        AddTileActivity addTileActivity = (AddTileActivity) getActivity();

        // Paired with unregisterListener in onDestroyView.
        tilesDelegate.registerListener(this);
        if (!defaultFlow) {
            // Each tile type fills the next text in order. Every index from 2 up writes to
            // infoText3, so with four types infoText3 ends up showing the type at index 3.
            for (int i = 0; i < addTileActivity.getTileTypes().length; i++) {
                TextView textView;

                switch (i) {
                    case 0: textView = infoText1;
                        break;
                    case 1: textView = infoText2;
                        break;
                    default: textView = infoText3;
                        break;
                }

                textView.setText(addTileActivity.getTileTypes()[i]);
                textView.setVisibility(View.VISIBLE);
            }
            // In the non-default flow rotation starts here instead of waiting for playback.
            startTextRotation();
        }

        return contentView;
    }

    /**
     * Fades the text block in over 1000 ms, then schedules the move from infoText1 to infoText2.
     * The rotateTextRunnable step is skipped because infoText1 already starts highlighted.
     */
    private void startTextRotation() {
        ViewUtils.fadeIn(infoTextRelative, 1000).start();
        handler.postDelayed(swapFirstSecondRunnable, rotationDelay);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intFilter;
        intFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the application context in onStart and removed from that same context in
        // onStop, so Bluetooth changes are handled only while the fragment is started.
        getActivity().getApplicationContext().registerReceiver(bluetoothStateReceiver, intFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getApplicationContext().unregisterReceiver(bluetoothStateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!LocationUtils.isLocationEnabled(getContext())) {
            ((BaseActivity)getActivity()).showLocationPrompt(true);
        }

        boolean isBluetoothEnabled = BleUtils.isBluetoothEnabled(getActivity());

        // Both listeners are attached here and removed in onPause, so activation callbacks reach
        // the fragment only while it is resumed.
        addTileTypeManager.setTileActivationListener(this);
        activateTileBleConnectionDelegate.setListener(this);
        // Posted instead of called directly, so the reset runs on a later loop pass, after
        // updateBluetoothState and the other steps below have set up the texts.
        handler.post(new Runnable() {
            @Override
            public void run() {
                resetViews();
            }
        });
        // Only reschedules playback when stopVideo paused it earlier. On the first resume the flag
        // is false, so nothing is posted here.
        resumeVideo();
        // The parameter means "Bluetooth off", so the enabled flag is inverted.
        updateBluetoothState(!isBluetoothEnabled);

        boolean hasPermission = LocationUtils.hasLocationPermission(getContext());
        tileEventAnalyticsDelegate.logScanConditions(isBluetoothEnabled, hasPermission);

        if (isAdded()) {
            // While the troubleshoot dialog is open, scanning stays stopped. onDismissed restarts
            // it when the dialog closes.
            if (troubleShootDialog == null) {
                tileBleClient.startScanning();
            }
            remoteLogging.logEvent("DID_START_ASSOCIATION_DETERMINATION");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Runs first so no rotation step or activation timeout fires while paused. Any pending
        // server or user-auth timeout is dropped too.
        cancelPendingCallbacks();
        ((AddTileActivity) getActivity()).hideConnectingSpinner();
        addTileTypeManager.removeTileActivationListener();
        activateTileBleConnectionDelegate.removeListener();
        // Sets the paused flag, so the next onResume posts a new video start.
        stopVideo();
        tileBleClient.stopScanning();
        resetViews();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBar) {
        super.setupActionBar(actionBar);

        String title = null;

        ProductGroup productGroup = addTileTypeManager.getSelectedTileType();
        // A missing group, or one that is tile-manufactured, gets the default title. Any other
        // group puts its display name into the title.
        if (productGroup == null || productGroup.tile_manufactured) {
            title = getString(R.string.simple_add_tile_at_workflow_title_default);
        } else {
            title = getString(R.string.simple_add_tile_at_workflow_title, productGroup.display_name);
        }
        actionBar.setActionBarTitle(title);
    }

    @Override
    public void onDestroyView() {
        // Runnables are removed and dialogs closed before unbinding, because the runnables and the
        // dialog callbacks touch the bound views.
        cancelPendingCallbacks();
        ViewUtils.dismissDialog(pressButtonDialog);
        // The timeout dialog's dismiss listener is detached first, so closing it here neither
        // finishes the activity nor logs a cancel event.
        if (timeoutDialog != null) timeoutDialog.setOnDismissListener(null);
        ViewUtils.dismissDialog(timeoutDialog);
        ViewUtils.dismissDialog(bleOffDialog);
        ViewUtils.dismissDialog(actionDialog);
        tilesDelegate.unregisterListener(this);

        // The video is released only while the fragment is still attached to its activity.
        if (isAdded()) {
            ((AddTileActivity) getActivity()).releaseVideo();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    public void cancelPendingCallbacks() {
        // Returns without doing anything if onCreate has not yet created the handler. Removing a
        // runnable that was never posted has no effect.
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(rotateTextRunnable);
        handler.removeCallbacks(swapFirstSecondRunnable);
        handler.removeCallbacks(swapThirdRunnable);
        handler.removeCallbacks(startVideoRunnable);
        handler.removeCallbacks(serverTimeoutRunnable);
        handler.removeCallbacks(userAuthTimeoutRunnable);
    }

    private void stopVideo() {
        // Pauses only once per stop and records it, so resumeVideo knows to start the video again.
        if (!actionBarHidden) {
            ((AddTileActivity) getActivity()).pauseVideo();
            actionBarHidden = true;
        }
    }

    private void resumeVideo() {
        if (actionBarHidden) {
            // Playback restarts 1000 ms later through startVideoRunnable, which checks again that
            // the fragment is attached.
            handler.postDelayed(startVideoRunnable, 1000);
            actionBarHidden = false;
        }
    }

    @Override
    public void showActionDialog() {
        // Only one action dialog is shown at a time, and none while the fragment is detached.
        if (!isFragmentActive() || (actionDialog != null && actionDialog.isShowing())) {
            return;
        }

        actionDialog = new MonoActionDialog(getActivity(), R.string.unable_to_activate_tile, R.string.tile_not_found_msg, R.string.ok,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });

        actionDialog.show();
    }

    @Override
    public void dismissActionDialog() {
        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
    }

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            // The filter only passes ACTION_STATE_CHANGED. The check still keeps any other action
            // from changing the UI.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // ERROR is the default when the extra is missing. That value, like the TURNING_ON
                // and TURNING_OFF states, matches neither case, so only the logging below runs.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        updateBluetoothState(true);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        updateBluetoothState(false);
                        break;
                }
                // Scan conditions are logged on every Bluetooth state broadcast, whatever the
                // state.
                boolean isEnabled = BleUtils.isBluetoothEnabled(getActivity());
                boolean hasPermission = LocationUtils.hasLocationPermission(getContext());
                tileEventAnalyticsDelegate.logScanConditions(isEnabled, hasPermission);
            }
        }
    };

    // Show troubleshoot dialog when requested
    @Override
    public void onTroubleShootRequested() {
        // Scanning stops while troubleshooting is shown. onDismissed resumes it.
        tileBleClient.stopScanning();
        showTroubleShootDialog();
    }

    private void showTroubleShootDialog() {
        // A non-null troubleShootDialog also stops onResume from restarting the scan.
        troubleShootDialog = TroubleShootDialogFragment.newInstance();
        troubleShootDialog.setDismissListener(this);
        troubleShootDialog.show(getFragmentManager(), TroubleShootDialogFragment.TAG);
    }

    // Resume scanning
    @Override
    public void onDismissed() {
        // Cleared so that a later onResume scans again.
        troubleShootDialog = null;
        if (isAdded()) {
            tileBleClient.startScanning();
        }
    }

    /**
     * Shows the turn-on-Bluetooth message when Bluetooth is off, otherwise the video info texts.
     *
     * @param bluetoothOff true when Bluetooth is off
     */
    private void updateBluetoothState(boolean bluetoothOff) {
        // Bluetooth off pauses the video and shows the title with one centred message. The second
        // and third texts and the spinner are hidden.
        if (bluetoothOff) {
            stopVideo();
            titleText.setVisibility(View.VISIBLE);
            infoText1.setText(R.string.full_auto_add_tile_next_screen_subtitle);
            infoText1.setGravity(Gravity.CENTER);
            infoText2.setVisibility(View.GONE);
            infoText3.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
        } else {
            // Set up video
            ((AddTileActivity) getActivity()).setupVideo();
            // Only posts a start if stopVideo paused the video earlier.
            resumeVideo();
            infoText2.setVisibility(View.VISIBLE);
            infoText1.setGravity(Gravity.START);
            titleText.setVisibility(View.GONE);
            spinner.setVisibility(View.VISIBLE);

            // The activity's tile types are read through AddTileTypeListener.
            String[] tileTypes = ((AddTileTypeListener) getActivity()).getTileTypes();

            // The default flow, or an empty type list, shows the default text. Otherwise the first
            // type is shown, and infoText3 appears only with more than two types, for example with
            // three.
            if (defaultFlow || tileTypes.length == 0) {
                infoText1.setText(R.string.add_tile_next_screen_default_info);
            } else {
                if (isAdded()) {
                    infoText1.setText(tileTypes[0]);
                }

                if (tileTypes.length > 2) {
                    infoText3.setVisibility(View.VISIBLE);
                }
            }

            infoText2.setVisibility(View.VISIBLE);
        }

        // Rotation restarts in both branches. In the off branch infoText2 is hidden, so the chain
        // stops at the first check in swapFirstSecondRunnable.
        startTextRotation();
    }

    /**
     * Entry point when a tile is found. Without a network it shows an error, logs the failure and
     * cancels BLE activation. Otherwise it starts activation on AddTileTypeManager and records the
     * tile details for later result logging.
     */
    @Override
    public void activateTile(String tileId, String deviceId, String productType, String tileBleDeviceId,
                                       String hardwareRevision, String firmwareRevision) {

        if (!isFragmentActive()) {
            return;
        }

        // The check uses the application context, so it does not depend on the fragment's
        // activity.
        if(!NetworkUtils.isNetworkAvailable(TileApplication.getContext())){
            Toast.makeText(getActivity(), R.string.connection_error, Toast.LENGTH_LONG).show();
            String reason = "network_unreachable";
            tileEventAnalyticsDelegate.logActivationRequested(false, tileId, deviceId, reason);

            Bundle bundle = new Bundle();
            bundle.putString("error", "network_unreachable");
            remoteLogging.logEventWithParams("DID_FAIL_ASSOCIATE_TILE", bundle);
            tileBleClient.cancelActivation();
            return;
        }

        addTileTypeManager.startActivation(tileId, deviceId, productType, firmwareRevision, hardwareRevision, tileBleDeviceId);
        tileEventAnalyticsDelegate.logActivationRequested(true, tileId, deviceId, null);
        // Recorded only after activation has started. Every activation-result log call afterwards
        // reads this object.
        activatingTileData = new ActivatingTileData(tileId, deviceId, productType, firmwareRevision, hardwareRevision, tileBleDeviceId);

    }

    /**
     * Sends the tile name and an optional photo to the activity for upload. A replacement tile
     * uuid selects the photo path, which copies the old tile's name and photo. Otherwise the name
     * comes from the activity, or a unique name is generated.
     */
    private void associateWithTile(String tileId) {

        if (!isFragmentActive()) {
            return;
        }

        // A non-null uuid means an existing tile is being replaced, and its details are reused.
        String uuid = tilesDelegate.getReplacementTileUuid();

        // Reset so that a Bluetooth error during this new association is handled again.
        tileAssociated = false;
        ((AddTileActivity) getActivity()).hideConnectingSpinner();
        int serverTimeoutInMs = 30000;
        // Posted before the upload starts, so if the server gives no answer, activation is
        // cancelled after 30000 ms.
        handler.postDelayed(serverTimeoutRunnable, serverTimeoutInMs);

        if (uuid != null) {
            usingPhoto = true;
            ((AddTileActivity) getActivity()).setBrandCode(tileId);
            Tile tile = tilesDelegate.getTileById(uuid);

            // The photo is compressed into this temporary cache file on a background thread, and
            // the result is handled back on the UI thread.
            final File tempFile = FileUtils.createTempCacheFile(getActivity());
            Target loadTarget = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    Async.runInBackground(new Async.DoInBg() {
                        @Override
                        public Object doInBg() {
                            // Compresses at quality 100. The success flag and the file travel
                            // together to the UI-thread step.
                            boolean success = FileUtils.compressBitmapToFile(bitmap, tempFile, 100);
                            return new Pair<>(success, tempFile);
                        }
                    }).thenInUi(new Async.AfterInUi() {
                        @Override
                        public void afterInUi(Object result) {
                            Pair pair = (Pair) result;
                            boolean success = (Boolean) pair.first;
                            File file = (File) pair.second;
                            if (success) {
                                addTileRunnable = new AddTileRunnable(tile.getName(), file);
                                // The upload runs only while an activity is attached. If it is
                                // missing, the loaded photo is dropped.
                                if (getActivity() != null) {
                                    addTileRunnable.run();
                                    addTileRunnable = null;
                                }
                            } else {
                                // A compression failure ends the flow with a photo error and a
                                // bitmap_issue result, as onBitmapFailed does.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), R.string.photo_upload_error, Toast.LENGTH_SHORT).show();
                                    tileEventAnalyticsDelegate.logActivationResult(activatingTileData,
                                                                      addTileTypeManager.getSelectedProductCode(), "bitmap_issue");
                                    finishWithResult();
                                }
                            }
                        }
                    }).execute();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // A download failure is handled the same way as a compression failure, but
                    // only while the fragment is attached.
                    if (isFragmentActive()) {
                        Toast.makeText(getActivity(), R.string.photo_upload_error, Toast.LENGTH_SHORT).show();
                        tileEventAnalyticsDelegate.logActivationResult(activatingTileData,
                                                          addTileTypeManager.getSelectedProductCode(), "bitmap_issue");
                        finishWithResult();
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            // Without a photo URL the replacement goes ahead with the name only, and no file is
            // attached.
            if (tile.getPhotoUrl() != null) {
                photoLoadTarget = loadTarget;
                Picasso.with(getActivity()).load(tile.getPhotoUrl()).into(loadTarget);
            } else {
                addTileRunnable = new AddTileRunnable(tile.getName());
                addTileRunnable.run();
            }
        } else {
            usingPhoto = false;
            ((AddTileActivity) getActivity()).setBrandCode(tileId);
            String description = ((AddTileActivity) getActivity()).getTileName();

            // When the activity has no name, a unique name is built from the product display name
            // and the existing tile names. It is stored back on the activity so later screens see
            // the same name.
            if (TextUtils.isEmpty(description)) {
                List<String> names = GeneralUtils.toNameList(tilesDelegate.getTiles());
                String name = GeneralUtils.getUniqueName(addTileTypeManager.getSelectedProductDisplayName(), names);
                ((AddTileActivity) getActivity()).setTileName(name);
                description = name;
            }

            addTileRunnable = new AddTileRunnable(description);
            addTileRunnable.run();
        }

        ((AddTileActivity) getActivity()).updateActivationView(usingPhoto, tileId);
    }

    /**
     * Hands the tile name and optional photo file to the activity for upload.
     */
    private class AddTileRunnable implements Runnable {
        /**
         * The file is null when no photo accompanies the name.
         */
        private String tileName;
        private File tileFile;

        public AddTileRunnable(String tileName) {
            this(tileName, null);
        }

        public AddTileRunnable(String tileName, File tileFile) {
            this.tileName = tileName;
            this.tileFile = tileFile;
        }

        @Override
        public void run() {
            // Does nothing while detached. In that case addTileRunnable keeps its reference.
            if (!isFragmentActive()) {
                return;
            }
            ((AddTileActivity) getActivity()).uploadPhoto(tileName, tileFile, AddTileInfoVideoFragment.this);
            // Cleared once the upload has been handed off.
            addTileRunnable = null;
        }
    }

    /**
     * Sets result code 123, hides the activating view and finishes the activity. It does nothing
     * while detached.
     */
    public void finishWithResult() {
        if (isFragmentActive()) {
            getActivity().setResult(123);
            ((AddTileActivity) getActivity()).hideActivating();
            getActivity().finish();
        }
    }

    @Override
    public void onBluetoothError(boolean bluetoothEnabled) {
        // The not_connected result is logged only while the activity reports an activation in
        // progress. Error handling below runs either way.
        if (isAdded() && ((AddTileActivity)getActivity()).isActivating()){
            tileEventAnalyticsDelegate.logActivationResult(activatingTileData,
                                         addTileTypeManager.getSelectedProductCode(),
                                         "not_connected");
        }
        handleBluetoothError(bluetoothEnabled);
    }

    @Override
    public void onAssociationNetworkError() {
        // Logs the failure whether or not the fragment is attached. Finishing the activity needs
        // it to be attached.
        tileEventAnalyticsDelegate.logActivationResult(activatingTileData,
                                          addTileTypeManager.getSelectedProductCode(),
                                          "server_error");
        Bundle bundle = new Bundle();
        bundle.putString("error", "network_unreachable");
        remoteLogging.logEventWithParams("DID_FAIL_ASSOCIATE_TILE", bundle);
        if (isAdded())
            getActivity().finish();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onTileAssociated(String tileUuid) {
        // Ignored while detached or before activateTile has recorded a tile.
        if (isFragmentActive() && activatingTileData != null) {
            // The uuid reported by the server replaces the recorded one, so the logs, the stored
            // uuid and markTileActivated all use the server's value.
            if (!activatingTileData.getTileUuid().equals(tileUuid)){
                activatingTileData.setTileUuid(tileUuid);
            }
            // Set before the cleanup below, so later Bluetooth errors no longer show dialogs or
            // cancel anything.
            tileAssociated = true;
            AddTileActivity addTileActivity = ((AddTileActivity) getActivity());
            tileEventAnalyticsDelegate.logTileActivated(activatingTileData.getTileUuid(),
                                               activatingTileData.getProductType(),
                                               addTileTypeManager.getSelectedProductCode());
            tileEventAnalyticsDelegate.logActivationResult(activatingTileData, addTileTypeManager.getSelectedProductCode(), null);

            Bundle bundle = new Bundle();
            bundle.putString("tile_uuid", tileUuid);
            remoteLogging.logEventWithParams("DID_SUCCEED_ASSOCIATE_TILE", bundle);

            // A successful association must stop the pending server timeout, or it would still
            // cancel activation 30000 ms later.
            handler.removeCallbacks(serverTimeoutRunnable);
            addTileTypeManager.setActivatedTileUuid(activatingTileData.getTileUuid());
            addTileActivity.showActivationSuccess(activatingTileData.getTileUuid(), usingPhoto);
            tilesDelegate.markTileActivated(activatingTileData.getTileUuid());
        }
    }

    @Override
    public void onPressButtonPromptForTile(String uuid, String versionCode) {
        // The prompt is only created here. onPressButtonPrompt shows it once activation asks for
        // the button press.
        pressButtonDialog = pressButtonDialogFactory.createUserAuthorizationDialog(
                getActivity(), uuid);
        associateWithTile(uuid);
    }

    @Override
    public void onAssociationResumed() {
        if (isFragmentActive()) {
            // Completion is logged only if the prompt was actually visible.
            if (pressButtonDialog != null && pressButtonDialog.isShowing()) {
                tileEventAnalyticsDelegate.logPressButtonPromptCompleted(addTileTypeManager.getSelectedProductCode(),
                                                    activatingTileData.getMacAddress(),
                                                    activatingTileData.getTileUuid(),
                                                    activatingTileData.getDeviceId(),
                                                    activatingTileData.getProductType());
            }
            ViewUtils.dismissDialog(pressButtonDialog);
            // The user-auth timeout is swapped for a fresh 30000 ms server timeout while the
            // server finishes association.
            handler.removeCallbacks(userAuthTimeoutRunnable);
            handler.removeCallbacks(serverTimeoutRunnable);
            int serverTimeoutInMs = 30000;
            handler.postDelayed(serverTimeoutRunnable, serverTimeoutInMs);
            ((AddTileActivity) getActivity()).showActivating();
        }
    }

    @Override
    public void onPressButtonPromptWithId(String tileId) {
        // Same as onPressButtonPromptForTile: the prompt is created, and shown later by
        // onPressButtonPrompt.
        pressButtonDialog = pressButtonDialogFactory.createUserAuthorizationDialog(getActivity(), tileId);
        associateWithTile(tileId);
    }

    @Override
    public void onUserRetry() {
        if (isFragmentActive()) {
            ((AddTileActivity) getActivity()).showConnectingSpinner();
        }
    }

    @Override
    public void onPressButtonPrompt() {
        // Shows the prompt only once it exists and is not already on screen. activatingTileData
        // must already be set, because the logging call reads it.
        if (isFragmentActive() && pressButtonDialog != null && !pressButtonDialog.isShowing()) {
            AddTileActivity addTileActivity = ((AddTileActivity) getActivity());
            String productCode = addTileTypeManager.getSelectedProductCode();
            tileEventAnalyticsDelegate.logPressButtonPromptShown(
                    productCode,
                    activatingTileData.getMacAddress(),
                    activatingTileData.getTileUuid(),
                    activatingTileData.getDeviceId(),
                    activatingTileData.getProductType());
            // An open timeout dialog is closed without its listener, so showing the prompt again
            // does not finish the activity.
            if (timeoutDialog != null) timeoutDialog.setOnDismissListener(null);
            ViewUtils.dismissDialog(timeoutDialog);
            pressButtonDialog.show();
            // While waiting for the button press, the server timeout is swapped for a 30000 ms
            // user-auth timeout.
            handler.removeCallbacks(serverTimeoutRunnable);
            handler.removeCallbacks(userAuthTimeoutRunnable);
            int serverTimeoutInMs = 30000;
            handler.postDelayed(userAuthTimeoutRunnable, serverTimeoutInMs);
        }
    }

    /**
     * Runs its cleanup every time, then returns early once association has succeeded. The
     * off-Bluetooth dialog and failure log appear only when the flag passed in is true, and
     * onBluetoothError passes its bluetoothEnabled value here.
     */
    private void handleBluetoothError(boolean disconnectedFromTile) {
        if (!isFragmentActive())
            return;

        ((AddTileActivity) getActivity()).onAddTileClicked();

        ViewUtils.dismissDialog(pressButtonDialog);
        ((AddTileActivity) getActivity()).hideConnectingSpinner();

        handler.removeCallbacks(serverTimeoutRunnable);
        handler.removeCallbacks(userAuthTimeoutRunnable);

        // Don't show error if already set up
        if (tileAssociated)
            return;

        // The association is cancelled only while the activity reports an activation in progress.
        if (((AddTileActivity) getActivity()).isActivating()) {
            cancelAssociation();
        }

        if (disconnectedFromTile) {
            showBleOffDialog();

            Bundle bundle = new Bundle();
            bundle.putString("error", "bluetooth_error");
            remoteLogging.logEventWithParams("DID_FAIL_ASSOCIATE_TILE", bundle);
        }
    }

    private void showBleOffDialog() {
        // Any previous dialog is closed first, so repeated errors leave a single dialog.
        ViewUtils.dismissDialog(bleOffDialog);
        bleOffDialog = new MonoActionDialog(getActivity(), R.string.turn_off_airplane_mode, R.string.if_ble_not_work_airplane_mode,
                                            R.string.settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    // Opens the airplane-mode settings screen, but only while the fragment is
                    // attached.
                    getActivity().startActivity(BleUtils.airplaneModeSettingsIntent());
                }
            }
        });
        bleOffDialog.show();
    }

    private boolean isFragmentActive() {
        // Both checks must pass before any code below touches the activity.
        return (isAdded() && getActivity() != null);
    }

    private void cancelAssociation() {
        if (isFragmentActive()) {
            // The replacement tile is cleared only in the photo path, where associateWithTile used
            // it.
            if (usingPhoto)
                tilesDelegate.clearReplacementTile();
            ((AddTileActivity) getActivity()).hideActivating();
        }
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView actionBar) {
        if (isAdded()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCancelClicked(DynamicActionBarView actionBar) {
        remoteLogging.logEvent("DID_CANCEL_ASSOCIATE_TILE_WORKFLOW");
        if (isAdded()) {
            getActivity().finish();
        }
    }

    @Override
    public void onFailure() {
        // Server failure: the photo path shows an upload error and finishes, while the name-only
        // path cancels BLE activation. A server_error result is logged in both cases.
        if (getActivity() != null) {
            AddTileActivity addTileActivity = (AddTileActivity) getActivity();
            handler.removeCallbacks(serverTimeoutRunnable);
            if (usingPhoto) {
                Toast.makeText(getActivity(), R.string.photo_upload_error, Toast.LENGTH_LONG).show();
                finishWithResult();
            } else {
                tileBleClient.cancelActivation();
            }

            Bundle bundle = new Bundle();
            bundle.putString("error", "server_error");
            remoteLogging.logEventWithParams("DID_FAIL_ASSOCIATE_TILE", bundle);
            tileEventAnalyticsDelegate.logActivationResult(activatingTileData,
                                              addTileTypeManager.getSelectedProductCode(),
                                              "server_error");
            addTileActivity.hideActivating();
        }
    }

    @Override
    public void onNetworkUnreachable() {
        // A network failure during upload stops the timeout, shows an error, logs
        // network_unreachable and cancels BLE activation.
        if (getActivity() != null) {
            AddTileActivity addTileActivity = (AddTileActivity) getActivity();
            handler.removeCallbacks(serverTimeoutRunnable);
            Toast.makeText(getActivity(), R.string.connection_error, Toast.LENGTH_LONG).show();

            Bundle bundle = new Bundle();
            bundle.putString("error", "network_unreachable");
            remoteLogging.logEventWithParams("DID_FAIL_ASSOCIATE_TILE", bundle);
            addTileActivity.hideActivating();
            tileEventAnalyticsDelegate.logActivationResult(activatingTileData,
                                              addTileTypeManager.getSelectedProductCode(),
                                              "network_unreachable");
            tileBleClient.cancelActivation();
        }
    }

    @Override
    public void onAlreadyAssociated() {
        // The tile is already associated: the timeout is stopped, an error is shown and logged,
        // and BLE activation is cancelled.
        if (getActivity() != null) {
            AddTileActivity addTileActivity = (AddTileActivity) getActivity();
            handler.removeCallbacks(serverTimeoutRunnable);

            Bundle bundle = new Bundle();
            bundle.putString("error", "already_associated");
            remoteLogging.logEventWithParams("DID_FAIL_ASSOCIATE_TILE", bundle);

            Toast.makeText(getActivity(), R.string.add_tile_error_already_associated, Toast.LENGTH_LONG).show();
            addTileActivity.hideActivating();
            tileEventAnalyticsDelegate.logActivationResult(activatingTileData,
                                              addTileTypeManager.getSelectedProductCode(),
                                              "already_associated");
            tileBleClient.cancelActivation();
        }
    }

    private void resetViews() {

        // Can run from a post after onDestroyView, when ButterKnife's unbind has set the bound
        // views to null.
        if (infoText1 == null || infoText2 == null || infoTextRelative == null) {
            return;
        }

        infoText1.setTextColor(activeColor);
        infoText2.setTextColor(inactiveColor);
        infoText3.setTextColor(inactiveColor);

        // Alpha is set to 0 so the fade-in in startTextRotation has something to reveal. In the
        // default flow the texts stay hidden until onVideoPlaying starts rotation.
        infoTextRelative.setAlpha(0);

        if (!defaultFlow) {
            startTextRotation();
        }
    }

    /**
     * Starts the video at once, unlike resumeVideo, which posts the start with a 1000 ms delay.
     */
    public void triggerVideoStart() {
        startVideoRunnable.run();
    }
}
