/*
 * Shows activation instructions next to a looping video while waiting for a tile to be activated
 * over Bluetooth, then uploads the new or replaced tile. One main-thread Handler carries every
 * delayed step: the video start, the instruction highlight cycle, the periodic action-dialog check
 * and a BLE service restart. Bluetooth state, read in onResume and pushed by a broadcast receiver,
 * switches the view between a turn-on prompt and the instructions, and pauses or resumes the video
 * through lockFlow and unlockFlow. Activation callbacks lead to startAddTile, which may first save
 * the tile's image to a file and then runs AddTileRunnable to upload.
 */
package com.garnoto.tile.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.AddTileActivity;
import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.async.Async;
import com.garnoto.tile.dialogs.CheckoutWebDialog;
import com.garnoto.tile.dialogs.MonoActionDialog;
import com.garnoto.tile.dialogs.WebDialog;
import com.garnoto.tile.listeners.AddTileTypeListener;
import com.garnoto.tile.listeners.TileActivationListener;
import com.garnoto.tile.listeners.VideoListener;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.network.AddTileListener;
import com.garnoto.tile.responsibilities.AddTileDelegate;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.FileUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.NetworkUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

import java.io.File;
import java.util.List;

public class AddTileInfoVideoFragment extends ActionBarRightXBaseFragment implements TileActivationListener {

    public static final String TAG = AddTileInfoVideoFragment.class.getName();

    /**
     * Time each instruction stays highlighted. onDurationReady replaces it with the video length
     * split across the visible instruction lines.
     */
    private long cycleDelayMs = 5000;

    private boolean hasTileImage;

    /**
     * True in the default flow. There the two fixed instruction lines are shown and the text waits
     * for the video before fading in; otherwise the activity's own instructions are shown at once.
     */
    private boolean isDefaultFlow;
    /**
     * Set while the video is paused, so lockFlow pauses it only once and unlockFlow restarts it
     * only once per pause.
     */
    private boolean flowLocked;

    private int highlightTextColor;
    private int dimTextColor;

    /**
     * Starts playback with videoListener. onCreateView and unlockFlow post it with a 1000 ms
     * delay.
     */
    private Runnable videoListenerTask = new Runnable() {
        @Override
        public void run() {
            ((AddTileActivity) getHostActivity()).playVideo(videoListener);

        }

    };

    private VideoListener videoListener = new VideoListener() {
        @Override
        public void onVideoReady() {
            // Only the default flow waits for the video before fading the text in; the other flow
            // fades it in from onCreateView and resetInfoViews.
            if (isDefaultFlow){
                fadeInInfoText();
            }
            spinner.setVisibility(View.GONE);
        }

        @Override
        public void onDurationReady(long duration) {
            // Spreads one video run over the visible lines. For example, a 9000 ms duration with
            // three visible lines gives 3000 ms per line. A duration of 0 or less keeps the
            // previous delay.
            if (duration > 0) {
                int numberOfInfoScreens = 0;
                if (infoText1.getVisibility() == View.VISIBLE) {
                    numberOfInfoScreens++;
                }
                if (infoText2.getVisibility() == View.VISIBLE) {
                    numberOfInfoScreens++;
                }
                if (infoText3.getVisibility() == View.VISIBLE) {
                    numberOfInfoScreens++;
                }
                cycleDelayMs = duration / numberOfInfoScreens;
            }
        }

        @Override
        public void onVideoLooped() {
            // Each loop restarts the highlight cycle from the first line, which keeps the text in
            // step with the video.
            handler.post(cycleTextOneRunnable);
        }
    };

    /**
     * The flag makes repeated calls harmless: only the first call after an unlock pauses the
     * video.
     */
    private void lockFlow(){
        if (!flowLocked){
            ((AddTileActivity) getHostActivity()).pauseVideo();
            flowLocked = true;
        }
    }

    /**
     * Only a call that follows a lock posts the start. It uses the same 1000 ms delay as the first
     * start in onCreateView.
     */
    private void unlockFlow(){
        if (flowLocked){
            handler.postDelayed(videoListenerTask, 1000);
            flowLocked = false;
        }
    }

    RelativeLayout infoTextRelative;

    TextView titleText;

    TextView infoText1;

    TextView infoText2;

    TextView infoText3;

    TextView txtDontHaveTile;

