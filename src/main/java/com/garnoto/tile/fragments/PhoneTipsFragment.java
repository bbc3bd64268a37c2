/*
 * Shows phone-related tips in a tile details screen and switches the tip content as the tip state
 * changes. onCreate builds a PhoneTipStateManager for the current tile, but only if a tile is set.
 * The manager takes the injected collaborators, so injection must already have run. The fragment
 * listens for tip-state changes only between onResume and onPause, and detaches the manager from
 * tiles when its view is destroyed. Each change re-reads the tile from the activity and fills the
 * shared image holder with a drawable, text, text size and button action for that state. A layout
 * pass is then posted.
 */
package com.garnoto.tile.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.managers.PhoneTipStateManager;
import com.garnoto.tile.responsibilities.SingleTileDetailsDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.responsibilities.TipStateDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.LocalizationUtils;

import java.util.Random;

public class PhoneTipsFragment extends BaseDetailsTipsFragment implements TipStateDelegate.TipStateListener {

    public static final String TAG = "com.garnoto.tile.fragments.PhoneTipsFragment";

    /**
     * Stays null when no tile was known at onCreate, which is why every lifecycle method checks it
     * before use.
     */
    PhoneTipStateManager phoneTipStateManager;

    /**
     * Injected, then handed to the manager in onCreate; not used directly here.
     */
    TileLocationListeners locationListeners;

    TilesListeners tilesListeners;

