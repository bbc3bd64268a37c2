/*
 * Drives the screens for adding and activating a tracker in one activity. It picks a flow (brand
 * list, product-group list, a single group or the default path) from what the type manager
 * reports, and swaps fragments in the content frame for each step: verification, selection, info
 * video, naming, archetype choice, ringing and partner subscription. During activation it plays a
 * looping instruction video on a TextureView and animates a spinning tile or a brand image, then
 * fades to a success state. After success it routes to archetype selection or naming, associates
 * the tile and decides whether to show the ring screen or finish. Shared mutable state such as the
 * MediaPlayer, the video URI and the activating and rotating flags ties the video, animation and
 * fragment steps together.
 */
package com.garnoto.tile.activation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activation.brand.BrandSelectionFragment;
import com.garnoto.tile.activation.productgroup.ProductGroupSelectionFragment;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.dialogs.CheckoutWebDialog;
import com.garnoto.tile.dialogs.WebDialog;
import com.garnoto.tile.fragments.ChangeEmailFragment;
import com.garnoto.tile.fragments.TileArchetypeListFragment;
import com.garnoto.tile.fragments.VerificationCodeFragment;
import com.garnoto.tile.listeners.AddTileTypeListener;
import com.garnoto.tile.listeners.TileArchetypeListListener;
import com.garnoto.tile.listeners.UserStatusListener;
import com.garnoto.tile.listeners.VideoListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.network.AddTileListener;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.partnersubscription.PartnerSubscriptionOptFragment;
import com.garnoto.tile.partnersubscription.RetrievePartnerSubscriptionStatusHelper;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.VerificationDelegate;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ArchetypeGroup;
import com.garnoto.tile.tables.Brand;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.utils.AspectRatioUtil;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.NetworkUtils;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the controller that AddTileTypeManager calls back into (setController in onCreate), and
 * as the surface listener for the video view, so surface lifecycle events drive MediaPlayer
 * creation and release.
 */
public class AddTileActivity extends SignedInBaseActivity implements TextureView.SurfaceTextureListener, ProductActivationController, AddTileTypeListener, TileArchetypeListListener, UserStatusListener, VerificationDelegate {

    public static final String TAG = AddTileActivity.class.getName();

    /**
     * Chosen fresh by getFlowToGoThrough each time it is asked, so the answer can change if the
     * manager's brands or groups change while the activity is alive.
     */
    public enum FlowToGoThrough {
        SINGLE, DEFAULT, MULTIPLE, BRANDS;
    }

    @BindView(R.id.connecting_spinner)
    View connectingSpinner;
    @BindView(R.id.activating_tile_container)
    View activatingTileContainer;
    @BindView(R.id.default_activation_container)
    View defaultActivationContainer;
    @BindView(R.id.brand_activation_container)
    View brandActivationContainer;
    @BindView(R.id.brand_activation_img)
    ImageView imgBrandActivationPhoto;
    @BindView(R.id.brand_logo_img)
    ImageView imgBrandLogo;
    @BindView(R.id.brand_activating)
    TextView txtBrandActivating;
    @BindView(R.id.brand_activated)
    TextView txtBrandActivated;
    @BindView(R.id.brand_activated_img)
    ImageView imgBrandActivated;
    @BindView(R.id.action_bar)
    DynamicActionBarView smartActionBar;
    @BindView(R.id.video_view)
    TextureView videoView;
    @BindView(R.id.activating_tile_img)
    ImageView imgTile;
    @BindView(R.id.activated_tile_img)
    ImageView imgTileActivated;
    @BindView(R.id.activating_tile_txt)
    TextView txtActivatingTile;
    @BindView(R.id.activated_tile_txt)
    TextView txtTileActivated;
    @BindView(R.id.root)
    FrameLayout frameLayout;
    @BindView(R.id.buy_now)
    FrameLayout buyNowButton;
    @BindView(R.id.toast)
    FrameLayout frameToast;
    @BindView(R.id.parent_layout)
    View parentLayout;
    /**
     * Injected by getAppComponent().inject in onCreate, before any of these are used.
     */
    PicassoDiskBacked picassoDiskBacked;
    TilesApi tilesApi;
    AddTileTypeManager addTileTypeManager;
    DefaultAssetDelegate defaultAssetDelegate;
    public TileBleClient tileBleClient;
    RemoteLogging remoteLogging;
    RetrievePartnerSubscriptionStatusHelper retrievePartnerSubscriptionStatusHelper;

    private AddTileInfoVideoFragment infoVideoFragment;
    private ObjectAnimator rotationAnimator;
    private ProductGroup productGroup;
    /**
     * True only after onPrepared ran with a surface or with shouldPlay set; playVideo does nothing
     * while it is false.
     */
    private boolean isVideoReady;
    private MediaPlayer mediaPlayer;
    private Surface videoSurface;
    private Uri videoUri;
    /**
     * Path of the last URI handed to the player; setupVideo compares against it to detect that the
     * manager now offers a different video.
     */
    private String lastVideoPath;
    /**
     * Mirrors whether the activating container is showing; set by showActivating and cleared by
     * hideActivating, and several routing methods call hideActivating only when it is true.
     */
    private boolean activating;
    /**
     * Guards the self-restarting rotation loop in rotateTile; it must be cleared before the
     * animator is cancelled so the end callback does not start another step.
     */
    private boolean isRotating;
    private Dialog activationDialog;
    private CheckoutWebDialog checkoutWebDialog;
    /**
     * Lets onTileAssociated show the ring screen again within the same activity even when the
     * archetype was already in the persisted ring set.
     */
    private boolean ringTileShown;
    /**
     * Static, so the record of failed video paths lives for the whole process and outlasts any
     * single activity.
     */
    private static List<String> failedVideoPaths = new ArrayList<>();
    private String tileName;
    private String archetypeCode;
    private boolean isGhost;
    private boolean archetypeAutoSelected;
    /**
     * Starts empty and is only changed through setBrandCode; hasBrandPhoto is called with it in
     * showActivationSuccess and hideActivating.
     */
    private String brandCode = "";

