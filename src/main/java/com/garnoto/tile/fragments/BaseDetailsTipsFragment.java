/*
 * Base for a tile details screen that shows one tip at a time. A tip is either an image card with
 * a message and an action button, or a map card; both are inflated from view stubs. showTip swaps
 * the content behind a fade-out followed by a fade-in. It tracks two keys: the tip that is on
 * screen and the tip that was requested last, so asking again for the same tip does not restart
 * the fade. Subclasses provide setupViews, which runs after both holders exist, and
 * onLocationPermissionGranted, which the permission dialog and the permission result both call.
 * Lifecycle callbacks bind and unbind the views and start or stop the scrolling background image.
 */
package com.garnoto.tile.fragments;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.dialogs.BinaryActionsDialog;
import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.listeners.PermissionDialogReciever;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.state.LocationConnectionChangedListener;
import com.garnoto.tile.managers.PhoneErrorStatesManager;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.SingleTileDetailsDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.InfiniteScrollingImageView;

public abstract class BaseDetailsTipsFragment extends BaseRemoteControlFragment {

    public static final String TAG = BaseDetailsTipsFragment.class.getName();

    PersistenceDelegate persistenceDelegate;
    ConnectionChangedListener<BleConnectionChangedListener> bleConnectionListener;
    ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionListener;
    DateProvider dateProvider;
    @BindView(R.id.frame_container) FrameLayout frameContainer;
    @BindView(R.id.view_stub_base_image_layout) ViewStub viewStubBaseImageLayout;
    @BindView(R.id.view_stub_base_map_layout) ViewStub viewStubBaseMapLayout;
    @BindView(R.id.infinite_scrolling_imageview) InfiniteScrollingImageView infiniteScrollingImageView;
    LocationPersistor locationPersistor;

    protected abstract void onLocationPermissionGranted();

    /**
     * Both are set in onCreate. tile comes from the host activity's delegate, looked up by
     * tileUuid, and the Bluetooth-and-location click handler checks it for null before using it.
     */
    protected Tile tile;
    protected String tileUuid;

    protected Handler handler;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. It covers only
     * the fragment's four bound fields, not the holders' views.
     */
    private Unbinder unbinder;

    /**
     * Rebuilt in every onCreateView from the stubs of that view, so these holders are valid only
     * while the current view exists.
     */
    BaseImageViewHolder baseImageViewHolder;
    BaseMapViewHolder baseMapViewHolder;

    /**
     * The last fade sequence started by showTip, kept so that a newer request can cancel it while
     * it is still running.
     */
    private AnimatorSet tipAnimatorSet;
    /**
     * Key of the tip whose content is on screen. It is set when the fade-out finishes, not when
     * the tip is requested. Null or empty means nothing has been shown yet, and showTip then
     * applies the first tip without animating.
     */
    private String currentTipKey;
    /**
     * The key of the latest request. It leads currentTipKey while a cross-fade runs.
     */
    private String requestedTipKey;

    private BinaryActionsDialog binaryActionsDialog;