    /**
     * The uuid goes into the arguments Bundle rather than a constructor parameter, so it survives
     * the framework re-creating the fragment.
     */
    public static PhoneTipsFragment newInstance(String tileUuid) {
        Bundle args = new Bundle();
        args.putString("ARG_TILE_UUID", tileUuid);
        PhoneTipsFragment fragment = new PhoneTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede building the manager, because dateProvider, persistenceDelegate, the
        // connection listeners and the other fields passed to it are filled here.
        getAppComponent().inject(this);
        if (tile != null) {
            BaseActivity activity = ((BaseActivity) getActivity());
            phoneTipStateManager = new PhoneTipStateManager(
                    activity, activity.getTilesDelegate(),
                    tile.getTileUuid(), dateProvider, persistenceDelegate,
                    bleConnectionListener, locationConnectionListener,
                    remoteControlStateMachineManager, locationPersistor,
                    locationListeners, tilesListeners);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (phoneTipStateManager != null && tile != null) {
            // Registration is paired with the unregister in onPause, so tip callbacks only arrive
            // while the fragment is in the foreground.
            phoneTipStateManager.registerListener(this);
        }
    }

    @Override
    public void onPause() {
        if (phoneTipStateManager != null) {
            phoneTipStateManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (phoneTipStateManager != null) {
            // Runs on view destruction rather than onPause, so the manager's tile subscriptions
            // outlive a pause but not the view.
            phoneTipStateManager.unregisterFromTiles();
        }
    }

    @Override
    protected void onLocationPermissionGranted() {
        if (phoneTipStateManager != null) {
            // Tells the manager that the location feature is now usable once permission arrives;
            // does nothing if no manager was built.
            phoneTipStateManager.setLocationFeatureEnabled(true);
        }
    }

    @Override
    public void onTipStateChanged(final TipStateDelegate.TipState tipState, final TileStateDelegate.TileState tileState) {
        if (tile != null) {
            // Re-fetched by uuid on every change so the click handlers below see the activity's
            // current tile object, not the one captured at creation.
            tile = ((SingleTileDetailsDelegate)getActivity()).getTilesDelegate().getTile(tileUuid);
            getResources();
            String tipName = tipState.name();
            // States not listed here leave the current tip untouched, though the relayout below
            // still runs.
            switch (tipState) {
                case MAKE_CHANGES_LOST_MODE:
                    // Lost-mode-on tip: lock icon, normal-size text and a "make changes" button;
                    // unlike the other cases it goes through showTipOrRunNow.
                    showTipOrRunNow(tipName, new TipsTransitionListener() {
                        @Override
                        public void onTransition() {
                            baseImageViewHolder.show();
                            baseMapViewHolder.hide();
                            setTipDrawable(R.drawable.ic_tip_lock);
                            baseImageViewHolder.txtInfo.setText(R.string.lost_mode_turned_on);
                            baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimensionPixelSize(R.dimen.tip_content_normal));
                            baseImageViewHolder.btnInfo.setText(R.string.make_changes);
                            baseImageViewHolder.btnInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Guarded because the click can arrive after the fragment
                                    // detached, when getActivity returns null.
                                    if (getActivity() != null && tile != null) {
                                        ((SingleTileDetailsDelegate) getActivity()).setTileImageUrl(tile.getTileUuid());
                                    }
                                }
                            });
                        }
                    });
                    break;
                case LOST_MODE:
                    // Lost-mode suggestion tip: same lock layout as above, with different text and
                    // button label.
                    showTip(tipName, new TipsTransitionListener() {
                        @Override
                        public void onTransition() {
                            baseImageViewHolder.show();
                            baseMapViewHolder.hide();
                            setTipDrawable(R.drawable.ic_tip_lock);
                            baseImageViewHolder.txtInfo.setText(R.string.lost_mode_tip);
                            baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimensionPixelSize(R.dimen.tip_content_normal));
                            baseImageViewHolder.btnInfo.setText(R.string.lost_mode);
                            baseImageViewHolder.btnInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (getActivity() != null && tile != null) {
                                        ((SingleTileDetailsDelegate) getActivity()).setTileImageUrl(tile.getTileUuid());
                                    }
                                }
                            });
                        }
                    });
                    break;
                case CURRENT_PHONE:
                    showTip(tipName, new TipsTransitionListener() {
                        @Override
                        public void onTransition() {
                            // The text chosen below depends on which frame was picked: frame1
                            // shows tip b, any other frame shows tip a.
                            int imageId = pickTipImage();
                            baseImageViewHolder.show();
                            baseMapViewHolder.hide();
                            setBackgroundResource(imageId);
                            // The cast relies on the resource just set being an animation list;
                            // start() is needed because such a background does not play by itself.
                            AnimationDrawable frameAnimation = (AnimationDrawable)baseImageViewHolder.imgTip.getBackground();
                            frameAnimation.start();
                            if (imageId == R.drawable.pic_tip_phoneleft_frame1) {
                                baseImageViewHolder.txtInfo.setText(
                                        R.string.ring_phone_left_in_kitchen_tip_b);
                            } else {
                                baseImageViewHolder.txtInfo.setText(R.string.ring_phone_left_in_kitchen_tip_a);
                            }
                            baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimensionPixelSize(R.dimen.tip_content_large));
                            baseImageViewHolder.btnInfo.setText(R.string.learn_more);
                            baseImageViewHolder.btnInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (getActivity() != null && tile != null) {
                                        // A relative article path with true as the last argument,
                                        // whereas RING_OTHER passes a fully formatted address with
                                        // false.
                                        String link = "articles/123456789-How-can-I-Find-My-Phone-?app=1";
                                        ((SingleTileDetailsDelegate) getActivity()).updateTileSettings(tile.isGen1Firmware(), tile.getName(),
                                                link, true);
                                    }
                                }
                            });
                        }
                    });
                    break;
                case RING_OTHER:
                    showTip(tipName, new TipsTransitionListener() {
                        @Override
                        public void onTransition() {
                            baseImageViewHolder.show();
                            baseMapViewHolder.hide();
                            setTipDrawable(R.drawable.ic_tips_ring_launcher_icon);
                            baseImageViewHolder.txtInfo.setText(R.string.have_another_phone);
                            baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimensionPixelSize(R.dimen.tip_content_normal));
                            baseImageViewHolder.btnInfo.setText(R.string.learn_more);
                            baseImageViewHolder.btnInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (getActivity() != null && tile != null) {

                                        // The current target locale is substituted for %s in the
                                        // query string.
                                        String targetLocal = LocalizationUtils.getTargetLocale();
                                        String link = String.format("https://www.finder.example/find-your-phone?" +
                                                "inapp=1&targetlocale=%s", targetLocal);
                                        ((SingleTileDetailsDelegate) getActivity()).updateTileSettings(tile.isGen1Firmware(), tile.getName(),
                                                link, false);
                                    }
                                }
                            });
                        }
                    });
                    break;
                case PHONE_SERVICES_ERROR:
                    // The error tip is built from the manager's current phone-services error
                    // together with the tile state passed in.
                    showErrorTip(phoneTipStateManager.getPhoneServicesError(), tileState);
                    break;
            }
            // Posted so the relayout runs after the view changes made above; the null checks cover
            // the view being torn down before the runnable runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (baseImageViewHolder != null && baseImageViewHolder.txtInfo != null) {
                        baseImageViewHolder.txtInfo.requestLayout();
                    }
                }
            });
        }
    }

    /**
     * Chooses the phone-left frame from the product mix of all tiles in the activity. Each tile
     * counts as GEN1/GEN2 or as other. Mixed accounts get a coin flip between frame3 and frame1,
     * only-other accounts get frame3, and GEN-only or empty accounts get frame1. For example,
     * tiles [GEN1, X] set both flags, so either frame can appear; tiles [GEN2] always give frame1.
     */
    private int pickTipImage() {
        // Without an attached activity the cast below would fail on null, so the default frame is
        // returned instead.
        if (!isAdded()) {
            // fragment isn't attached to the activity
            return R.drawable.pic_tip_phoneleft_frame1;
        }
        boolean anyGenTile = false;
        boolean anyOtherTileType = false;
        for (Tile tile : ((BaseActivity) getActivity()).getTilesDelegate().getTiles()) {
            if (tile.isProduct("GEN1") || tile.isProduct("GEN2")) {
                anyGenTile = true;
            } else {
                anyOtherTileType = true;
            }
        }
        if (anyOtherTileType && anyGenTile) {
            // randomly pick image
            Random random = new Random();
            if (random.nextBoolean()) {
                return R.drawable.pic_tip_phoneleft_frame3;
            } else {
                return R.drawable.pic_tip_phoneleft_frame1;
            }
        } else if (anyOtherTileType) {
            return R.drawable.pic_tip_phoneleft_frame3;
        } else {
            // anyGenTile or no tiles
            return R.drawable.pic_tip_phoneleft_frame1;
        }
    }

    /**
     * Left empty; all tip views are configured in the transition listeners of onTipStateChanged.
     */
    @Override
    protected void setupViews() {
    }

}