    /**
     * Starts this activity through the caller's startActivityForResult, so results set here (for
     * example the tile UUID on success) reach the caller's onActivityResult.
     */
    public static void startForResult(Activity context, int requestCode){
        Intent intent = new Intent(context, AddTileActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so every injected field is already set when the
        // base class's own onCreate runs.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tile_container);
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        addTileTypeManager.setController(this);

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // A tile-name extra wins over an archetype-code extra; when only the code is given,
            // the name is taken from that archetype's display name in the catalog.
            if (intent.hasExtra(TILE_NAME_EXTRA)) {
                tileName = intent.getExtras().getString(TILE_NAME_EXTRA);
                isGhost = intent.getExtras().getBoolean(IS_GHOST_EXTRA, false);
            } else if (intent.hasExtra(ARCHETYPE_CODE_EXTRA)) {
                archetypeCode = intent.getExtras().getString(ARCHETYPE_CODE_EXTRA);
                tileName = productCatalogDelegate.getArchetype(archetypeCode).display_name;
            }
        }

        // Only on first creation; after recreation the fragment manager restores the fragments
        // that were already on screen.
        if (savedInstanceState == null) {
            if(authenticationDelegate.isVerificationRequired()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .add(R.id.content_frame, new VerificationCodeFragment(), VerificationCodeFragment.TAG)
                        .commit();
                setTitle(R.string.enter_verification);
            } else {
                showNextScreen();
            }
        }

        // Reset so the first setupVideo call treats any non-empty video path from the manager as
        // new.
        lastVideoPath = "";

        // Runs on every onCreate, including recreation, so checkoutWebDialog is never null by the
        // time buyNow is clicked.
        showCheckoutDialog();
        ringTileShown = false;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.add_tiles);
    }

    private void showCheckoutDialog(){
        String email = authenticationDelegate.getEmail();
        // True when the user already has at least one tile; passed along with the email when
        // building the checkout URL.
        boolean c = !getTilesDelegate().getTiles().isEmpty();
        String url = LocalizationUtils.getCheckoutUrl(this, localizationDelegate, email, c);
        checkoutWebDialog = new CheckoutWebDialog(this, url, getString(R.string.done_adding), new WebDialog.UrlListener() {
            @Override
            public void onUrlLoaded(String url) {
                String checkoutStatus = NetworkUtils.getQueryParameter(url, "ordercompleted");
                if("https://www.shop.example/order-confirmation".equals(url) ||
                        "1".equals(checkoutStatus)){
                    //CHECKOUT WAS SUCCESSFUL
                }
            }
        });
        // The dialog is shown and a dismiss is posted to the main handler, so it closes on the
        // next message-loop turn; the same instance is shown again later by buyNow.
        checkoutWebDialog.show();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                checkoutWebDialog.dismiss();

            }
        });
    }

    /**
     * Puts the first selection screen in the content frame according to the flow; DEFAULT skips
     * selection entirely and goes straight to the info video.
     */
    private void showNextScreen() {
        switch(getFlowToGoThrough()) {
            case BRANDS:
                BrandSelectionFragment fragment = BrandSelectionFragment.newInstance(true);
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame, fragment, BrandSelectionFragment.TAG);
                transaction.commit();
                break;
            case DEFAULT:
                onAddTileTypeDismissed();
                break;
            case SINGLE:
                // Takes the first group from the catalog delegate, not from the manager's
                // available groups that decided the SINGLE flow.
                ProductGroup productGroup = productCatalogDelegate.getProductGroups().get(0);
                addTileTypeManager.selectTileType(productGroup);
                break;
            case MULTIPLE:
                // Only the MULTIPLE flow shows the buy-now button; showInfoVideo later fades it
                // out and onBackPressed may bring it back.
                buyNowButton.setVisibility(View.VISIBLE);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame, new AddTileTypeListFragment(), AddTileTypeListFragment.TAG)
                        .commit();
                break;
        }
    }

    /**
     * Checks in a fixed order: any brands give BRANDS; otherwise a null group list gives DEFAULT,
     * two or more groups MULTIPLE, exactly one SINGLE, and zero DEFAULT. For example, no brands
     * and three groups gives MULTIPLE, while no brands and an empty list gives DEFAULT. A missing
     * manager also gives DEFAULT.
     */
    public FlowToGoThrough getFlowToGoThrough() {
        if (addTileTypeManager != null) {
            if (!addTileTypeManager.getBrands().isEmpty()) {
                return FlowToGoThrough.BRANDS;
            } else if (addTileTypeManager.getAvailableProductGroups() == null) {
                return FlowToGoThrough.DEFAULT;
            } else if (addTileTypeManager.getAvailableProductGroups().size() >= 2) {
                return FlowToGoThrough.MULTIPLE;
            } else if (addTileTypeManager.getAvailableProductGroups().size() == 1) {
                return FlowToGoThrough.SINGLE;
            } else {
                return FlowToGoThrough.DEFAULT;
            }
        } else {
            return FlowToGoThrough.DEFAULT;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the user became verified while away and a verification or change-email fragment is
        // still present, resendVerificationCode clears it and moves on; otherwise the listener
        // waits for onUserLoggedIn.
        if(authenticationDelegate.isVerified()) {
            if(isVerificationFragmentShown()) {
                resendVerificationCode();
            }
        } else {
            authenticationDelegate.registerUserStatusListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clear all pending commands.
        tileBleClient.clearPendingCommands();
        // Paired with the registration in onResume so the listener is only called back while this
        // activity is in the foreground.
        authenticationDelegate.unregisterUserStatusListener(this);
    }

    /**
     * Three cases: on the archetype list, back first closes the search box and only leaves when no
     * search box is showing; outside activation, back works normally; while the activating
     * container is visible, back is ignored.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment listFragment = fm.findFragmentByTag(TileArchetypeListFragment.TAG);
        if (listFragment != null && listFragment.isVisible()) {
            DynamicActionBarView actionBar = getDynamicActionBar();
            if (actionBar.getCurrentFormattedActionBarSet().contains(DynamicActionBarView.ActionBarFlag.SEARCH_BOX)) {
                actionBar.setActionBarFlags(
                        EnumSet.of(DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON_IMAGE, DynamicActionBarView.ActionBarFlag.TITLE_TEXT));
                actionBar.setActionBarTitle(getResources().getString(R.string.choose_tile_name));
            } else {
                MasterLog.verbose(TAG, "No Archetype Set");
                super.onBackPressed();
            }
        } else if (activatingTileContainer.getVisibility() != View.VISIBLE) {
            Fragment fragment = fm.findFragmentByTag(BrandSelectionFragment.TAG);
            if(fragment!=null && fragment.isVisible()) {
                // The cancel event is logged only when backing out of the brand screen with
                // nothing left on the back stack, that is, when leaving the whole flow from its
                // first screen.
                if(fm.getBackStackEntryCount()==0) {
                    remoteLogging.logEvent("DID_CANCEL_ASSOCIATE_TILE_WORKFLOW");
                }
            }
            super.onBackPressed();
            // Restores the buy-now button that showInfoVideo faded out, but only when the type
            // list fragment is still in the manager after popping.
            if(buyNowButton.getVisibility() == View.GONE
                    && fm.findFragmentByTag(AddTileTypeListFragment.TAG) != null) {
                buyNowButton.setAlpha(1.0f);
                buyNowButton.setVisibility(View.VISIBLE);
            }
        } else {
            MasterLog.verbose(TAG, "Tried to cancel activation");
        }
    }

    @Override
    protected boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The video is released and the manager detached before super.onDestroy; clearing the
        // activating tile id comes last.
        releaseVideo();
        addTileTypeManager.detach();
        ViewUtils.dismissDialog(checkoutWebDialog);
        super.onDestroy();
        getTilesDelegate().setActivatingTileId(null);
    }

    @Override
    protected FrameLayout getToastContainer() {
        return frameToast;
    }

    /**
     * The fragment replacement goes through runWhenResumed, while hideActivating runs straight
     * away, so the activating overlay can fade before the name screen appears.
     */
    public void showNameFragment(String tileUuid, boolean addToBackStack) {

        runWhenResumed(new Runnable() {
            @Override
            public void run() {
                final FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction()
                        .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, 2130771988, 2130771995)
                        .replace(R.id.content_frame, AddTileNameFragment.newInstance(tileUuid), AddTileNameFragment.TAG);
                if (addToBackStack) {
                    transaction.addToBackStack(AddTileNameFragment.TAG);
                }
                transaction.commit();
            }
        });
        if (activating) {
            hideActivating();
        }
    }

    /**
     * Pops the whole back stack first, then shows the archetype list for the activating product's
     * code, or for the GEN2 group code when no product is activating.
     */
    public void showArchetypeList() {
        popAllFragments();
        runWhenResumed(new Runnable() {
            @Override
            public void run() {
                Product activatingProduct = addTileTypeManager.getActivatingProduct();
                String groupCode = activatingProduct != null ? activatingProduct.code : PRODUCT_GROUP_CODE_GEN_2;
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.anim_slide_slide_up, R.anim.anim_slide_slide_down)
                        .replace(R.id.content_frame, TileArchetypeListFragment.newInstance(groupCode, false), TileArchetypeListFragment.TAG)
                        .commit();
                if (activating) {
                    hideActivating();
                }
            }
        });
    }

    /**
     * Pops one entry at a time until popBackStackImmediate returns false because the stack is
     * empty, stopping early if the activity is finishing or destroyed.
     */
    private void popAllFragments() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        runWhenResumed(new Runnable() {
            @Override
            public void run() {
                while (!isDestroyed()
                        && !isFinishing()
                        && fragmentManager.popBackStackImmediate()
                        );
            }
        });
    }

    /**
     * Sets the result carrying the tile UUID and starts the partner-subscription status lookup
     * before any animation, so both happen even if the screen is left during the fades. Then it
     * plays a one-second crossfade from the activating views to the activated ones and calls
     * onActivationComplete at its end.
     */
    public void showActivationSuccess(final String tileUuid, final boolean finishAfter) {
        setResult(1, new Intent().putExtra("EXTRA_TILE_UUID", tileUuid));
        retrievePartnerSubscriptionStatusHelper.retrieveStatus(tileUuid);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator brandingTextAlpha = null;
        ObjectAnimator brandedTextAlpha = null;
        ObjectAnimator brandAlpha = null;
        ObjectAnimator tileAlpha = null;
        ObjectAnimator activatingTextAlpha = null;
        ObjectAnimator activatedTextAlpha = null;
        ObjectAnimator activatedImageAlpha = null;

        // The branded or default crossfade is chosen from brandCode, while updateActivationView
        // chose its layout from the tile UUID.
        if(hasBrandPhoto(brandCode)) {
            imgBrandActivated.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP);
            brandingTextAlpha = ObjectAnimator.ofFloat(txtBrandActivating, "alpha", 1f, 0f);
            brandedTextAlpha = ObjectAnimator.ofFloat(txtBrandActivated, "alpha", 0f, 1f);
            brandAlpha = ObjectAnimator.ofFloat(imgBrandActivated, "alpha", 0f, 1f);
            set.playTogether(brandingTextAlpha, brandedTextAlpha, brandAlpha);
        } else {
            String activatedText;
            // isThirdPartyProduct depends on productGroup, which updateActivationView sets; the
            // third-party text inserts that group's display name.
            if (isThirdPartyProduct()) {
                activatedText = getString(R.string.third_party_activated, productGroup.display_name);
            } else {
                activatedText = getString(R.string.activated);
            }
            txtTileActivated.setText(activatedText);
            imgTileActivated.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP);

            activatingTextAlpha = ObjectAnimator.ofFloat(txtActivatingTile, "alpha", 1f, 0f);
            tileAlpha = ObjectAnimator.ofFloat(imgTile, "alpha", 1f, 0f);
            activatedTextAlpha = ObjectAnimator.ofFloat(txtTileActivated, "alpha", 0f, 1f);
            activatedImageAlpha = ObjectAnimator.ofFloat(imgTileActivated, "alpha", 0f, 1f);
            set.playTogether(activatingTextAlpha, tileAlpha, activatedTextAlpha, activatedImageAlpha);
        }

        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onActivationComplete(finishAfter, tileUuid);
            }
        });
        set.start();
    }

    /**
     * Notifies the BLE client first, then waits two seconds before routing, so the next screen
     * appears about three seconds after showActivationSuccess started (one second of fade plus
     * this delay).
     */
    private void onActivationComplete(final boolean finishAfter, final String tileUuid) {
        // Allow everything to complete its work, then show the success
        tileBleClient.onActivationFinished();
        frameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When finishAfter is set, the activity finishes with result 456 and none of the
                // routing below runs.
                if (finishAfter) {
                    setResult(456);
                    finish();
                } else {
                    if(!isDestroyed() && !isFinishing()) {
                        switch (getFlowToGoThrough()) {
                            case SINGLE:
                            case BRANDS:
                            case MULTIPLE:
                                List<ArchetypeGroup> archetypeGroups =
                                        addTileTypeManager.getArchetypeGroups();
                                // Archetype selection is skipped when the manager reports exactly
                                // one archetype group holding exactly one archetype; that one is
                                // activated directly and archetypeAutoSelected makes
                                // selectArchetype use tileName instead of a generated name.
                                if (archetypeGroups != null
                                        && archetypeGroups.size() == 1) {
                                    ArchetypeGroup group = archetypeGroups.get(0);

                                    List<Archetype> archetypes = productCatalogDelegate.getArchetypes(group);
                                    if (archetypes != null
                                            && archetypes.size() == 1) {
                                        Archetype archetype = archetypes.get(0);
                                        archetypeAutoSelected = true;
                                        selectArchetype(archetype);

                                        break;
                                    }
                                }

                                // With no archetype code from the intent the user picks from the
                                // list; otherwise the archetype named by the intent extra is
                                // activated without asking.
                                if(TextUtils.isEmpty(archetypeCode)) {
                                    showArchetypeList();
                                    break;
                                }

                                Archetype archetype = productCatalogDelegate.getArchetype(archetypeCode);
                                selectArchetype(archetype);
                                break;
                            case DEFAULT:
                                showNameFragment(tileUuid, false);
                                break;
                        }

                        // Runs after every routed case, so the activation video is torn down once
                        // the user moves past activation.
                        releaseVideo();
                    }
                }
            }
        }, 2000);
    }

    /**
     * The container is made visible before the 500 ms fade-in; updateActivationView delays its
     * first rotation by the same 500 ms.
     */
    public void showActivating() {
        activatingTileContainer.setVisibility(View.VISIBLE);
        ViewUtils.fadeIn(activatingTileContainer, 500).start();
        setActivating(true);
    }

    /**
     * Looks up the product group for this tile first, because isThirdPartyProduct and the header
     * text both depend on it. A tile with a brand photo switches to the brand layout; otherwise
     * the product image is loaded and the spinning tile starts.
     */
    public void updateActivationView(boolean activationSucceeded, String tileUuid) {
        productGroup = productCatalogDelegate.getProductGroup(tileUuid);
        String activatingText = activationSucceeded ? getString(R.string.activating) : getString(R.string.activation_failed);
        if (isThirdPartyProduct()) {
            activatingText = getString(activationSucceeded
                            ? R.string.third_party_activating_header
                            : R.string.third_party_activation_failed,
                    productGroup.display_name);
        }

        //BRAND
        if(hasBrandPhoto(tileUuid)) {
            defaultActivationContainer.setVisibility(View.GONE);
            brandActivationContainer.setVisibility(View.VISIBLE);
            RequestCreator backingCreator = defaultAssetDelegate.getBrandPhoto(tileUuid);
            // Falls back to a bundled gray image when no brand photo creator is returned.
            if(backingCreator != null) {
                backingCreator.into(imgBrandActivationPhoto);
            } else {
                imgBrandActivationPhoto.setImageResource(R.drawable.tile_bt_gray);
            }

            Brand brand = productCatalogDelegate.getBrand(tileUuid);
            if(brand != null) {
                RequestCreator creator = picassoDiskBacked.load(brand.icon);
                if (creator != null) {
                    creator.into(imgBrandLogo);
                }
            }
        } else {
            // The activating text is only applied in this default branch; the brand layout keeps
            // its own text views.
            RequestCreator creator = defaultAssetDelegate.getProductImage(null, tileUuid);
            creator.into(imgTile);
            txtActivatingTile.setText(activatingText);
            activatingTileContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rotateTile(0f, 90f);
                }
            }, 500);
        }
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    /**
     * True when the asset delegate returns a brand photo creator for the given value; it is called
     * both with a tile UUID and with brandCode.
     */
    private boolean hasBrandPhoto(String tileUuid) {
        RequestCreator backingCreator = defaultAssetDelegate.getBrandPhoto(tileUuid);
        return backingCreator != null;
    }

    /**
     * Turns the tile image 90 degrees with a bounce over 1.5 seconds, then starts the next
     * quarter-turn from the end callback while isRotating holds. The steps run 0-90, 90-180,
     * 180-270, 270-360; the next would end at 450, which is over 360, so it wraps back to 0-90,
     * and since 0 and 360 look the same the spin appears continuous.
     */
    private void rotateTile(final float startDegree, final float endDegree) {
        isRotating = true;
        rotationAnimator = ObjectAnimator.ofFloat(imgTile, "rotation", startDegree, endDegree);
        rotationAnimator.setRepeatCount(0);
        rotationAnimator.setInterpolator(new android.view.animation.BounceInterpolator());
        rotationAnimator.setDuration(1500);
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator.cancel also delivers onAnimationEnd, so without this flag check
                // cancelling in hideActivating would just start a new quarter-turn.
                if (isRotating) {
                    float newStartDegree = startDegree + 90f;
                    float newEndDegree = endDegree + 90f;
                    if (newEndDegree > 360f) {
                        newStartDegree = 0f;
                        newEndDegree = 90f;
                    }
                    rotateTile(newStartDegree, newEndDegree);
                }
            }
        });

        rotationAnimator.start();
    }

    public void showConnectingSpinner() {
        connectingSpinner.setVisibility(View.VISIBLE);
    }

    public void hideConnectingSpinner() {
        connectingSpinner.setVisibility(View.GONE);
    }

    /**
     * Fades the container out over 500 ms and hides it after the same delay, so it leaves layout
     * only once the fade has finished.
     */
    public void hideActivating() {
        ViewUtils.fadeOut(activatingTileContainer, 500).start();
        frameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                activatingTileContainer.setVisibility(View.GONE);
            }
        }, 500);
        // Rotation is stopped and the image reset to upright only when brandCode has no brand
        // photo; isRotating is cleared before cancel so the end callback in rotateTile does not
        // restart the loop.
        if(!hasBrandPhoto(this.brandCode)) {
            isRotating = false;
            if (rotationAnimator != null) {
                rotationAnimator.cancel();
                rotationAnimator = null;
            }
            imgTile.setRotation(0f);
        }

        setActivating(false);
    }

    @OnClick(R.id.exit)
    public void xOut() {
        finish();
    }

    @Override
    @OnClick(R.id.buy_now)
    public void buyNow() {
        // Reuses the dialog created in showCheckoutDialog during onCreate.
        checkoutWebDialog.show();
    }

    /**
     * Replaces the content frame with fade animations and always adds the transaction to the back
     * stack; a null backStackTag still creates an entry, so back returns to the previous screen.
     */
    private void showFragment(Fragment fragment, String fragTag, String backStackTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, 2130771988, 2130771995)
                .replace(R.id.content_frame, fragment, fragTag);
        transaction.addToBackStack(backStackTag);
        transaction.commit();
    }

    @Override
    public void onBrandSelected(Brand brand) {
        // The product-group screen for the chosen brand is pushed on the back stack, so back
        // returns to the brand list.
        showFragment(ProductGroupSelectionFragment.newInstance(brand.code), ProductGroupSelectionFragment.TAG, null);
    }

    @Override
    public void onProductGroupSelected(ProductGroup productGroup) {
        addTileTypeManager.selectTileType(productGroup);
    }

    @Override
    public void dismissActivation() {
        // Goes back to brand selection through a new fragment pushed on the back stack, created
        // with false where the first brand screen in showNextScreen used true.
        showFragment(BrandSelectionFragment.newInstance(false), BrandSelectionFragment.TAG, null);
    }

    public String getTileName() {
        return tileName;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }

    public void uploadPhoto(String tileId, File photo, AddTileListener listener) {
        TileApplication.getPhotoUploadDelegate().uploadPhoto(tileId, photo, listener);
    }

    /**
     * Deferred through runWhenResumed; the change-email screen is pushed under its own tag, which
     * isVerificationFragmentShown also looks for.
     */
    @Override
    public void startVerification() {
        runWhenResumed(new Runnable() {
            @Override
            public void run() {
        showFragment(new ChangeEmailFragment(), ChangeEmailFragment.TAG, ChangeEmailFragment.TAG);
            }
        });
    }

    @Override
    public String getPhoneNumber() {
        return authenticationDelegate.getPhoneNumber();
    }

    /**
     * Pops back-stack entries up to and including the one named with the verification tag, then
     * shows the flow's first screen in the content frame.
     */
    @Override
    public void resendVerificationCode() {
        runWhenResumed(new Runnable() {
            @Override
            public void run() {
        getSupportFragmentManager().popBackStackImmediate(VerificationCodeFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showNextScreen();
            }
        });
    }

    @Override
    public void onVerificationSuccess() {
        FragmentManager fm = getSupportFragmentManager();
        // After popping the verification entries, a regular back press follows, which takes the
        // normal back path in onBackPressed.
        fm.popBackStackImmediate(VerificationCodeFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        onBackPressed();
    }

    /**
     * Registers this activity for surface events, so the first surface creates the player through
     * onSurfaceTextureAvailable. If a player already exists and the manager now reports a
     * non-empty video path other than lastVideoPath, the player is reset and re-prepared with the
     * new source and told to play.
     */
    public void setupVideo() {
        videoView.setSurfaceTextureListener(AddTileActivity.this);
        videoView.setVisibility(View.VISIBLE);
        videoView.setAlpha(1.0f);

        //If the video URI changes, reset the media player
        Uri activationVideoUri = addTileTypeManager.getActivationVideoUri(this);
        if (activationVideoUri != null
                && !TextUtils.isEmpty(activationVideoUri.getPath())
                && !activationVideoUri.getPath().equals(lastVideoPath) && mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            videoUri = null;
            isVideoReady = false;
            // A null surface keeps the existing player and surface, and shouldPlay true makes
            // onPrepared start playback and fade the view in.
            prepareVideo(null, true);
        }
    }

    /**
     * Rewinds after pausing so the next playVideo starts from the beginning.
     */
    public void pauseVideo() {
        if(mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
    }

    /**
     * Safe to call more than once: each resource is released only if present. Hiding the view
     * through alpha means setupVideo or onPrepared's fade-in must restore it.
     */
    public void releaseVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            isVideoReady = false;
        }

        videoUri = null;
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        videoView.setAlpha(0.0f);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // Each new surface texture gets a new Surface; prepareVideo creates the player only if
        // none exists.
        prepareVideo(new Surface(surfaceTexture), false);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        // A size change tears down the player and surface and builds new ones on the resized
        // texture.
        releaseVideo();
        prepareVideo(new Surface(surfaceTexture), false);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        releaseVideo();
        // Returning true lets the TextureView release the SurfaceTexture itself, after the player
        // using it has been released.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Does nothing until the player is prepared. On completion it calls prepareVideo(null, false),
     * which resets the same player and source; onPrepared's last branch then starts playback
     * again, so the video loops while the listener is told it paused.
     */
    public void playVideo(final VideoListener listener) {
        if (isVideoReady && mediaPlayer != null) {
            mediaPlayer.start();
            listener.onVideoPlaying();
            listener.onSeek(mediaPlayer.getDuration());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    prepareVideo(null, false);
                    listener.onVideoPaused();
                }
            });
        }
    }

    /**
     * Creates the player when given a surface and none exists; otherwise it stops and resets the
     * current player. The source is the manager's video URI if there is one, else a bundled asset
     * chosen by screen shape. After prepareAsync, onPrepared decides whether to fade in and start.
     * Media and IO errors in these steps are logged and not rethrown.
     */
    private void prepareVideo(final Surface surface, final boolean shouldPlay) {
        try {
            if (surface != null && mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setSurface(surface);
                videoSurface = surface;
            } else {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            // A cached URI is kept across calls; setupVideo, releaseVideo and the failure path
            // clear it so the manager is asked again.
            if (videoUri == null) {
                videoUri = addTileTypeManager.getActivationVideoUri(this);
            }
            if (videoUri == null) {
                // No URI from the manager means the bundled asset is used, picked by
                // getVideoFileName.
                AssetFileDescriptor videoFileDescriptor = getAssets().openFd(getVideoFileName());
                mediaPlayer.setDataSource(videoFileDescriptor.getFileDescriptor(),
                        videoFileDescriptor.getStartOffset(),
                        videoFileDescriptor.getLength());
                videoFileDescriptor.close();

            } else {
                // Recorded before setDataSource, so even a failing path becomes lastVideoPath.
                lastVideoPath = videoUri.getPath();
                try {
                    mediaPlayer.setDataSource(this, videoUri);
                } catch (Exception e) {
                    MasterLog.verbose(TAG, "Couldn't set the data source. Falling back to the default video. Encountered this exception: ");
                    MasterLog.verbose(TAG, e.getMessage());
                    // failedVideoPaths is static, so a failing path gets one cache clear and retry
                    // per process, not per activity. A path that has already failed falls back to
                    // the bundled asset.
                    if (!failedVideoPaths.contains(videoUri.getPath())) {
                        failedVideoPaths.add(videoUri.getPath());
                        MasterLog.verbose(TAG, "For some reason, the video didn't load, so removing cache and retrying");
                        productCatalogDelegate.clearCachedFile(videoUri); //clear the cache if it fails
                        videoUri = null;
                        // The retry goes back through the else branch above (stop and reset) and
                        // asks the manager for the URI again after its cached file was cleared.
                        prepareVideo(surface, shouldPlay);
                        return;
                    } else {
                        // A second failure for the same path skips the remote video and uses the
                        // bundled asset on the reset player.
                        mediaPlayer.reset();
                        AssetFileDescriptor videoFileDescriptor = getAssets().openFd(getVideoFileName());
                        mediaPlayer.setDataSource(videoFileDescriptor.getFileDescriptor(),
                                videoFileDescriptor.getStartOffset(),
                                videoFileDescriptor.getLength());
                        videoFileDescriptor.close();
                    }
                }
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    ObjectAnimator videoFadeIn = ViewUtils.fadeIn(videoView, 1000);
                    // Three cases: a call with a surface (new player) marks it ready and fades in
                    // but leaves starting to playVideo; a reload with shouldPlay also marks ready,
                    // fades in and starts; a loop reload from playVideo just starts again.
                    if (surface != null) {
                        isVideoReady = true;
                        adjustVideoAspect(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                        videoFadeIn.start();
                    } else if (shouldPlay) {
                        isVideoReady = true;
                        adjustVideoAspect(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                        videoFadeIn.start();
                        mediaPlayer.start();
                    } else {
                        mediaPlayer.start();
                    }
                    // The info fragment is only told the video started when Bluetooth is on.
                    if (BleUtils.isBluetoothEnabled(AddTileActivity.this)) {
                        if(infoVideoFragment != null) {
                            infoVideoFragment.triggerVideoStart();
                        }
                    }
                }
            });
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            MasterLog.error(TAG, e.getMessage());
        }
    }

    /**
     * Picks whichever of the two bundled videos has the closer target ratio: 0.6 for the wide file
     * and 0.5625 (9/16) for the standard one. For example, a ratio of 0.5 is 0.1 from 0.6 and
     * 0.0625 from 0.5625, so the standard file wins; the switch point is 0.58125, and a tie keeps
     * the standard file.
     */
    private String getVideoFileName(){
        float aspectRatio = ViewUtils.getScreenAspectRatio(this);
        float deltaWideAspect = Math.abs(aspectRatio - 0.6f);
        float deltaStandardAspect = Math.abs(aspectRatio - 0.5625f);
        //Aspect Ratio to use depending on screen
        String videoFileName = ACTIVATION_VIDEO_FILENAME_STANDARD;

        MasterLog.verbose(TAG, "aspect ratio="+aspectRatio);
        if(deltaWideAspect < deltaStandardAspect) {
                videoFileName =  ACTIVATION_VIDEO_FILENAME_WIDE;

        }
        MasterLog.verbose(TAG, "Using video " + videoFileName);
        return videoFileName;
    }

    @Override
    public void onUserLoggedIn() {
        // Same follow-up as in onResume: once logged in, a lingering verification or change-email
        // screen is cleared and the flow continues.
        if(isVerificationFragmentShown()) {
            resendVerificationCode();
        }
    }

    @Override
    public void onUserLoggedOut() {

    }

    /**
     * Checks only that either fragment is held by the manager, not that it is visible.
     */
    private boolean isVerificationFragmentShown() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment changeEmailFragment = fragmentManager.findFragmentByTag(ChangeEmailFragment.TAG);
        Fragment verificationFragment = fragmentManager.findFragmentByTag(VerificationCodeFragment.TAG);
        return changeEmailFragment != null || verificationFragment != null;
    }

    @Override
    public boolean isDeleteRetryEnabled() {
        return false;
    }

    /**
     * False when no product group has been looked up yet, since productGroup is only set in
     * updateActivationView.
     */
    private boolean isThirdPartyProduct() {
        return productGroup != null
                && !productGroup.tile_manufactured;
    }

    private void setActivating(boolean b) {
        activating = b;
    }

    public boolean isActivating() {
        return activating;
    }

    /**
     * Prepares the video, then shows a new info fragment, which prepareVideo's onPrepared
     * notifies. In SINGLE and DEFAULT flows it replaces a verification screen if one is present
     * and is otherwise added, with no back-stack entry. In BRANDS and MULTIPLE flows it slides in
     * over the selection screen and is pushed so back returns to it.
     */
    private void showInfoVideo() {
        setupVideo();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        infoVideoFragment = new AddTileInfoVideoFragment();
        switch(getFlowToGoThrough()) {
            case SINGLE:
            case DEFAULT:
                if(isVerificationFragmentShown()) {
                    transaction.replace(R.id.content_frame, infoVideoFragment, AddTileInfoVideoFragment.TAG);
                } else {
                    transaction.add(R.id.content_frame, infoVideoFragment, AddTileInfoVideoFragment.TAG);
                }
                break;
            case BRANDS:
            case MULTIPLE:
                transaction.setCustomAnimations(R.anim.anim_slide_slide_up, R.anim.anim_slide_slide_down)
                        .replace(R.id.content_frame, infoVideoFragment, AddTileInfoVideoFragment.TAG)
                        .addToBackStack(AddTileInfoVideoFragment.TAG);
                break;
        }
        transaction.commit();


        // The button is set GONE only after the fade ends; onBackPressed checks for GONE to decide
        // whether to restore it.
        ObjectAnimator fadeOutBuyNow = ViewUtils.fadeOut(buyNowButton, 500);
        fadeOutBuyNow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                buyNowButton.setVisibility(View.GONE);
            }
        });
        fadeOutBuyNow.start();
    }

    /**
     * Title and body are filled from string resources with the product and package names. The
     * cancel lambda passes a null view to actionTaken, so cancelling is handled like accepting and
     * that listener must accept a null view. The dialog is kept so onAddTileClicked can dismiss
     * it.
     */
    @Override
    public void showConfirmationDialog(String packageName, String productName, View.OnClickListener actionTaken, View.OnClickListener notNow) {
        String titleText = String.format(getResources().getString(R.string.finish_installing_app), productName);
        String bodyText = getResources().getString(R.string.tile_3p_instruction, packageName, productName);
        activationDialog = new MaterialDialog.Builder(this)
                .t(titleText)
                .u(bodyText)
                .az(false)
                .ef(R.string.not_now)
                .a((MaterialDialog dialog, DialogAction dialogAction) ->
                        notNow.onClick(dialog.getView()))
                .eh(R.string.okay_lets_do_it)
                .b((MaterialDialog dialog, DialogAction dialogAction) ->
                        actionTaken.onClick(dialog.getView()))
                .a((DialogInterface.OnCancelListener) dialogInterface ->
                        actionTaken.onClick(null))
                .pc();
        activationDialog.show();
    }

    @Override
    public void onAddTileClicked() {
        if(activationDialog != null)
            activationDialog.dismiss();
    }

    /**
     * Never returns null: a missing selected type or missing instructions give an empty array.
     */
    @Override
    public String[] getTileTypes() {
        ProductGroup productGroup = addTileTypeManager.getSelectedTileType();
        if(productGroup != null
                && productGroup.activation_instructions != null) {
            return productGroup.activation_instructions;
        }
        return new String[0];
    }

    @Override
    public void onAddTileTypeDismissed() {
        showInfoVideo();
    }

    /**
     * Slides in the partner type list and pushes it, so back returns to the previous screen.
     */
    @Override
    public void onAddTileTypeCancelled() {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_up, R.anim.anim_slide_out_up, R.anim.anim_slide_in_down, R.anim.anim_slide_out_down)
                .replace(R.id.content_frame, new AddPartnerTypeListFragment(), AddPartnerTypeListFragment.TAG)
                .addToBackStack(AddPartnerTypeListFragment.TAG)
                .commit();
    }

    /**
     * Clears the back stack, then shows the ring screen only when the tile is known, is not on
     * Gen1 firmware, and either it or any tile is connected, and either this archetype id is new
     * to the persisted ring set or the ring screen was already shown here. Otherwise it moves to
     * partner subscription.
     */
    public void onTileAssociated(String tileUuid, Archetype tileArchetype) {
        popAllFragments();
        String archetypeId = getTilesDelegate().getArchetypeId(tileUuid);
        Set<String> archetypesToRing = persistenceDelegate.getArchetypesToRing();
        Tile t = getTilesDelegate().getTile(tileUuid);
        // && binds tighter than ||, so this reads as (tile known and connected) or any tile
        // connected.
        boolean isConnected = t != null && t.isConnected() || getTilesDelegate().hasConnectedTile();
        // Set.add returns true only when the id was not already in the set, so each archetype
        // triggers the ring screen once across sessions; for example, a second tile of the same
        // archetype in a later activity skips it unless ringTileShown is already true.
        if (t != null && !t.isGen1Firmware() && isConnected && (archetypesToRing.add(archetypeId) || ringTileShown)) {
            ringTileShown = true;
            // Saved even when add returned false, in which case the set is unchanged.
            persistenceDelegate.setArchetypesToRing(archetypesToRing);
            runWhenResumed(new Runnable() {
                @Override
                public void run() {
                    FragmentTransaction transaction =
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .setCustomAnimations(R.anim.anim_slide_slide_up, R.anim.anim_slide_slide_down)
                                    .replace(R.id.content_frame, RingTileAfterActivationFragment.newInstance(tileUuid, tileArchetype == null ? null : tileArchetype.getId()), RingTileAfterActivationFragment.TAG);
                    switch (getFlowToGoThrough()) {
                        case BRANDS:
                        case SINGLE:
                        case MULTIPLE:
                            // Only non-DEFAULT flows push this entry, under the archetype list's
                            // tag.
                            transaction.addToBackStack(TileArchetypeListFragment.TAG);
                            break;
                    }
                    transaction.commit();
                    if (activating)
                        hideActivating();
                }
            });
        } else {
            showPartnerSubscription(tileUuid);
        }
    }

    @Override
    public DynamicActionBarView getDynamicActionBar() {
        return smartActionBar;
    }

    /**
     * Picking the default archetype goes to naming with a back-stack entry and no server call. Any
     * other archetype is activated through the manager under a chosen name, and success continues
     * to onTileAssociated.
     */
    @Override
    public void selectArchetype(final Archetype tileArchetype) {
        if (addTileTypeManager.getDefaultArchetype().getId().equals(tileArchetype.getId())) {
            showNameFragment(addTileTypeManager.getTileUuid(), true);
        } else {
            List<Tile> tiles = getTilesDelegate().getTiles();
            List<String> tileNames = GeneralUtils.getTileNames(tiles);
            String name;
            // A generated name is used only when the user picked from the list; it is made unique
            // against the existing tile names. An intent archetype code or an auto-selection keeps
            // tileName instead.
            if (TextUtils.isEmpty(archetypeCode) && !archetypeAutoSelected) {
                name = GeneralUtils.getUniqueName(tileArchetype.display_name, tileNames);
            } else {
                name = tileName;
            }
            addTileTypeManager.activateWithArchetype(name,
                    tileArchetype,
                    new GenericCallListener() {
                        @Override
                        public void onSuccess() {
                            onTileAssociated(addTileTypeManager.getTileUuid(), tileArchetype);
                        }

                        @Override
                        public void onFailure() {
                            Toast.makeText(AddTileActivity.this, getResources().getString(R.string.tile_limit), Toast.LENGTH_LONG).show();
                            // Both failure callbacks finish the activity only when a tile name was
                            // supplied and the tile is not a ghost; otherwise the user stays on
                            // the current screen after the toast.
                            if(!TextUtils.isEmpty(tileName) && !isGhost) {
                                finish();
                            }
                        }

                        @Override
                        public void onError() {
                            Toast.makeText(AddTileActivity.this, getResources().getString(R.string.tile_rename_failure_message), Toast.LENGTH_LONG).show();
                            if(!TextUtils.isEmpty(tileName) && !isGhost) {
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful subscription approval or start finishes the whole add flow.
        if (requestCode == REQUEST_CODE_APPROVE_OR_START_SUBSCRIPTION) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * Uses the status lookup started in showActivationSuccess; a subscribed tile gets the opt-in
     * screen pushed on the back stack, and any other answer finishes the flow.
     */
    public void showPartnerSubscription(String tileUuid) {
        if (retrievePartnerSubscriptionStatusHelper.isSubscribed(tileUuid)) {
            final FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.content_frame, PartnerSubscriptionOptFragment.newInstance(tileUuid), PartnerSubscriptionOptFragment.TAG)
                    .addToBackStack(PartnerSubscriptionOptFragment.TAG)
                    .commit();
        } else {
            finish();
        }
    }

    /**
     * Scales the view's content to the size AspectRatioUtil fits from the video and view sizes,
     * centred horizontally and aligned to the bottom, since yoff takes the whole height
     * difference. For example, a 1080x1920 view with a fitted size of 1080x1800 gives scale 1.0 by
     * 0.9375, xoff 0 and yoff 120.
     */
    private void adjustVideoAspect(int videoWidth, int videoHeight){
        int viewWidth = videoView.getWidth();
        int viewHeight = videoView.getHeight();

        Size newViewSize = AspectRatioUtil.getFittedSize(
                videoWidth,
                videoHeight,
                viewWidth,
                viewHeight);

        int xoff = (viewWidth - newViewSize.getWidth()) / 2;
        int yoff = viewHeight - newViewSize.getHeight();
        MasterLog.verbose(TAG, "video=" + videoWidth	+ "x" + videoHeight
                + " view=" + viewWidth + "x" + viewHeight
                + " newView=" + newViewSize.getWidth() + "x" + newViewSize.getHeight()
                + " off=" + xoff + "," + yoff);

        Matrix m = new Matrix();
        videoView.getTransform(m);
        // setScale overwrites whatever getTransform copied into the matrix, so the result is just
        // this scale followed by the offset.
        m.setScale(
                (float) newViewSize.getWidth() / viewWidth,
                (float) newViewSize.getHeight() / viewHeight);
        m.postTranslate(xoff, yoff);
        videoView.setTransform(m);
    }

    @Override
    public void finish() {
        // Pending BLE commands are cleared on every finish path, including the timed finishes
        // after success and the subscription result, not only in onPause.
        tileBleClient.clearPendingCommands();

        super.finish();
    }

    /**
     * Fallback product group code in showArchetypeList when no product is activating.
     */
    public static final String PRODUCT_GROUP_CODE_GEN_2 = "GEN2";

    /**
     * Bundled asset names returned by getVideoFileName when the manager gives no video URI or the
     * remote one keeps failing.
     */
    private static final String ACTIVATION_VIDEO_FILENAME_WIDE = "activationvideo_3_5_1080.mp4";
    private static final String ACTIVATION_VIDEO_FILENAME_STANDARD = "activationvideo_1080.mp4";

    /**
     * Checked in onActivityResult; a RESULT_OK for this code ends the flow.
     */
    public static final int REQUEST_CODE_APPROVE_OR_START_SUBSCRIPTION  = 1010;

    /**
     * Intent extra keys read in onCreate; the name extra takes precedence over the archetype code
     * extra.
     */
    public static final String TILE_NAME_EXTRA = "EXTRA_TILE_NAME";
    public static final String IS_GHOST_EXTRA = "EXTRA_IS_GHOST";
    public static final String ARCHETYPE_CODE_EXTRA = "EXTRA_ARCHETYPE_CODE";
}