    protected abstract void setupViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details_tips, container, false);
        // Must run before the stubs are touched, because it is what fills viewStubBaseImageLayout
        // and viewStubBaseMapLayout.
        unbinder = ButterKnife.bind(BaseDetailsTipsFragment.this, view);

        // A ViewStub can be inflated only once. Each onCreateView inflates fragment_details_tips
        // again, so every call gets fresh stubs to inflate.
        View baleImageLayout = viewStubBaseImageLayout.inflate();
        baseImageViewHolder = new BaseImageViewHolder(baleImageLayout);

        View baseMapLayout = viewStubBaseMapLayout.inflate();
        baseMapViewHolder = new BaseMapViewHolder(baseMapLayout);

        // Runs last, so subclasses can rely on both holders and all bound views existing.
        setupViews();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments that contain ARG_TILE_UUID, and a host activity that implements
        // SingleTileDetailsDelegate; otherwise the cast throws ClassCastException.
        tileUuid = getArguments().getString("ARG_TILE_UUID");
        tile = ((SingleTileDetailsDelegate)getActivity()).getTilesDelegate().getTileById(tileUuid);
        handler = new Handler();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (infiniteScrollingImageView != null) {
            infiniteScrollingImageView.stopAnimation();
        }
        // Sets the four bound fields to null. Calling it a second time throws, so this must run
        // exactly once for each onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background scroll runs only while the fragment is resumed; onPause and onDestroyView
        // stop it.
        if (infiniteScrollingImageView != null) {
            infiniteScrollingImageView.startAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (infiniteScrollingImageView != null) {
            infiniteScrollingImageView.stopAnimation();
        }
    }

    /**
     * Applies a tip's content to the views. showTip calls it either straight away or between the
     * fade-out and the fade-in.
     */
    public interface TipsTransitionListener {
        void onTransition();
    }

    // Shows the tip for the given key, cross-fading the container when another tip is showing.
    // Returns false if that tip is already the current or latest requested one.
    protected boolean showTip(final String tipKey, final TipsTransitionListener listener) {
        // First tip: the content is applied immediately at full opacity with no animation, and
        // both keys are set to this tip.
        if (TextUtils.isEmpty(currentTipKey)) {
            currentTipKey = tipKey;
            requestedTipKey = tipKey;
            listener.onTransition();
            frameContainer.setAlpha(1f);
            return true;
        }

        // The check is against requestedTipKey, not currentTipKey. Example: A is on screen and B
        // is requested, so a fade starts. Asking for B again during the fade returns false. Asking
        // for A during the fade starts a new fade back to A.
        if (!tipKey.equals(requestedTipKey)) {
            requestedTipKey = tipKey;

            // Cancelling the previous sequence stops two fade sequences from driving
            // frameContainer at the same time.
            if (tipAnimatorSet != null && tipAnimatorSet.isRunning()) {
                tipAnimatorSet.cancel();
            }

            // The two animations play one after the other, 250 ms each. The content swap therefore
            // happens 250 ms in, and the whole change takes 500 ms.
            ObjectAnimator alphaToZero = ViewUtils.fadeOut(frameContainer, 250);
            ObjectAnimator alphaToOne = ViewUtils.fadeIn(frameContainer, 250);
            alphaToZero.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The listener uses resources and views, so it is skipped if the fragment was
                    // detached during the fade. currentTipKey is updated either way.
                    if (isAdded()) {
                        listener.onTransition();
                    }
                    currentTipKey = tipKey;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            tipAnimatorSet = new AnimatorSet();
            tipAnimatorSet.playSequentially(alphaToZero, alphaToOne);
            tipAnimatorSet.start();
            return true;
        }
        // Same key as the latest request: no animation starts and the listener is not called.
        return false;
    }

    protected void showTipOrRunNow(String tipKey, TipsTransitionListener listener) {
        // When showTip declines, the listener runs immediately, which refreshes the content of the
        // requested tip without a fade, even if a fade towards that tip is still running.
        boolean showSuccessful = showTip(tipKey, listener);
        if (!showSuccessful) {
            listener.onTransition();
        }
    }

    protected void showErrorTip(PhoneErrorStatesManager.PhoneServicesError phoneError, TileStateDelegate.TileState tileState) {
        // The enum constant's name is used as the tip key, so each error maps to one tip and
        // repeated calls with the same error do not fade again. An error value without a case
        // changes nothing.
        final String tipKey = phoneError.name();
        switch (phoneError) {
            case NO_BLE:
                showTip(tipKey, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();
                        setTipDrawable(R.drawable.tile_ble_off);
                        // The dimension is already converted to pixels, so the size is set with
                        // COMPLEX_UNIT_PX to avoid scaling it a second time.
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                getResources().getDimensionPixelSize(R.dimen
                                        .details_text_size_title));

                        baseImageViewHolder.txtInfo.setText(R.string.cant_find_tile_if_bluetooth_off);
                        baseImageViewHolder.btnInfo.setText(R.string.turn_bluetooth_on);
                        baseImageViewHolder.btnInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getDefaultAdapter() returns null on devices that have no
                                // Bluetooth, so it is checked on every click.
                                if (BluetoothAdapter.getDefaultAdapter() != null) {
                                    BluetoothAdapter.getDefaultAdapter().enable();
                                }
                            }
                        });

                    }
                });
                break;

            case NO_LOCATION:
                showTip(tipKey, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();
                        setTipDrawable(R.drawable.tile_loci_off);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                getResources().getDimensionPixelSize(R.dimen
                                        .details_text_size_title_epic));

                        baseImageViewHolder.txtInfo.setText(R.string.cant_locate_on_map_if_location_off);
                        baseImageViewHolder.btnInfo.setText(R.string.turn_location_on);
                        baseImageViewHolder.btnInfo.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("NewApi")
                            @Override
                            public void onClick(View v) {
                                // The click does something only while location permission is
                                // missing. If permission is already granted, this handler does
                                // nothing.
                                if (!LocationUtils.hasLocationPermission(getActivity())) {
                                    // The dialog's callbacks work as follows: a selection calls
                                    // onLocationPermissionGranted directly, the shown dialog is
                                    // stored in binaryActionsDialog and displayed, and dismissing
                                    // it asks the system for the location permissions.
                                    GeneralUtils.showPermissionDialog(BaseDetailsTipsFragment.this,
                                            R.string.enable_location, R.string
                                                    .location_needs_to_be_enabled_on_tile, R.string.go_to_settings,
                                            2131821236,
                                            ACCESS_FINE_LOCATION, new PermissionDialogReciever() {
                                                @Override
                                                public void onPermissionResult(String selection) {
                                                    onLocationPermissionGranted();
                                                }

                                                @Override
                                                public void onDialogShown(BinaryActionsDialog binaryActionsDialog) {
                                                    BaseDetailsTipsFragment.this.binaryActionsDialog = binaryActionsDialog;
                                                    BaseDetailsTipsFragment.this.binaryActionsDialog.show();
                                                }

                                                @Override
                                                public void onPermissionDialogDismissed() {
                                                    // Request code 601 must match the check in
                                                    // onRequestPermissionsResult, or the grant is never
                                                    // passed on to onLocationPermissionGranted.
                                                    requestPermissions(GeneralUtils.toPermissionArray(TileConstants.LOCATION_PERMISSIONS), 601);
                                                }
                                            });
                                }
                            }
                        });
                    }
                });
                break;

            case NO_BLE_AND_NO_LOCATION:
                showTip(tipKey, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();
                        setTipDrawable(R.drawable.tile_bl_off);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                getResources().getDimensionPixelSize(R.dimen
                                        .details_text_size_title));

                        baseImageViewHolder.txtInfo.setText(R.string.cant_find_tile_or_location_on_map_if_bluetooth_and_location_off);
                        baseImageViewHolder.btnInfo.setText(R.string.turn_bluetooth_and_location_on);
                        baseImageViewHolder.btnInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (BluetoothAdapter.getDefaultAdapter() != null) {
                                    BluetoothAdapter.getDefaultAdapter().enable();
                                }
                                // Guarded because a click can arrive while getActivity() is null.
                                // The cast assumes the same delegate interface that onCreate
                                // requires.
                                if (getActivity() != null && tile != null) {
                                    ((SingleTileDetailsDelegate) getActivity()).updateTileSettings(
                                            tile.isGen1Firmware(),
                                            tile.getName(),
                                            "articles/217069598-How-to-Turn-Location-Services-On-or-Off-on-your-phone-or-tablet?app=1", true);
                                }
                            }
                        });
                    }
                });
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Walks permissions and grantResults together by index. The first granted
        // ACCESS_FINE_LOCATION calls onLocationPermissionGranted once and returns. Any other
        // request code gets only the super call.
        if (requestCode == 601) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onLocationPermissionGranted();
                    return;
                }
            }
        }
    }

    /**
     * Each of these three setters fills either the image or the background of imgTip and clears
     * the other, so content left over from an earlier tip cannot show through.
     */
    protected void setTipDrawable(int resId) {
        baseImageViewHolder.imgTip.setImageDrawable(ViewUtils.getDrawable(getContext(), resId));
        baseImageViewHolder.imgTip.setBackground(null);
    }

    protected void setBackgroundResource(int backgroundResId) {
        baseImageViewHolder.imgTip.setImageDrawable(null);
        baseImageViewHolder.imgTip.setBackgroundResource(backgroundResId);
    }

    protected void setImageResource(int imageResId) {
        baseImageViewHolder.imgTip.setImageResource(imageResId);
        baseImageViewHolder.imgTip.setBackground(null);
    }


    /**
     * Holds the image card. show() and hide() set the root and the three content views together.
     */
    public static class BaseImageViewHolder {
        @BindView(R.id.animating_view) FrameLayout animatingView;
        @BindView(R.id.img_tip) AppCompatImageView imgTip;
        @BindView(R.id.txt_info) TextView txtInfo;
        @BindView(R.id.btn_info) TextView btnInfo;
        View rootView;

        public BaseImageViewHolder(View itemView) {
            // Binding throws if the inflated layout lacks any of the four ids.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }

        /**
         * The children are set as well as the root, so show() makes the content views visible
         * again even if other code hid them.
         */
        public void show() {
            rootView.setVisibility(View.VISIBLE);
            imgTip.setVisibility(View.VISIBLE);
            txtInfo.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.VISIBLE);
        }

        public void hide() {
            rootView.setVisibility(View.GONE);
            imgTip.setVisibility(View.GONE);
            txtInfo.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the map card. Only its root's visibility is changed. The constructor makes it visible,
     * so it stays shown until a tip calls hide().
     */
    public static class BaseMapViewHolder {
        @BindView(R.id.frame_map) FrameLayout frameMap;
        @BindView(R.id.view_map_overlay) View viewMapOverlay;
        @BindView(R.id.txt_map_info) TextView txtMapInfo;
        @BindView(R.id.txt_location) TextView txtLocation;
        @BindView(R.id.txt_status) TextView txtStatus;
        View rootView;

        public BaseMapViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            this.rootView.setVisibility(View.VISIBLE);
        }

        public void show() {
            rootView.setVisibility(View.VISIBLE);
        }

        public void hide() {
            rootView.setVisibility(View.GONE);
        }
    }
}
