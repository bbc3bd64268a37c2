/*
 * Runs a multi-screen flow for adding and activating a tile. Screens are swapped in one container,
 * R.id.addActivity_frameLayout, with an activating overlay, a looping video on a TextureView and a
 * checkout dialog layered on top. onCreate binds the views and builds an AddTileTypeManager; the
 * manager's product-group count picks the path through getFlowToGoThrough, after an optional
 * verification step. Listener and delegate callbacks lead to onArchetypeSelected, which asks the
 * manager to activate, and activateTile then either shows a ring screen or finishes. The
 * activating, rotating and ringShown flags and the player fields are shared between these
 * callbacks and the animation and media-player listeners.
 */
package com.garnoto.tile.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.api.TilesApi;
import com.garnoto.tile.dialogs.CheckoutWebDialog;
import com.garnoto.tile.dialogs.WebDialog;
import com.garnoto.tile.fragments.AddPartnerTypeListFragment;
import com.garnoto.tile.fragments.AddTileInfoVideoFragment;
import com.garnoto.tile.fragments.AddTileNameFragment;
import com.garnoto.tile.fragments.AddTileTypeListFragment;
import com.garnoto.tile.fragments.ChangeEmailFragment;
import com.garnoto.tile.fragments.RingTileAfterActivationFragment;
import com.garnoto.tile.fragments.TileArchetypeListFragment;
import com.garnoto.tile.fragments.VerificationCodeFragment;
import com.garnoto.tile.listeners.AddTileTypeListener;
import com.garnoto.tile.listeners.TileArchetypeListListener;
import com.garnoto.tile.listeners.UserStatusListener;
import com.garnoto.tile.listeners.VideoListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.AddTileTypeManager;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.network.AddTileListener;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AddTileDelegate;
import com.garnoto.tile.responsibilities.AddTileTypeDelegate;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.VerificationDelegate;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ArchetypeGroup;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.NetworkUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the surface callbacks for the video view, plus the listener and delegate interfaces
 * through which the flow's steps arrive.
 */