    View spinner;
    /**
     * Holds the most recent color animation; each call to animateTextColors replaces it.
     */
    private AnimatorSet textAnimatorSet;

    /**
     * First step of the cycle. It highlights line one and dims whichever later line was last
     * highlighted: line three when shown, else line two. It then schedules step two. The isAdded
     * check ends the chain once the fragment is detached.
     */
    private Runnable cycleTextOneRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded() && infoText1.getVisibility() == View.VISIBLE) {
                if (infoText3.getVisibility() == View.VISIBLE){
                    animateTextColors(infoText1, infoText3);
                }else if (infoText2.getVisibility() == View.VISIBLE){
                    animateTextColors(infoText1, infoText2); ;
                }
                handler.postDelayed(cycleTextTwoRunnable, cycleDelayMs);
            }
        }
    };

    /**
     * Cross-fades text colors over 500 ms. The first view goes from the dim color to the highlight
     * color while the second goes the other way, both at once in one AnimatorSet.
     */
    public void animateTextColors(TextView shouldFadeIn, TextView shouldFadeOut){
        ObjectAnimator alphaText1 = ObjectAnimator.ofObject(shouldFadeIn, "textColor", new ArgbEvaluator(), dimTextColor, highlightTextColor);
        alphaText1.setDuration(500);
        ObjectAnimator alphaText2 = ObjectAnimator.ofObject(shouldFadeOut, "textColor", new ArgbEvaluator(), highlightTextColor, dimTextColor);
        alphaText2.setDuration(500);

        textAnimatorSet = new AnimatorSet();
        textAnimatorSet.playTogether(alphaText1, alphaText2);
        textAnimatorSet.start();
    }

    /**
     * Highlights line two and dims line one. It goes on to step three only when line three is
     * shown; with two lines the chain stops here until the next video loop posts step one.
     */
    private Runnable cycleTextTwoRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded() && infoText2.getVisibility() == View.VISIBLE) {
                animateTextColors(infoText2, infoText1);
                if (infoText3.getVisibility() == View.VISIBLE){
                    handler.postDelayed(cycleTextThreeRunnable, cycleDelayMs);
                }
            }
        }
    };

    /**
     * Last step: highlights line three and dims line two. It schedules nothing, so the cycle
     * restarts only from onVideoLooped.
     */
    private Runnable cycleTextThreeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                animateTextColors(infoText3, infoText2);
            }
        }
    };

    /**
     * Click target for the no-tile link. A tap is ignored while the link is hidden, even one that
     * reaches it through the widened touch area. Otherwise it opens the checkout dialog and logs
     * the shop visit.
     */
    public void showTileSite() {
        if (txtDontHaveTile.getVisibility() == View.VISIBLE) {
            checkoutDialog.show();
            ((AddTileActivity) getHostActivity()).getAnalyticsDelegate().logShopClicked();
            ((AddTileActivity) getHostActivity()).getPurchaseDelegate().onShopOpened();
        }
    }

    /**
     * Set by showActivationPrompt and read by AddTileRunnable's analytics and by
     * onActivationFailed.
     */
    private String tileUuid;
    private String firmwareVersion;

    /**
     * Created in onCreate, before onCreateView posts to it. Every delayed task of this fragment
     * runs on it.
     */
    private Handler handler;
    private AddTileRunnable addTileTask;

    /**
     * Restarts the BLE service while the fragment is attached. startAddTile schedules it 30000 ms
     * ahead, and the activation and upload-failure callbacks remove it.
     */
    private Runnable bleServiceRunnable = new Runnable() {
        @Override
        public void run() {
            if (isViewAttached()) {
                getHostActivity().startService(BleUtils.getRestartServiceIntent(getHostActivity()));
            }
        }
    };
    /**
     * Maps adapter state changes to onBluetoothStateChanged: STATE_OFF passes true and STATE_ON
     * passes false. The transitional states and the ERROR default are ignored.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        onBluetoothStateChanged(true);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        onBluetoothStateChanged(false);
                        break;
                }
            }
        }
    };

    /**
     * Kept in a field because Picasso holds its Target only weakly; a local variable could be
     * collected before the bitmap arrives.
     */
    private Target bitmapTarget;

    /**
     * Cleared at the start of each add and checked by checkActivationStatus to decide whether to
     * show the timeout.
     */
    private boolean tileActivated;

    private Dialog monoActionDialog;
    private WebDialog checkoutDialog;

    /**
     * Every 20000 ms, tries to show the action dialog while the account has tiles and none is
     * being activated, then reschedules itself. The loop ends only when removeAllCallbacks drops
     * it.
     */
    private Runnable checkDialogRunnable = new Runnable() {
        @Override
        public void run() {
            boolean hasTiles = ((AddTileActivity) getHostActivity()).getTilesDelegate().hasTiles();
            boolean isActivatingTile = ((AddTileActivity) getHostActivity()).getTilesDelegate().isActivatingTile();
            if (hasTiles && !isActivatingTile) {
                showActionDialog();
            }
            handler.postDelayed(checkDialogRunnable, 20000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The checkout url depends on the product and on whether the account already has tiles.
        String product = ((AddTileActivity) getHostActivity()).getCheckoutDelegate().getProduct();
        boolean hasTilesInAccount = !((AddTileActivity) getHostActivity()).getTilesDelegate().getTiles().isEmpty();
        String url = ((AddTileActivity) getHostActivity()).getUrlDelegate().getCheckoutUrl(product, hasTilesInAccount);
        checkoutDialog = new CheckoutWebDialog(getHostActivity(), url, getString(R.string.url_success_return), new WebDialog.UrlListener() {
            @Override
            public void onUrlLoaded(String url) {
                // A purchase is logged when the loaded page is the order confirmation page or its
                // query has ordercompleted set to 1.
                String ordercompleted = NetworkUtils.getQueryParameter(url, "ordercompleted");
                if ("https://www.shop.example/order-confirmation".equals(url) || "1".equals(ordercompleted)) {
                    if (isViewAttached()) {
                        ((AddTileDelegate) getHostActivity()).getAnalyticsDelegate().logPurchase(AnalyticsDelegate.PurchaseScreen.ACTIVATION);
                    }
                }
            }
        });
        checkoutDialog.show();
        // The handler must exist here, because onCreateView posts to it right after.
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                checkoutDialog.dismiss();
            }
        });
        isDefaultFlow = ((AddTileActivity) getHostActivity()).getFlowToGoThrough() == AddTileActivity.FlowToGoThrough.DEFAULT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_tile_info_video, container, false);
        // Binds the view fields; nothing below may touch them before this.
        new AddTileInfoVideoFragment$$ViewInjector<AddTileInfoVideoFragment>().inject(this, view);

        highlightTextColor = ViewUtils.getColor(getContext(), R.color.primary_blue);
        dimTextColor = ViewUtils.getColor(getContext(), R.color.dark_text);

        // The default flow shows the two fixed lines and the no-tile link. The custom-flow branch
        // further down sets these again.
        if (isDefaultFlow) {
            infoText1.setVisibility(View.VISIBLE);
            infoText2.setVisibility(View.VISIBLE);
            txtDontHaveTile.setVisibility(View.VISIBLE);
        } else {
            txtDontHaveTile.setVisibility(View.GONE);
        }

        // Line one starts highlighted, which is why fadeInInfoText begins the cycle at step two.
        infoText1.setTextColor(highlightTextColor);
        infoText2.setTextColor(dimTextColor);

        // With Bluetooth off the video is not started here. It starts only after the adapter turns
        // on, through onBluetoothStateChanged and unlockFlow.
        if (BleUtils.isBluetoothEnabled(getHostActivity())) {
            handler.postDelayed(videoListenerTask, 1000);
        }
        handler.postDelayed(checkDialogRunnable, 20000);

        if (txtDontHaveTile.getVisibility() == View.VISIBLE) {
            // enlarge the touch area of the link around its text
            final View parentView = (View) txtDontHaveTile.getParent();
            final int horizontalPadding = (int) getResources().getDimension(R.dimen.default_text_padding);
            final int verticalPadding = (int) getResources().getDimension(R.dimen.big_text_padding);
            // Posted so the hit rectangle is read after layout; before layout it would be empty.
            parentView.post(new Runnable() {
                @Override
                public void run() {
                    // onDestroyView may have reset the views before this posted task runs.
                    if (txtDontHaveTile == null || parentView == null) {
                        return;
                    }
                    Rect rect = new Rect();
                    txtDontHaveTile.getHitRect(rect);
                    rect.top -= verticalPadding;
                    rect.left -= horizontalPadding;
                    rect.bottom += verticalPadding;
                    rect.right += horizontalPadding;
                    parentView.setTouchDelegate(new TouchDelegate(rect, txtDontHaveTile));
                }
            });
        }
        ((AddTileActivity) getHostActivity()).getTilesDelegate().registerActivationListener(this);

        if (!isDefaultFlow){
            AddTileActivity activity = (AddTileActivity) getHostActivity();
            txtDontHaveTile.setVisibility(View.GONE);
            // Instruction i goes to line i+1, and every index from 2 up goes to line three. With
            // four instructions, line three ends up showing the fourth.
            for (int i = 0; i<activity.getActivationInstructions().length; i++){
                TextView shouldUse;
                switch (i){
                    case 0:
                        shouldUse = infoText1;
                        break;
                    case 1:
                        shouldUse = infoText2;
                        break;
                    default:
                        shouldUse = infoText3;
                        break;
                }
                shouldUse.setText(activity.getActivationInstructions()[i]);
                shouldUse.setVisibility(View.VISIBLE);
            }
            // The custom flow fades the text in at once instead of waiting for onVideoReady.
            fadeInInfoText();
        }else {
            txtDontHaveTile.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Fades the container in over 1000 ms. Because line one is already highlighted, it schedules
     * step two of the cycle.
     */
    private void fadeInInfoText() {
        ViewUtils.fadeIn(infoTextRelative, 1000).start();
        handler.postDelayed(cycleTextTwoRunnable, cycleDelayMs);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on the application context; onStop unregisters on the same context, so the
        // two calls must stay paired.
        final IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        getHostActivity().getApplicationContext().registerReceiver(bluetoothStateReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getHostActivity().getApplicationContext().unregisterReceiver(bluetoothStateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!LocationUtils.isLocationEnabled(getContext())) {
            ((BaseActivity)getHostActivity()).showLocationPrompt(true);
        }

        boolean btEnabled = BleUtils.isBluetoothEnabled(getHostActivity());
        ((AddTileActivity) getHostActivity()).getTileTypeDelegate().startActivationListening(this);

        // The view reset runs on a later pass of the handler's queue, after onResume returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                resetInfoViews();
            }
        });

        // Resumes the video if onPause locked it. onBluetoothStateChanged then applies the current
        // adapter state and pauses again when Bluetooth is off.
        unlockFlow();
        onBluetoothStateChanged(!btEnabled);

        if (isAdded()) {
            getHostActivity().startService(BleUtils.getStartServiceIntent(getHostActivity()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops pending steps before pausing, so no highlight or dialog task runs while the screen
        // is hidden.
        removeAllCallbacks();
        ((AddTileActivity) getHostActivity()).getTileTypeDelegate().stopActivationListening();
        lockFlow();
        resetInfoViews();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBarView) {
        super.setupActionBar(actionBarView);
        actionBarView.setActionBarTitle(getString(R.string.action_bar_title_select_your_tile));
    }

    @Override
    public void onDestroyView() {
        // Pending tasks touch views, so they are dropped before the views are released below.
        removeAllCallbacks();
        ViewUtils.dismissSafely(checkoutDialog);
        if (isAdded()) {
            ((AddTileActivity) getHostActivity()).getTilesDelegate().unregisterActivationListener(this);
            ((AddTileActivity) getHostActivity()).releaseVideo();
        }
        super.onDestroyView();
        // Fields are cleared only after super.onDestroyView, so nothing that runs during it finds
        // them null.
        new AddTileInfoVideoFragment$$ViewInjector<AddTileInfoVideoFragment>().reset(this);
    }

    /**
     * Removes the queued text steps one and two, the video start, the dialog check and the BLE
     * restart. The null check covers a call before onCreate has created the handler.
     */
    public void removeAllCallbacks() {
        if (handler != null) {
            handler.removeCallbacks(cycleTextOneRunnable);
            handler.removeCallbacks(cycleTextTwoRunnable);
            handler.removeCallbacks(videoListenerTask);
            handler.removeCallbacks(checkDialogRunnable);
            handler.removeCallbacks(bleServiceRunnable);
        }
    }

    /**
     * Shows the action dialog only when the fragment is attached, when the dialog is not already
     * up, and when the checkout dialog exists and is hidden. This keeps it from opening over
     * either dialog.
     */
    public void showActionDialog() {
        if (!isViewAttached()) {
            return;
        }
        if (monoActionDialog != null && monoActionDialog.isShowing()) {
            return;
        }
        if (checkoutDialog == null || checkoutDialog.isShowing()) {
            return;
        }
        monoActionDialog = new MonoActionDialog(getHostActivity(), R.string.where_did_it_go, R.string.id_like_to_buy_a_new_tile, R.string.i_will_look_for_it, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        monoActionDialog.show();
    }

    /**
     * true shows the turn-on prompt in line one, hides lines two and three and the spinner, pauses
     * the video and shows the no-tile link. false prepares and resumes the video, shows the
     * spinner and restores the instructions. Both paths end by fading the text in.
     */
    private void onBluetoothStateChanged(boolean bluetoothOff) {
        if (bluetoothOff) {
            lockFlow();
            titleText.setVisibility(View.VISIBLE);
            infoText1.setText(R.string.please_turn_on_bt_and_allow_location);
            infoText1.setGravity(Gravity.CENTER);
            infoText2.setVisibility(View.GONE);
            infoText3.setVisibility(View.GONE);
            txtDontHaveTile.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
        } else {
            ((AddTileActivity) getHostActivity()).prepareVideo();
            unlockFlow();
            String[] instructions = ((AddTileTypeListener)getHostActivity()).getActivationInstructions();
            infoText2.setVisibility(View.VISIBLE);
            infoText1.setGravity(Gravity.START);

            titleText.setVisibility(View.GONE);
            txtDontHaveTile.setVisibility(View.GONE);
            spinner.setVisibility(View.VISIBLE);

            // The default flow, or a flow without instructions, shows the fixed hold message.
            // Otherwise the first instruction goes to line one, and line three comes back only
            // with more than two instructions.
            if (isDefaultFlow || instructions.length == 0){
                infoText1.setText(R.string.connect_tile_please_hold);
            }else {
                if (isAdded()){
                    infoText1.setText(instructions[0]);
                }
                if (instructions.length > 2){
                    infoText3.setVisibility(View.VISIBLE);
                }
            }
            infoText2.setVisibility(View.VISIBLE);
        }
        fadeInInfoText();
    }

    @Override
    public void showActivationPrompt(String tileUuid, String firmwareVersion, String hardwareVersion, String modelId) {
        if (!isViewAttached()) {
            return;
        }
        ((AddTileActivity) getHostActivity()).getTileTypeDelegate().setActivationInfo(tileUuid, firmwareVersion, hardwareVersion, modelId);
        ((AddTileActivity) getHostActivity()).getAnalyticsDelegate().logActivationPrompt(((AddTileActivity) getHostActivity()).getTileTypeDelegate().getTileType(), tileUuid, firmwareVersion, modelId);
        // Kept for AddTileRunnable's analytics and for onActivationFailed, which proceeds only
        // when tileUuid is set.
        this.tileUuid = tileUuid;
        this.firmwareVersion = firmwareVersion;
    }

    private void startAddTile(final String tileId) {
        if (!isViewAttached()) {
            return;
        }
        // A selected tile id means an existing tile is being replaced, and its image is copied for
        // the new one. Null takes the new-tile branch below.
        final String tileName = ((AddTileActivity) getHostActivity()).getTilesDelegate().getSelectedTileId();
        tileActivated = false;
        // If nothing removes it within 30000 ms, the BLE service is restarted.
        handler.postDelayed(bleServiceRunnable, 30000);

        if (isAdded()) {
            ((AddTileActivity) getHostActivity()).loadTileImage(tileId);
        }
        if (tileName != null) {
            hasTileImage = true;
            ((AddTileActivity) getHostActivity()).showActivatingTile(getString(R.string.add_tile_image));
            final Tile tile = ((AddTileDelegate) getHostActivity()).getTilesDelegate().getTileById(tileName);
            final File imageFile = FileUtils.createImageFile(getHostActivity());
            bitmapTarget = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The bitmap is saved at quality 100 off the main thread. The pair carries the
                    // save result and the file back to onResult on the UI thread.
                    Async.run(new Async.DoInBg() {
                        @Override
                        public Object doInBackground() {
                            return new Pair<>(FileUtils.saveBitmap(bitmap, imageFile, 100), imageFile);
                        }
                    }).then(new Async.AfterInUi() {
                        @Override
                        public void onResult(Object obj) {
                            Pair<Boolean, File> result = (Pair<Boolean, File>) obj;
                            Boolean success = result.first;
                            File localFile = result.second;
                            if (success) {
                                addTileTask = new AddTileRunnable(tile.getName(), localFile);
                                // The host may be gone by the time the save finishes; then the
                                // task is created but not run.
                                if (getHostActivity() != null) {
                                    addTileTask.run();
                                    addTileTask = null;
                                }
                            } else if (getHostActivity() != null) {
                                Toast.makeText(getHostActivity(), R.string.oops_something_went_wrong_server, Toast.LENGTH_SHORT).show();
                                finishWithFailure();
                            }
                        }
                    }).execute();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    if (isViewAttached()) {
                        Toast.makeText(getHostActivity(), R.string.oops_something_went_wrong_server, Toast.LENGTH_SHORT).show();
                        finishWithFailure();
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }

            };
            // Without an image url, the generic tile drawable is loaded instead.
            if (tile.getImageUrl() != null) {
                Picasso.with(getHostActivity()).load(tile.getImageUrl()).into(bitmapTarget);
            } else {
                Picasso.with(getHostActivity()).load(R.drawable.tile_unknown_generic).into(bitmapTarget);
            }
        } else {
            hasTileImage = false;
            ((AddTileActivity) getHostActivity()).showActivatingTile(getString(R.string.helper_activating_new_tile));
            // Uses the name the activity already holds. If it is empty, it picks the default tile
            // name made unique against the account's tile names and stores it back on the
            // activity.
            String newTileName = ((AddTileActivity) getHostActivity()).getTileName();
            if (TextUtils.isEmpty(newTileName)) {
                List<String> names = GeneralUtils.getNames(((AddTileActivity) getHostActivity()).getTilesDelegate().getTiles());
                newTileName = GeneralUtils.getUniqueName(((AddTileActivity) getHostActivity()).getTileTypeDelegate().getDefaultTileName(), names);
                ((AddTileActivity) getHostActivity()).setTileName(newTileName);
            }
            // A new tile has no image file, so null is passed.
            addTileTask = new AddTileRunnable(newTileName, null);
            addTileTask.run();
        }
    }

    /**
     * Sets result code 123, hides the activating overlay and finishes the activity; does nothing
     * once detached.
     */
    public void finishWithFailure() {
        if (isViewAttached()) {
            getHostActivity().setResult(123);
            ((AddTileActivity) getHostActivity()).hideActivatingTile();
            getHostActivity().finish();
        }
    }


    @Override
    public void onActivationCancelled() {
        checkActivationStatus();
    }

    @Override
    public void onActivationCompleted() {
        checkActivationStatus();
    }

    @Override
    public void onActivationFailed() {
        if (!isViewAttached()) {
            return;
        }
        // Proceeds only after showActivationPrompt has recorded a uuid. It then marks the tile
        // activated, cancels the BLE restart, reports the uuid and starts the activation
        // animation.
        if (tileUuid != null) {
            tileActivated = true;
            ((AddTileActivity) getHostActivity()).getAnalyticsDelegate().logTileActivated(tileUuid, firmwareVersion, ((AddTileActivity) getHostActivity()).getTileTypeDelegate().getTileType());

            handler.removeCallbacks(bleServiceRunnable);
            ((AddTileActivity) getHostActivity()).getTileTypeDelegate().onTileActivated(tileUuid);

            ((AddTileActivity) getHostActivity()).animateActivation(tileUuid, hasTileImage);
        }
    }

    @Override
    public void onBleServiceStarted(String tileUuid) {
        startAddTile(tileUuid);
    }

    /**
     * Both start events lead to the same add path as onBleServiceStarted.
     */
    @Override
    public void onActivationStarted(String uuid, String eventUuid) {
        startAddTile(uuid);
    }

    /**
     * Dismisses the activity's dialog. If the activity still reports an activation and no tile was
     * marked activated, the timeout path runs.
     */
    private void checkActivationStatus() {
        if (!isViewAttached()) {
            return;
        }
        ((AddTileActivity) getHostActivity()).dismissDialog();
        if (((AddTileActivity) getHostActivity()).isActivating() && !tileActivated) {
            showTimeoutAndFinish();
        }
    }

    /**
     * Guard used before host access: the fragment must be added and the host activity present.
     */
    private boolean isViewAttached() {
        return isAdded() && getHostActivity() != null;
    }

    /**
     * Shows the no-press message and hides the activating overlay. When an existing tile was being
     * replaced, it clears the selected tile id, so the next startAddTile takes the new-tile
     * branch.
     */
    private void showTimeoutAndFinish() {
        if (!isViewAttached()) {
            return;
        }
        Toast.makeText(getHostActivity(), R.string.oops_couldnt_detect_tile_button_press, Toast.LENGTH_SHORT).show();
        if (hasTileImage) {
            ((AddTileActivity) getHostActivity()).getTilesDelegate().clearSelectedTileId();
        }
        ((AddTileActivity) getHostActivity()).hideActivatingTile();
    }

    @Override
    public void onBackClicked(DynamicActionBarView actionBarView) {
        if (isAdded()) {
            getHostActivity().onBackPressed();
        }
    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView actionBarView) {
        if (isAdded()) {
            getHostActivity().finish();
        }
    }

    /**
     * Uploads a tile with its name and an optional image file through the activity, and handles
     * the result. Each failure callback cancels the pending BLE restart, logs the failure and
     * hides the activating overlay.
     */
    private class AddTileRunnable implements Runnable {
        private String tileName;
        private File imageFile;

        public AddTileRunnable(String tileName, File imageFile) {
            this.tileName = tileName;
            this.imageFile = imageFile;
        }

        @Override
        public void run() {
            if (isViewAttached()) {
                ((AddTileActivity) getHostActivity()).getAnalyticsDelegate().logAddTileStarted(firmwareVersion, tileUuid);
                ((AddTileActivity) getHostActivity()).uploadTileImage(tileName, imageFile, new AddTileListener() {

                    @Override
                    public void onSuccess() {
                        if (getHostActivity() != null) {
                        }
                    }

                    @Override
                    public void onError() {
                        if (getHostActivity() != null) {
                            handler.removeCallbacks(bleServiceRunnable);
                            ((AddTileActivity) getHostActivity()).getAnalyticsDelegate().logAddTileFailed(((AddTileActivity) getHostActivity()).getTileTypeDelegate().getTileType());
                            // On a server error, only a replaced tile ends the activity; a new
                            // tile stays on this screen after the message.
                            if (hasTileImage) {
                                Toast.makeText(getHostActivity(), R.string.oops_something_went_wrong_server, Toast.LENGTH_LONG).show();
                                finishWithFailure();
                            } else {
                                Toast.makeText(getHostActivity(), R.string.oops_couldnt_detect_tile_button_press, Toast.LENGTH_LONG).show();
                            }
                            ((AddTileActivity) getHostActivity()).hideActivatingTile();
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        if (getHostActivity() != null) {
                            handler.removeCallbacks(bleServiceRunnable);
                            ((AddTileActivity) getHostActivity()).getAnalyticsDelegate().logAddTileFailed(((AddTileActivity) getHostActivity()).getTileTypeDelegate().getTileType());
                            Toast.makeText(getHostActivity(), R.string.oops_there_was_network_error, Toast.LENGTH_LONG).show();
                            ((AddTileActivity) getHostActivity()).hideActivatingTile();
                        }
                    }

                    @Override
                    public void onSessionExpired() {
                        if (getHostActivity() != null) {
                            handler.removeCallbacks(bleServiceRunnable);
                            ((AddTileActivity) getHostActivity()).getAnalyticsDelegate().logAddTileFailed(((AddTileActivity) getHostActivity()).getTileTypeDelegate().getTileType());
                            Toast.makeText(getHostActivity(), R.string.support_token_expired_message, Toast.LENGTH_LONG).show();
                            ((AddTileActivity) getHostActivity()).hideActivatingTile();
                        }
                    }

                });
                // The upload has been handed to the activity, so the pending-task field is
                // cleared.
                addTileTask = null;
            }
        }
    }

    /**
     * The null checks cover views already cleared by reset, since onResume posts this call. It
     * restores line one highlighted and line two dim, then sets alpha 0 to hide the container
     * until a fade-in. The default flow fades in later from onVideoReady.
     */
    private void resetInfoViews() {
        if (infoText1 != null && infoText2 != null && infoTextRelative != null) {
            infoText1.setTextColor(highlightTextColor);
            infoText2.setTextColor(dimTextColor);
            infoTextRelative.setAlpha(0);
            if (!isDefaultFlow){
                fadeInInfoText();
            }
        }
    }
}