public class AddTileActivity extends SignedInBaseActivity implements TextureView.SurfaceTextureListener, AddTileTypeListener,
        TileArchetypeListListener, UserStatusListener, AddTileDelegate, VerificationDelegate {

    public static final String TAG = AddTileActivity.class.getName();

    /**
     * Static, so it is shared by every instance of the activity. A path whose first data-source
     * setup failed stays listed, and a second failure for the same path goes straight to the
     * bundled asset instead of clearing the cache and retrying again.
     */
    private static List<String> failedVideoPaths = new ArrayList<>();

    /**
     * Set only from the EXTRA_ARCHETYPE_CODE extra. When present, animateActivation selects that
     * archetype instead of showing the list, and onArchetypeSelected keeps tileName instead of
     * making a unique name.
     */
    private String archetypeCode;
    private String tileName;

    public String getTileName() {
        return tileName;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }

    /**
     * Uploads the image for the given tile
     */
    public void uploadTileImage(String tileUuid, File imageFile, AddTileListener addTileListener) {
        TileApplication.getTileManager().uploadTileImage(tileUuid, imageFile, addTileListener);
    }

    public TilesApi getTilesApi() {
        return TileApplication.getTilesApi();
    }

    /**
     * Chosen from the manager's product groups: two or more give MULTIPLE, exactly one gives
     * SINGLE, and none, or no list, gives DEFAULT.
     */
    public enum FlowToGoThrough {
        SINGLE,
        DEFAULT,
        MULTIPLE
    }

    /**
     * Filled by AddTileActivity$$ViewInjector.inject in onCreate, so these are null until then.
     */
    FrameLayout frameLayout;
    DynamicActionBarView smartActionBar;
    View viewActivatingTile;
    TextView txtActivatingTile;
    ImageView imgTile;
    ImageView imgTileActivated;
    TextView txtTileActivated;
    TextureView videoView;
    FrameLayout frameToast;
    FrameLayout buyNowButton;

    /**
     * Caches the source chosen in prepareVideo. Null means the next preparation asks the manager
     * again and falls back to the bundled asset if the manager has none.
     */
    private Uri videoUri;
    private MediaPlayer mediaPlayer;
    private Surface videoSurface;
    /**
     * Becomes true only when the player reports prepared after a fresh surface or a play request.
     * playVideo does nothing until then, and releaseVideo and a source change in setupVideoView
     * clear it.
     */
    private boolean videoPrepared;
    /**
     * Tracks whether the activating overlay is up. Each method that shows a new screen reads it to
     * hide the overlay and stop the rotation.
     */
    private boolean activating;

    private CheckoutWebDialog checkoutDialog;

    /**
     * Keeps the rotation chain going: each finished quarter turn starts the next one only while
     * this is true.
     */
    private boolean rotating;
    private ObjectAnimator rotationAnimator;
    /**
     * Read from EXTRA_IS_GHOST. When true, a failed or errored activation keeps the activity open
     * even if a tile name was passed in.
     */
    private boolean isGhost;
    private Dialog dialog;
    private AddTileTypeManager tileTypeManager;
    //Whether the ring screen was already shown in this session
    private boolean ringShown;

    /**
     * Starts empty. prepareVideo stores the path it tries to load, and setupVideoView restarts the
     * player only when the manager's path differs from it.
     */
    private String videoPath; //can keep track of the video being shown
    /**
     * Set when the selected product has exactly one archetype group holding one archetype.
     * onArchetypeSelected then names the tile from tileName instead of making a unique name.
     */
    private boolean archetypeAutoSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_tile);
        // Views are bound before anything below reads them, for example buyNowButton in
        // showFlowStep.
        new AddTileActivity$$ViewInjector<AddTileActivity>().inject(this, getWindow().getDecorView());

        // Built before the extras are read and before showFlowStep, because getFlowToGoThrough
        // returns DEFAULT while this is still null.
        tileTypeManager = new AddTileTypeManager(getBaseContext(), getTilesApi(), getTilesDelegate(), getArchetypeStore(), getAnalyticsDelegate(), getProductStore());
        tileTypeManager.setTileTypeListener(this);

        Intent intent = getIntent();
        // The name extra wins over the archetype extra. With an archetype code, the initial name
        // is that archetype's display name, so the code must name an archetype in the store
        // because display_name is read directly.
        if (intent != null && intent.getExtras() != null) {
            if (intent.hasExtra("EXTRA_TILE_NAME")) {
                tileName = intent.getExtras().getString("EXTRA_TILE_NAME");
                isGhost = intent.getExtras().getBoolean("EXTRA_IS_GHOST", false);
            } else if (intent.hasExtra("EXTRA_ARCHETYPE_CODE")) {
                archetypeCode = intent.getExtras().getString("EXTRA_ARCHETYPE_CODE");
                Archetype archetype = getArchetypeStore().getArchetype(archetypeCode);
                tileName = archetype.display_name;
            }
        }

        // Runs only on a fresh start, so no first screen is committed again after recreation. When
        // verification is required it comes first, and showTypeSelection later leads on to
        // showFlowStep.
        if (savedInstanceState == null) {
            if (getUserManager().isVerificationRequired()) {
                Fragment fragment = new VerificationCodeFragment();
                cu().cB()
                        .a(R.id.addActivity_frameLayout, fragment, VerificationCodeFragment.TAG)
                        .commit();
            } else {
                showFlowStep();
            }
        }

        // An empty path makes any non-empty path from the manager count as new in setupVideoView.
        videoPath = "";
        // Creates the checkout dialog once here so that buyNow can show the same instance later.
        showCheckoutDialog();

        ringShown = false;
    }

    /**
     * Builds the checkout dialog with tracking parameters, shows it, and dismisses it again on the
     * next pass of the current thread's message loop. The instance is kept in checkoutDialog for
     * buyNow.
     */
    private void showCheckoutDialog() {
        String checkoutUrl = getUserManager().getCheckoutBaseUrl();
        // The carousel flag is on when the user already has at least one tile name.
        boolean carouselEnabled = !getTilesDelegate().getTileNames().isEmpty();
        String checkoutUrlWithTrackingParams = getUrlBuilder().buildCheckoutUrl(checkoutUrl, carouselEnabled);

        checkoutDialog = new CheckoutWebDialog(this, checkoutUrlWithTrackingParams, getString(R.string.purchase),
                new WebDialog.UrlListener() {
            @Override
            public void onUrlChanged(String url) {
                // A purchase is tracked when the URL equals the confirmation address exactly or
                // when its ordercompleted parameter is "1". Any other value, or a missing
                // parameter, tracks nothing.
                String orderCompleted = NetworkUtils.getQueryParameter(url, "ordercompleted");
                if ("https://www.store.example/order-confirmation".equals(url) || "1".equals(orderCompleted)) {
                    getAnalyticsDelegate().trackPurchaseScreen(AnalyticsDelegate.PurchaseScreen.ACTIVATION);
                }
            }
        });
        checkoutDialog.show();

        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                checkoutDialog.dismiss();
            }
        });
    }

    /*
     * Logic to figure out which view should be used in the screen. By default the first screen
     * shown is the video one.
     */
    public FlowToGoThrough getFlowToGoThrough() {
        // getProductGroups2 is read up to three times, so the result follows whatever the manager
        // returns at that moment. For example, a list of 3 groups gives MULTIPLE and an empty list
        // falls through to DEFAULT.
        if (tileTypeManager == null) {
            return FlowToGoThrough.DEFAULT;
        }
        if (tileTypeManager.getProductGroups2() == null) {
            return FlowToGoThrough.DEFAULT;
        } else if (tileTypeManager.getProductGroups2().size() >= 2) {
            return FlowToGoThrough.MULTIPLE;
        } else if (tileTypeManager.getProductGroups2().size() == 1) {
            return FlowToGoThrough.SINGLE;
        } else {
            return FlowToGoThrough.DEFAULT;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the user is signed in and a verification or change-email screen is still present,
        // the flow moves on to type selection. Otherwise the activity registers for sign-in
        // changes, and onPause removes that registration.
        if (getUserManager().isSignedIn()) {
            if (isVerificationShowing()) {
                showTypeSelection();
            }
        } else {
            getUserManager().addSignInListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Starts the BLE service with the flag true on every pause; the end of animateActivation
        // starts it with false.
        startService(BleUtils.buildServiceIntent(this, true));
        getUserManager().removeSignInListener(this);
    }

    @Override
    public void onBackPressed() {
        // While the archetype list is visible, back first closes its search box by restoring the
        // glass-and-title bar. The screen is left only when no search box is showing.
        Fragment f = cu().j(TileArchetypeListFragment.TAG);
        if ((f != null) && f.isVisible()) {
            DynamicActionBarView actionBarView = getActionBarView();

            EnumSet<DynamicActionBarView.ActionBarFlag> archetypeListSearchSet = actionBarView.getCurrentFormattedActionBarSet();
            if (archetypeListSearchSet.contains(DynamicActionBarView.ActionBarFlag.SEARCH_BOX)) {
                actionBarView.setActionBarFlags(EnumSet.of(DynamicActionBarView.ActionBarFlag.SEARCH_GLASS, DynamicActionBarView.ActionBarFlag.TITLE_TEXT));
                actionBarView.setActionBarTitle(getResources().getString(R.string.archetype_list_title));
            } else {
                MasterLog.logDebug(TAG, "No Archetype Set");
                super.onBackPressed();
            }
        } else if (viewActivatingTile.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
            if (buyNowButton.getVisibility() == View.GONE) { // If buy now is hidden, it should be shown if going back.
                // Only when the type list is present is the button brought back after
                // showInfoVideoScreen set it GONE; alpha is reset to 1 in case the fade left it
                // lower.
                if (cu().j(AddTileTypeListFragment.TAG) != null) {
                    buyNowButton.setAlpha(1);
                    buyNowButton.setVisibility(View.VISIBLE);
                }
            }
            getAnalyticsDelegate().trackBackNavigation();
        } else {
            MasterLog.logDebug(TAG, "Tried to cancel activation");
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player and surface, detaches from the manager and dismisses the checkout
        // dialog before the base class is destroyed; the tiles listener is cleared last.
        releaseVideo();
        tileTypeManager.removeTileTypeListener();
        ViewUtils.dismissSafely(checkoutDialog);
        super.onDestroy();
        getTilesDelegate().setTilesListener(null);
    }

    @Override
    protected boolean shouldShowToast() {
        return false;
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    /**
     * The screen change is queued through runWhenVisible, while the overlay is hidden at once if
     * activating. The AddTileNameFragment.TAG step is applied only when addToBackStack is true:
     * onArchetypeSelected passes true and animateActivation passes false.
     */
    public void showTileNameScreen(final String tileUuid, final boolean addToBackStack) {
        runWhenVisible(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction ft = cu().cB()
                        .c(R.anim.fade_in, R.anim.fade_out, R.anim.slide_left_out, R.anim.slide_left_in)
                        .b(R.id.addActivity_frameLayout, AddTileNameFragment.newInstance(tileUuid), AddTileNameFragment.TAG);
                if (addToBackStack) {
                    ft.f(AddTileNameFragment.TAG);
                }
                ft.commit();
            }
        });

        if (activating) {
            hideActivatingTile();
        }
    }

    /**
     * Shows the archetype where user has to pick what tile type they
     * bought
     */
    public void showArchetypeList() {
        // Clears the back stack first; both steps are queued through runWhenVisible. The list
        // receives the selected product's code, or GEN2 when no product is selected.
        popAllBackStack();
        runWhenVisible(new Runnable() {
            @Override
            public void run() {
                Product chosenProduct = getTileTypeDelegate().getSelectedProduct();
                String productCode = "GEN2";
                if (chosenProduct != null) {
                    productCode = chosenProduct.code;
                }
                cu().cB()
                        .n(R.anim.slide_right_in, R.anim.slide_right_out)
                        .b(R.id.addActivity_frameLayout, TileArchetypeListFragment.newInstance(productCode, false), TileArchetypeListFragment.TAG)
                        .commit();
                if (activating) {
                    hideActivatingTile();
                }
            }
        });
    }

    /**
     * Pops the whole back stack once the activity is visible
     */
    private void popAllBackStack() {
        runWhenVisible(new Runnable() {
            @Override
            public void run() {
                // Pops one entry per pass until popBackStackImmediate returns false, stopping
                // early once the activity is finishing or destroyed.
                while (!isDestroyed() && !isFinishing()) {
                    if (cu().popBackStackImmediate()) {
                        //Pops the backstack immediately
                    } else {
                        break;
                    }
                }
            }
        });
    }

    /**
     * Cross-fades the activating text and image into the activated ones over 1000 ms, with the
     * activated image tinted white. When the fade ends, the BLE service is started and, 2000 ms
     * later, the activity either finishes with result 456 or moves on by flow. DEFAULT goes to the
     * name screen, while SINGLE and MULTIPLE pick an archetype. The video is released only on that
     * non-finishing path.
     */
    public void animateActivation(final String tileUuid, final boolean finishFlow) {
        imgTileActivated.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        ObjectAnimator txtFadeOutTile = ObjectAnimator.ofFloat(txtActivatingTile, "alpha", 1f, 0f);
        ObjectAnimator imgFadeOutTile = ObjectAnimator.ofFloat(imgTile, "alpha", 1f, 0f);
        ObjectAnimator txtFadeInTile = ObjectAnimator.ofFloat(txtTileActivated, "alpha", 0f, 1f);
        ObjectAnimator imgFadeInTile = ObjectAnimator.ofFloat(imgTileActivated, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(txtFadeOutTile, imgFadeOutTile, txtFadeInTile, imgFadeInTile);
        set.setDuration(1000);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startService(BleUtils.buildServiceIntent(AddTileActivity.this, false));
                frameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finishFlow) {
                            setResult(456);
                            finish();
                        } else {
                            switch (getFlowToGoThrough()) {
                                case DEFAULT:
                                    showTileNameScreen(tileUuid, false);
                                    break;
                                case MULTIPLE:
                                case SINGLE:
                                    // If the selected product has one archetype group holding one
                                    // archetype, that archetype is chosen automatically and the
                                    // switch ends. Otherwise the archetype code from the intent is
                                    // used, or the list is shown when there is none.
                                    List<ArchetypeGroup> archetypeGroups = getTileTypeDelegate().getArchetypeGroups();
                                    if (archetypeGroups != null && archetypeGroups.size() == 1) {
                                        List<Archetype> archetypes = getArchetypeStore()
                                                .getArchetypesForGroup(archetypeGroups.get(0));

                                        if (archetypes != null && archetypes.size() == 1) {
                                            // Set before onArchetypeSelected so that the name
                                            // comes from tileName rather than a generated unique
                                            // name.
                                            archetypeAutoSelected = true;
                                            onArchetypeSelected(archetypes.get(0));
                                            break;
                                        }
                                    }

                                    if (TextUtils.isEmpty(archetypeCode)) {
                                        showArchetypeList();
                                    } else {
                                        onArchetypeSelected(getArchetypeStore().getArchetype(archetypeCode));
                                    }
                                    break;
                            }
                            releaseVideo();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Set before the animation starts, so the UUID is the result unless finishFlow later
        // replaces it with 456 and no data.
        setResult(1, new Intent().putExtra("EXTRA_TILE_UUID", tileUuid));
        set.start();
    }

    /**
     * Shows the first screen of the activation flow displaying that the tile is
     * currently being activated. A progress is shown during the process
     */
    public void showActivatingTile(String activatingTxt) {
        txtActivatingTile.setText(activatingTxt);
        viewActivatingTile.setAlpha(1);
        viewActivatingTile.setVisibility(View.VISIBLE);
        ViewUtils.fadeIn(viewActivatingTile, 500).start();
        // Rotation starts after 500 ms, matching the fade-in, with the first quarter turn from 0
        // to 90 degrees.
        viewActivatingTile.postDelayed(new Runnable() {
            @Override
            public void run() {
                rotateTile(0, 90);
            }
        }, 500);
        setActivating(true);
    }

    /**
     * Loads into imgTile, the image that rotates and then fades out during activation.
     */
    public void loadTileImage(String imageUrl) {
        getImageLoader()
                .load(null, imageUrl)
                .into(imgTile);
    }

    /**
     * Rotates the tile image in bouncing 90 degree steps while the tile is activating
     */
    private void rotateTile(final float fromAngle, final float toAngle) {
        // Each step is a new animator stored in rotationAnimator, so hideActivatingTile cancels
        // only the current step.
        rotating = true;
        rotationAnimator = ObjectAnimator.ofFloat(imgTile, "rotation", fromAngle, toAngle);
        rotationAnimator.setRepeatCount(0);
        rotationAnimator.setInterpolator(new BounceInterpolator());
        rotationAnimator.setDuration(1500);
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (rotating) {
                    // Each step begins at the previous start angle plus 90. Once the target would
                    // pass 360 the chain restarts at 0 to 90, so the steps cycle 0-90, 90-180,
                    // 180-270, 270-360 and then 0-90 again.
                    float nextNewAngle = fromAngle + 90f;
                    float nextToAngle = toAngle + 90f;
                    if (nextToAngle > 360) {
                        nextNewAngle = 0;
                        nextToAngle = 90;
                    }
                    rotateTile(nextNewAngle, nextToAngle);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rotationAnimator.start();
    }

    public void hideActivatingTile() {
        ViewUtils.fadeOut(viewActivatingTile, 500).start();
        // GONE is set only after the 500 ms fade, so onBackPressed still treats the overlay as
        // visible during the fade.
        frameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewActivatingTile.setVisibility(View.GONE);
            }
        }, 500);

        //Cancel active animation
        rotating = false;
        // rotating is cleared before cancel() because cancelling also delivers onAnimationEnd,
        // which would otherwise start the next quarter turn.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        // Resets the angle so the next activation rotates from 0.
        imgTile.setRotation(0f);

        setActivating(false);
    }

    /**
     * Tracks a cancelled verification when that screen is present, then finishes in every case.
     */
    public void cancelActivation() {
        boolean isVerifying = cu().j(VerificationCodeFragment.TAG) != null;
        boolean hasSelectedType = cu().j(AddTileTypeListFragment.TAG) != null;

        if (isVerifying) {
            getAnalyticsDelegate().trackVerificationCancelled();
        }
        finish();
    }

    /**
     * Shows the dialog built in showCheckoutDialog during onCreate.
     */
    public void buyNow() {
        getAnalyticsDelegate().trackCheckoutClicked("Activation");
        checkoutDialog.show();
    }

    @Override
    public DynamicActionBarView getActionBarView() {
        return smartActionBar;
    }

    /**
     * setupVideoView runs first, so the texture listener is attached before the info screen is
     * committed. DEFAULT and SINGLE choose between two transaction calls depending on whether
     * verification or change-email is still present. MULTIPLE adds slide animations and an extra
     * step tagged with the info fragment's tag. Afterwards the buy-now button fades out and is set
     * GONE.
     */
    private void showInfoVideoScreen() {
        setupVideoView();
        FragmentTransaction ft = cu().cB();
        switch (getFlowToGoThrough()) {
            case DEFAULT:
            case SINGLE:
                if (isVerificationShowing()) {
                    ft.b(R.id.addActivity_frameLayout, new AddTileInfoVideoFragment(), AddTileInfoVideoFragment.TAG);
                } else {
                    ft.a(R.id.addActivity_frameLayout, new AddTileInfoVideoFragment(), AddTileInfoVideoFragment.TAG);
                }
                break;
            case MULTIPLE:
                ft.n(R.anim.slide_right_in, R.anim.slide_right_out)
                        .b(R.id.addActivity_frameLayout, new AddTileInfoVideoFragment(), AddTileInfoVideoFragment.TAG)
                        .f(AddTileInfoVideoFragment.TAG);

                break;
        }
        ft.commit();

        ObjectAnimator animator = ViewUtils.fadeOut(buyNowButton, 500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                buyNowButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();

        getAnalyticsDelegate().trackInfoVideoShown();
    }

    @Override
    public void onArchetypeSelected(final Archetype archetype) {
        getAnalyticsDelegate().trackArchetypeSelected(archetype.getId());

        Archetype selectedArchetype = tileTypeManager.getSelectedArchetype();
        boolean selectedArchetypeChanged = !selectedArchetype.getId().equals(archetype.getId());

        if (selectedArchetypeChanged) {
            Set<String> tileNameSet = getTilesDelegate().getTileNames();
            List<String> tileNames = GeneralUtils.getNames(tileNameSet);
            String name = archetype.display_name;

            if (TextUtils.isEmpty(archetypeCode) && !archetypeAutoSelected) {
                name = GeneralUtils.makeUniqueName(name, tileNames);
            } else {
                name = this.tileName;
            }

            tileTypeManager.activateTile(name, archetype, new GenericCallListener() {
                @Override
                public void onSuccess() {
                    // On success the flow continues with the UUID that the manager now holds.
                    activateTile(tileTypeManager.getTileUuid(), archetype);
                }

                @Override
                public void onFailure() {
                    Toast.makeText(AddTileActivity.this, getResources().getString(R.string.invalid_name), Toast.LENGTH_LONG).show();
                    // Failure and error both show a toast. The activity closes only when it was
                    // opened with a tile name and not as a ghost; otherwise the current screen
                    // stays.
                    if (!TextUtils.isEmpty(tileName) && !isGhost) {
                        finish();
                    }
                }

                @Override
                public void onError() {
                    Toast.makeText(AddTileActivity.this, getResources().getString(R.string.error_was_ocurred), Toast.LENGTH_LONG).show();
                    if (!TextUtils.isEmpty(tileName) && !isGhost) {
                        finish();
                    }
                }
            });
        } else {
            showTileNameScreen(tileTypeManager.getTileUuid(), true);
        }
    }

    public void activateTile(final String tileUuid, final Archetype archetype) {
        popAllBackStack();
        // The identifier, not the UUID, is the key stored in ringShownIds.
        String tileIdentifier = getTilesDelegate().getTileIdentifier(tileUuid);

        //Has user has ever seen this ringing screen before
        Set<String> ringShownIds = getUserPrefs().getRingShownIds();

        Tile tile = getTilesDelegate().getTile(tileUuid);
        boolean hasConnectedTile = ((tile != null) && tile.isConnected()) || getTilesDelegate().hasAnyConnectedTile();
        // The checks short-circuit left to right, so add() runs only for an existing, not yet
        // activated tile when some tile is connected. An identifier already in the set, or a ring
        // screen already shown in this session, ends the flow.
        if ((tile == null || tile.isActivated()) || !hasConnectedTile || (!ringShownIds.add(tileIdentifier)) || ringShown) {
            // In every skip case the tile service is started for this UUID and the activity
            // finishes.
            startService(BleUtils.buildTileServiceIntent(this, tileUuid));
            finish();
            return;
        }
        ringShown = true;
        // Saved only after add() succeeded, so the stored set includes the new identifier.
        getUserPrefs().saveRingShownIds(ringShownIds);

        runWhenVisible(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction ft = cu().cB()
                        .n(R.anim.slide_right_in, R.anim.slide_right_out)
                        .b(R.id.addActivity_frameLayout, RingTileAfterActivationFragment.newInstance(tileUuid, (archetype == null) ? null : archetype.getId()), RingTileAfterActivationFragment.TAG);
                // For SINGLE and MULTIPLE the transaction also gets a step tagged with the
                // archetype list's tag; DEFAULT commits without it.
                switch (getFlowToGoThrough()) {
                    case MULTIPLE:
                    case SINGLE:
                        ft.f(TileArchetypeListFragment.TAG);
                        break;
                }

                ft.commit();

                if (activating) {
                    hideActivatingTile();
                }
            }
        });
    }

    /**
     * Returns the manager itself, which is how other code reads the selected product and archetype
     * groups.
     */
    public AddTileTypeDelegate getTileTypeDelegate() {
        return tileTypeManager;
    }

    @Override
    public void onUserVerified() {
        // Moves on only if a verification or change-email screen is still present, so a repeated
        // verified event does nothing.
        if(isVerificationShowing()){
            showTypeSelection();
        }
    }

    @Override
    public void onVerificationSkipped() {

    }

    /*
     * VerificationDelegate methods
     */

    @Override
    public void showChangeEmail() {
        runWhenVisible(new Runnable() {
            @Override
            public void run() {
                cu().cB()
                        .c(R.anim.fade_in, R.anim.fade_out, R.anim.slide_left_out, R.anim.slide_left_in)
                        .b(R.id.addActivity_frameLayout, new ChangeEmailFragment(), ChangeEmailFragment.TAG)
                        .f(ChangeEmailFragment.TAG)
                        .commit();
            }
        });
    }

    @Override
    public void showTypeSelection() {
        // Pops up to and including the verification entry, then shows the flow step; both are
        // queued through runWhenVisible like the other screen changes.
        runWhenVisible(new Runnable() {
            @Override
            public void run() {
                cu().popBackStackImmediate(VerificationCodeFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                showFlowStep();
            }
        });
    }

    /**
     * DEFAULT starts the info video. MULTIPLE shows the buy button and the type list. SINGLE only
     * stores the archetype store's first product group in the manager and commits no screen here.
     */
    private void showFlowStep() {
        // Decide where to go depending on the available product groups. By default go to the info video
        switch (getFlowToGoThrough()) {
            case DEFAULT:
                startInfoVideo();
                break;
            case MULTIPLE:
                buyNowButton.setVisibility(View.VISIBLE);
                cu().cB()
                        .b(R.id.addActivity_frameLayout, new AddTileTypeListFragment(), AddTileTypeListFragment.TAG)
                        .commit();
                break;
            case SINGLE:
                tileTypeManager.setSelectedProductGroup((ProductGroup) getArchetypeStore().getProductGroups().get(0));
                break;
            default:
                break;
        }
    }

    @Override
    public void cancelVerification() {
        // Removes the verification entry and then runs the normal back handling, which may close
        // the activity.
        cu().popBackStackImmediate(VerificationCodeFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        onBackPressed();
    }

    @Override
    public String getUserEmail() {
        return getUserManager().getEmail();
    }

    /*
     * Video methods: (play, pause, stop and release the video player)
     */

    /**
     * Initialize the video player
     */
    public void setupVideoView() {
        // Attaching the listener means onSurfaceTextureAvailable will create the player. If a
        // player already exists and the manager now gives a non-empty path that differs from
        // videoPath, the player is reset and prepared again with play true against its existing
        // surface.
        videoView.setSurfaceTextureListener(this);
        videoView.setVisibility(View.VISIBLE);
        videoView.setAlpha(1);
        Uri newUri = tileTypeManager.getActivationVideoUri(this);

        if (newUri != null && (!TextUtils.isEmpty(newUri.getPath())) && !newUri.getPath().equals(videoPath) && mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            videoUri = null;
            videoPrepared = false;
            prepareVideo(null, true);
        }
    }

    /**
     * Pauses the current video and rewinds it to the start
     */
    public void pauseVideo() {
        // Rewinds to 0 so the next start plays from the beginning.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
    }

    /**
     * Release the video texture and the mediaplayer resources
     */
    public void releaseVideo() {
        // Each part is null-checked, so a second call, such as onDestroy after
        // onSurfaceTextureDestroyed, only hides the view again.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            videoPrepared = false;
        }
        // Cleared even when there is no player, so the next preparation asks the manager again.
        videoUri = null;
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        videoView.setAlpha(0);
    }

    /*
     * Listener Methods for the texture used for the video player
     */

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // With no player yet, this creates one bound to the new surface. Preparation from here
        // never starts playback; it only marks the player prepared.
        prepareVideo(new Surface(surfaceTexture), false);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        releaseVideo();
        // Returning true tells the TextureView it may release the SurfaceTexture, after
        // releaseVideo has let go of the player's surface.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Does nothing until a preparation has set videoPrepared. After each completion the player is
     * prepared again with no surface and play false, and onPrepared then starts it at once. The
     * video therefore loops and onVideoCompleted fires on every pass.
     */
    public void playVideo(final VideoListener videoListener) {
        if (videoPrepared && (mediaPlayer != null)) {
            mediaPlayer.start();
            videoListener.onVideoStart();
            videoListener.onVideoDuration(mediaPlayer.getDuration());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    prepareVideo(null, false);
                    videoListener.onVideoCompleted();
                }
            });
        }
    }

    /**
     * Precondition: a surface is passed only to create the player, so every call without one needs
     * mediaPlayer to exist already. The source is the cached videoUri, else the manager's URI,
     * else the bundled asset chosen by aspect ratio.
     */
    private void prepareVideo(final Surface surface, final boolean play) {
        try {
            if (surface != null && mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setSurface(surface);
                videoSurface = surface;
            } else {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            if (videoUri == null) {
                videoUri = tileTypeManager.getActivationVideoUri(this);
            }
            if (videoUri == null) {
                AssetFileDescriptor afd = getAssets().openFd(getVideoAssetName());
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            } else {
                // The path is recorded before setDataSource, so setupVideoView treats it as
                // current even if loading it fails.
                videoPath = videoUri.getPath();
                try {
                    mediaPlayer.setDataSource(this, videoUri);
                } catch(Exception e) {
                    MasterLog.logDebug(TAG, "Couldn't set the data source. Falling back to the default video. Encountered this exception: ");
                    MasterLog.logDebug(TAG, e.getMessage());

                    // After the first failure for a path, the cached copy is removed and
                    // preparation runs again with a fresh URI from the manager. Later failures for
                    // the same path fall back to the bundled asset.
                    if (!failedVideoPaths.contains(videoUri.getPath())) {
                        failedVideoPaths.add(videoUri.getPath());
                        MasterLog.logDebug(TAG, "For some reason, the video didn't load, so removing cache and retrying");
                        getArchetypeStore().removeCachedVideo(videoUri);
                        videoUri = null;
                        prepareVideo(surface, play);
                        return;
                    } else {
                        // The reset clears the failed data source before the asset is set.
                        mediaPlayer.reset();
                        AssetFileDescriptor afd = getAssets().openFd(getVideoAssetName());
                        try {
                            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        } finally {
                            afd.close();
                        }
                    }
                }
            }
            // onPrepared handles three cases. With a surface it only marks the player prepared and
            // fades the view in. With play it also starts playback. Otherwise it only starts
            // playback, which is the completion loop.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (surface != null) {
                        videoPrepared = true;
                        ViewUtils.fadeIn(videoView, 1000).start();
                        return;
                    }
                    if (play) {
                        videoPrepared = true;
                        ViewUtils.fadeIn(videoView, 1000).start();
                        mp.start();
                    } else {
                        mp.start();
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            MasterLog.logError(TAG, e.getMessage());
        } catch (SecurityException e) {
            MasterLog.logError(TAG, e.getMessage());
        } catch (IllegalStateException e) {
            MasterLog.logError(TAG, e.getMessage());
        } catch (IOException e) {
            MasterLog.logError(TAG, e.getMessage());
        }
    }

    /**
     * Picks the asset whose target ratio, 0.5625 or 0.60, lies closer to the aspect ratio; a tie
     * keeps the default. For example, a ratio of 0.58 is 0.0175 from 0.5625 but 0.02 from 0.60, so
     * activationvideo_1080.mp4 is used.
     */
    private String getVideoAssetName() {
        float ratio = ViewUtils.getAspectRatio(this);
        float diff5616 = Math.abs(ratio - .5625f);
        float diff60 = Math.abs(ratio - .60f);
        String assetName = "activationvideo_1080.mp4";
        MasterLog.logDebug(TAG, "aspect ratio=" + ratio);

        if (diff60 < diff5616) {
            assetName = "activationvideo_3_5_1080.mp4";
        }
        MasterLog.logDebug(TAG, "Using video " + assetName);
        return assetName;
    }

    /**
     * Either tag counts, so onResume and onUserVerified move on to type selection even from the
     * change-email screen.
     */
    private boolean isVerificationShowing() {
        boolean showingEmail = cu().j(ChangeEmailFragment.TAG) != null;
        boolean showingVerification = cu().j(VerificationCodeFragment.TAG) != null;
        return showingEmail || showingVerification;
    }

    private void setActivating(boolean isActivating) {
        activating = isActivating;
    }

    public boolean isActivating() {
        return activating;
    }

    /*
     * AddTileDelegate
     */

    @Override
    public void showTwoButtonDialog(
            String title,
            String what,
            final View.OnClickListener negativeOCL,
            final View.OnClickListener positiveOCL) {
        // The what argument fills the title template, and title and what fill the summary. Both
        // listeners receive the dialog's view rather than a button. The dialog is kept in the
        // dialog field so dismissDialog can close it.
        dialog = new MaterialDialog.Builder(this)
                .n(String.format(getResources().getString(R.string.alexa_allow_access_title), what))
                .o(getResources().getString(R.string.alexa_allow_access_summary, title, what))
                .de(R.string.allow)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void a(MaterialDialog dialog, DialogAction which) {
                        positiveOCL.onClick(dialog.getView());
                    }
                })
                .di(R.string.cancel)
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void a(MaterialDialog dialog, DialogAction which) {
                        negativeOCL.onClick(dialog.getView());
                    }
                })
                .mv();
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String[] getActivationInstructions() {
        // Never returns null: an empty array is returned when no product group is selected or the
        // group has no instructions.
        ProductGroup group = tileTypeManager.getSelectedProductGroup();
        if (group != null && group.activation_instructions != null) {
            return group.activation_instructions;
        } else {
            return new String[0];
        }
    }

    @Override
    public void startInfoVideo() {
        showInfoVideoScreen();
    }

    @Override
    public void showPartnerTypeList() {
        // Unlike most screen changes here, this commits directly instead of through
        // runWhenVisible.
        cu().cB()
                .c(R.anim.partner_list_in, R.anim.partner_list_out, R.anim.slide_down_out, R.anim.slide_up_in)
                .b(R.id.addActivity_frameLayout, new AddPartnerTypeListFragment(), AddPartnerTypeListFragment.TAG)
                .f(AddPartnerTypeListFragment.TAG)
                .commit();
    }
}
