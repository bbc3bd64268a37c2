/*
 * Runs the signed-in home screen: it hosts the bottom-navigation tabs and the home banner
 * fragment, and turns launch intents, deep links and Branch sessions into navigation or feature
 * flows. Startup happens in onCreate, which binds views, restores the selected tab and handles the
 * first intent only on a fresh start. Later intents arrive through onNewIntent and go through the
 * same handleIntent path. Each onResume re-registers listeners and Rx subscriptions into the
 * shared disposables. onPause clears them again, so every subscription lives for exactly one
 * resumed period. Saved deep links from BranchManager are replayed by the static
 * handleDeepLinkFeatures, and the companion starters build the intents that open this screen.
 */
package com.garnoto.tile.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.misc2.BranchCallbackAdapter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import callbacks.DialogButtonListener
import app.activities.MainActivityAction
import callbacks.OptInStatusCombiner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garnoto.tile.R
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.api.AccountApi
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.apprater.AppRaterOrigin
import com.garnoto.tile.apprater.AppRaterV2Manager
import com.garnoto.tile.batteryoptin.IndexedCallable
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.community.info.CommunityCard
import com.garnoto.tile.community.info.CommunityInfoManager
import com.garnoto.tile.dialogs.AppRaterDialog
import com.garnoto.tile.dialogs.CommunityFindDialog
import com.garnoto.tile.dialogs.ECommerceWebDialog
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.fragments.HomeBannerControllerFragment
import com.garnoto.tile.gdpr.LegalComplianceManager
import com.garnoto.tile.homescreen.v2.HomeFragment
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.lir.StartFlow
import com.garnoto.tile.listeners.TilesCommunityInfoListener
import com.garnoto.tile.markaslost.LostTileDelegate
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.powersaver.PowerSaverStateReceiver
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.pushnotification.DeepLinkDispatcher
import com.garnoto.tile.pushnotification.DeepLinkDispatcherError
import com.garnoto.tile.replacements.FreeBatteryManager
import com.garnoto.tile.responsibilities.MainActivityDelegate
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.TileToastDelegate
import com.garnoto.tile.sociallogin.FacebookDialogController
import com.garnoto.tile.tag.TagManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.trackers.TimeToRingTracker
import com.garnoto.tile.tilesmap.TilesMapFragment
import com.garnoto.tile.userappdata.UserAppDataDelegate
import com.garnoto.tile.views.BottomNavigationView
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.time.TileClock
import com.pelsaza.auth.LogInLogOutListener
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.core.permissions.NuxPermissionsLauncher
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.android.getColorFromAttr
import com.pelsaza.utils.android.views.setTouchGuard
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Executor
import javax.inject.Inject
import logging.LogMessageBuilder
import app.capture.MultiTaskRunnable
import timber.log.Timber

/**
 * Implements several callback interfaces: toast, bottom navigation, community info, login/logout
 * and banner callbacks all come back into this activity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MainActivityDelegate, LogInLogOutListener,
        TilesCommunityInfoListener, BottomNavigationView.BottomNavigationListener,
        TileToastDelegate.TileToastShownListener,
        HomeBannerControllerFragment.InteractionListener {

    /**
     * Reads the string resource on each access; nothing is cached.
     */
    val appName: String
        get() = getString(R.string.app_name)

    /**
     * Gives the toast delegate the frame to draw toasts into. It returns null only if it is read
     * before binding.
     */
    override fun getToastFrame(): FrameLayout? = frameToast

    /**
     * Lets the delegate side read the current tab index straight from the navigation view.
     */
    override fun getSelectedTabIndex(): Int = bottomNavigationView.currentIndex

    /**
     * ButterKnife fills these views in onCreate. When the user is not logged in they stay unbound,
     * which is why onPause checks isInitialized before touching the navigation view.
     */
    @BindView(R.id.frame)
    protected lateinit var frameLayout: FrameLayout
    @BindView(R.id.frame_toast)
    protected lateinit var frameToast: FrameLayout
    @BindView(R.id.view_add_tile)
    protected lateinit var viewAddTile: View
    @BindView(R.id.container)
    protected lateinit var container: View
    @BindView(R.id.bottom_navigation)
    protected lateinit var bottomNavigationView: BottomNavigationView
    @BindView(R.id.view_settings)
    protected lateinit var viewSettings: View
    @BindView(R.id.settingsAttentionBadge)
    protected lateinit var settingsAttentionBadge: View
    @BindView(R.id.tile_header_logo)
    lateinit var ivTileLogo: ImageView

    @Inject
    lateinit var tileWebUrlProvider: TileWebUrlProvider
    @Inject
    lateinit var lirFeatureManager: LirFeatureManager
    @Inject
    lateinit var freeBatteryManager: FreeBatteryManager

    /**
     * Created and registered only after the login check in onCreate; it stays null otherwise, and
     * onDestroy unregisters it only when it is non-null.
     */
    var powerSaverStateReceiver: PowerSaverStateReceiver? = null
    /**
     * Cleared, not disposed, in onPause, so onResume can keep adding new subscriptions to the same
     * container.
     */
    val disposables = CompositeDisposable()
    @Inject
    lateinit var tagManager: TagManager
    @Inject
    lateinit var nuxPermissionsLauncher: NuxPermissionsLauncher
    @Inject
    lateinit var facebookDialogController: FacebookDialogController
    /**
     * The premium state seen at the last logo update. While it is null, the first onResume always
     * sets the logo; later resumes change it only when the premium state flips.
     */
    var lastPremiumState: Boolean? = null
    /**
     * Set by the reverse-ring launch action. It stays true until onResume actually shows the rater
     * dialog, so a refused check is retried on the next resume.
     */
    var reverseRingPending = false
    /**
     * Created in onCreate before handleIntent runs, because handleIntent posts delayed work to it.
     */
    lateinit var handler: Handler

    /**
     * Only one tile-not-found dialog is kept; a new one dismisses the old one, and onPause
     * dismisses it and clears it.
     */
    var tileNotFoundDialog: MaterialDialog? = null
    var appRaterDialog: AppRaterDialog? = null
    /**
     * True on a fresh start. onResume also sets it when a day has passed since the last shown
     * community toast, and showCommunityInfoIfNeeded sets it back to false once the info is
     * available.
     */
    var shouldShowCommunityInfo = false
    /**
     * The bottom edge of the banner view in pixels; it is 0 when there is no banner view.
     */
    var bannerViewBottom = 0

    @Inject
    lateinit var tilesDelegate: TilesDelegate
    @Inject
    lateinit var lostTileDelegate: LostTileDelegate
    @Inject
    lateinit var tileEventAnalyticsDelegate: TileEventAnalyticsDelegate
    @Inject
    lateinit var persistenceDelegate: PersistenceDelegate
    @Inject
    lateinit var appPoliciesDelegate: AppPoliciesDelegate
    @Inject
    lateinit var accountApi: AccountApi
    @Inject
    lateinit var communityInfoManager: CommunityInfoManager
    @Inject
    lateinit var userAppDataDelegate: UserAppDataDelegate
    @Inject
    lateinit var notificationCenterDelegate: NotificationCenterDelegate
    @Inject
    lateinit var tileClock: TileClock
    @Inject
    lateinit var leftBehindNotificationHelper: LeftBehindNotificationHelper
    @Inject
    lateinit var logInLogOutListeners: LogInLogOutListeners
    @Inject
    lateinit var legalComplianceManager: LegalComplianceManager
    @Inject
    lateinit var appRaterV2Manager: AppRaterV2Manager
    @Inject
    lateinit var tileSchedulers: TileSchedulers
    @Inject
    lateinit var pelteDorLauncher: PelteDorLauncher
    @Inject
    lateinit var timeToRingTracker: TimeToRingTracker
    @Inject
    lateinit var tileRingDelegate: TileRingDelegate
    @Inject
    lateinit var nodeRepository: NodeRepository
    @Inject
    lateinit var communityFindDialog: Lazy<CommunityFindDialog>
    @Inject
    lateinit var lirLauncher: LirLauncher
    @Inject
    lateinit var nuxLauncher: NuxLauncher
    @Inject
    lateinit var debugOptionsFeatureManager: DebugOptionsFeatureManager
    @Inject
    lateinit var shippingAddressOptInManager: ShippingAddressOptInManager
    @Inject
    lateinit var tileDeviceCache: TileDeviceCache
    @Inject
    lateinit var branchManager: BranchManager
    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher
    /**
     * Runs the tag lookup for the tile-activation launch action off the calling thread.
     */
    @Inject
    lateinit var executor2: Executor
    @Inject
    lateinit var purchaseLauncher: PurchaseLauncher
    @Inject
    lateinit var logoutManager: Lazy<LogoutManager>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before any layout is inflated, or the
        // views would not get this theme's attributes.
        setTheme(R.style.TileAppTheme)
        super.onCreate(savedInstanceState)
        // When the user is not logged in, nothing is inflated or bound. onResume then sees the
        // same state, logs out and finishes.
        if (!authenticationDelegate.isLoggedIn) return

        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)
        userAppDataDelegate.pullUserAppData()
        // Both header buttons get the touch guard before any click can reach them.
        viewAddTile.setTouchGuard()
        viewSettings.setTouchGuard()
        // The navigation view swaps tab fragments itself, so it needs the fragment manager and the
        // container id before the first selectTab.
        bottomNavigationView.fragmentManager = supportFragmentManager
        bottomNavigationView.containerId = R.id.container

        // Bundle.getInt returns 0 for a missing key, so a bundle without the saved tab also lands
        // on tab 0; only an explicit -1 falls through to the else branch, which selects tab 0 as
        // well.
        if (savedInstanceState != null && savedInstanceState.getInt("EXTRA_SELECTED_TAB") != -1) {
            bottomNavigationView.selectTab(savedInstanceState.getInt("EXTRA_SELECTED_TAB"), null)
        } else {
            bottomNavigationView.selectTab(0, null)
        }

        handler = Handler()
        // A restored activity does not force the community toast; onResume may still enable it by
        // the one-day rule.
        shouldShowCommunityInfo = savedInstanceState == null

        // After recreation the launch intent has already been handled once, so it is not replayed.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

        powerSaverStateReceiver = PowerSaverStateReceiver()
        registerReceiver(powerSaverStateReceiver, IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"))

        // On recreation the fragment manager restores the banner fragment itself, so it is only
        // added or shown here on a fresh start.
        if (savedInstanceState == null) showTabs()
    }

    /**
     * Opens settings; the result comes back through onActivityResult, which only forwards to the
     * Facebook dialog controller.
     */
    @OnClick(R.id.view_settings)
    fun showSettings() {
        startActivityForResult(Intent(this, SettingsActivity::class.java), 123)
    }

    override fun onDestroy() {
        // The dialog may outlive a saved state, and dismissAllowingStateLoss avoids the exception
        // a plain dismiss would throw after onSaveInstanceState.
        appRaterDialog?.apply {
            if (isVisible) {
                dismissAllowingStateLoss()
            }
        }

        powerSaverStateReceiver?.let {
            unregisterReceiver(it)
        }

        Timber.w("received action=MAIN_ACTIVITY_DESTROYED")
        // Flushes pending logs so the destroy line above is not lost with the process.
        loggingManager?.flushLogs()

        super.onDestroy()
    }

    override fun onPause() {
        // The order here undoes what onResume set up: listeners are removed, the toast is
        // dismissed and the Rx subscriptions are cancelled before the activity stops.
        communityInfoManager.listeners.remove(this)
        tileToastDelegate.dismissToast()
        logInLogOutListeners.unregisterListener(this)
        disposables.clear()
        super.onPause()
        // The navigation view is unbound when onCreate returned early for a logged-out user, so it
        // is checked before being written.
        if (::bottomNavigationView.isInitialized) bottomNavigationView.listenerReference = null
        tileNotFoundDialog?.let {
            it.dismiss()
            tileNotFoundDialog = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The toast listener is set before the login check, so onToastShown still works even if
        // this resume ends in logout.
        tileToastDelegate.setToastShownListener(this)

        val lastShown = persistenceDelegate.lastTimeCommunityInfoShown
        val currentTime = tileClock.currentTimeMillis()
        // Community info is shown at most once a day
        shouldShowCommunityInfo = shouldShowCommunityInfo || (currentTime - lastShown) >= 86400000L
        if (shouldShowCommunityInfo) {
            communityInfoManager.listeners.add(this)
        }

        // The logout path runs before any bound view is touched, because for a logged-out user
        // onCreate never bound them.
        if (!authenticationDelegate.isLoggedIn) {
            logoutUser()
            return
        }

        logInLogOutListeners.registerListener(this)
        // Unread notifications are delivered on the main thread to MainActivityConsumer with kind
        // 0; a null observable means no subscription is added.
        val observer = notificationCenterDelegate.getNotificationsObservable()
                ?.observeOn(tileSchedulers.mainThread())
                ?.subscribe(MainActivityConsumer(this, 0))
        observer?.let { disposables.add(it) }

        // Crashlytics is only touched when a Firebase app exists, because getInstance needs an
        // initialized Firebase app.
        if (FirebaseApp.getApps(applicationContext).isNotEmpty()) {
            FirebaseCrashlytics.getInstance().setUserId(authenticationDelegate.userUuid.orEmpty())
        }

        powerSaverStateReceiver?.updatePowerSaverNotification()

        // Until the phone has been added once, the lost check waits for the next successful tiles
        // call, so it runs against loaded tile data.
        if (!persistenceDelegate.hasPhoneBeenAddedOnce) {
            tilesDelegate.addGenericCallListener(object : GenericCallListener.Stub() {
                override fun onSuccess() = checkPhoneTileLost()
            })
        } else {
            checkPhoneTileLost()
        }

        nodeRepository.syncNodes(null)

        showCommunityInfoIfNeeded()

        bottomNavigationView.listenerReference = WeakReference(this)

        // The logo is re-picked only on the first resume or when the premium state changed, and
        // the premium variant needs both the feature flag and its show_premium_badge value.
        if (lastPremiumState == null || lastPremiumState != subscriptionDelegate.isPremium()) {
            lastPremiumState = subscriptionDelegate.isPremium()
            val subscriptionFeatureManager = subscriptionUiHelper.subscriptionFeatureManager
            if (subscriptionFeatureManager.isEnabled() && subscriptionFeatureManager.getBoolean("show_premium_badge")) {
                ivTileLogo.setImageResource(R.drawable.ico_logo_dark_premium)
            } else {
                ivTileLogo.setImageResource(R.drawable.ico_logo_dark)
            }

        }

        legalComplianceManager.fetchGdprStatusIfNeeded()

        // Re-enables the add button that addTile disables, so it cannot be tapped twice while the
        // brand-select flow is opening.
        viewAddTile.isEnabled = true

        // The rater dialog is shown only if a reverse-ring launch asked for it and the rater
        // manager allows that origin.
        if (reverseRingPending && appRaterV2Manager.shouldShowAppRater(AppRaterOrigin.REVERSE_RING)) {
            val dialog = AppRaterDialog()
            this.appRaterDialog = dialog
            dialog.show(supportFragmentManager, "com.garnoto.tile.dialogs.AppRaterDialog")
            reverseRingPending = false
        }

        logMemoryState()

        val optInManager = shippingAddressOptInManager
        // ignoreElement keeps only the completion of the address lookup, with its true argument
        // passed through as given.
        val optInCompletable = optInManager.getShippingAddressInfo(true).ignoreElement()
        // The loaded address info is dropped. The single value from IndexedCallable is emitted
        // only after that stream completes, so combineLatest emits nothing until it completes and
        // premiumSubject has emitted.
        val optInObservable = optInCompletable.toSingle(IndexedCallable(optInManager, 1)).toObservable().cast(Any::class.java)
        // Each subscription change is turned into the current premium flag, so the combiner always
        // gets a Boolean rather than the change event.
        val premiumSubject = subscriptionDelegate.observeSubscriptionChanges().map { subscriptionDelegate.isPremium() }
        val combinedObservable = Observables.combineLatest(
                optInObservable,
                premiumSubject,
                OptInStatusCombiner(this)
        )

        // Results go to MainActivityConsumer kind 1 on the main thread; errors go to
        // LogMessageBuilder, so a failing stream does not crash the activity.
        val disposable = combinedObservable
                .observeOn(tileSchedulers.mainThread())
                .subscribe(MainActivityConsumer(this, 1), LogMessageBuilder())
        disposables.add(disposable)

        // The upsell entry is hidden if any one of these holds; for example, a premium user
        // without the LIR feature never sees it.
        if (subscriptionDelegate.isPremiumProtectUser()
                || authenticationDelegate.isGuestUser
                || (subscriptionDelegate.isPremium() && !lirFeatureManager.isEnabled())
                || tagManager.isTagAvailable) {
            bottomNavigationView.setUpsellVisibility(View.GONE)
        } else {
            bottomNavigationView.setUpsellVisibility(View.VISIBLE)
        }

        val currentLanguage = Locale.getDefault().language
        // Tab labels are shown only when the default locale's language is English; every other
        // language hides them.
        if (currentLanguage != "en") {
            bottomNavigationView.setLabelVisibility(View.GONE)
        } else {
            bottomNavigationView.setLabelVisibility(View.VISIBLE)
        }

        // Runs last, after all other resume work, so the prompt can appear over the fully set-up
        // screen.
        facebookDialogController.promptForFacebookMigration(this)
    }

    @OnClick(R.id.view_add_tile)
    fun addTile() {
        // Disabled until the next onResume so a second tap cannot start the flow twice.
        viewAddTile.isEnabled = false
        tileEventAnalyticsDelegate.onAddTileClicked()
        val event = Dcs.createEvent("DID_CLICK_ADD_A_NEW_DEVICE")
        event.put("action", "button_on_top_click")
        event.send()
        nuxLauncher.launchBrandSelect(this, "add_tile_button")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after super so the tab index is stored alongside the framework's own state;
        // onCreate reads it back under the same key.
        outState.putInt("EXTRA_SELECTED_TAB", bottomNavigationView.currentIndex)
    }

    override fun onBottomNavigationItemSelected(index: Int) {
        // Tabs 0 and 1 show the home banner, tab 2 hides it, and tab 3 opens the purchase screen
        // instead of changing content; any other index does nothing.
        when (index) {
            0 -> {
                showTabs()
            }
            1 -> {
                // Tab 1 also dismisses the current toast before the banner is shown.
                tileToastDelegate.dismissToast()
                showTabs()
            }
            2 -> {
                refreshMainScreen()
            }
            3 -> {
                purchaseLauncher.launchPurchaseScreen(this, "list_screen",
                        "premium_tab")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Facebook controller gets the result; the settings request code is not checked
        // here.
        facebookDialogController.onActivityResult(this, requestCode)
    }

    override fun onStart() {
        super.onStart()
        // As in onNewIntent: no Branch instance, no session (Branch.sessionBuilder needs one, and
        // nothing in the app creates it).
        if (Branch.getInstance() != null) {
            // Uses the current intent's data, which onNewIntent keeps current through setIntent,
            // with action kind 0 for the start path.
            initBranchSession(intent.data, MainActivityAction(this, 0))
        }
    }

    /**
     * Leaves the signed-in screens: the account's app data is cleared and the intro screen opens
     * in a new task.
     */
    private fun logoutUser() {
        // Runs before the new task starts, so the intro screen never sees the old account's data.
        logoutManager.get().clearApplicationData()
        startActivity(
            Intent(this, NuxIntroActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    /**
     * Starts the Branch session for this launch; its result goes to [callback] through
     * BranchCallbackAdapter, as the re-init in onNewIntent does.
     */
    private fun initBranchSession(data: Uri?, callback: MainActivityAction) {
        // init, as opposed to the reInit used in onNewIntent, begins a new session for this start.
        Branch.sessionBuilder(this)
                .withCallback(BranchCallbackAdapter(branchManager, this, callback))
                .withData(data)
                .init()
    }

    @SuppressLint("NewApi")
    override fun onNewIntent(intent: Intent) {
        // setIntent comes first so that onStart and hasLocationPermissionRequest later read this
        // intent rather than the launch one.
        setIntent(intent)
        super.onNewIntent(intent)
        handleIntent(intent)

        val data = intent.data
        // Kind 1 lets the callback tell a re-init from the start path, which uses kind 0.
        val callback = MainActivityAction(this, 1)
        // Re-initialize the Branch session with the new intent's data
        if (Branch.getInstance() != null) {
            Branch.sessionBuilder(this)
                    .withCallback(BranchCallbackAdapter(branchManager, this, callback))
                    .withData(data)
                    .reInit()
        }
    }

    fun showCommunityInfoIfNeeded() {
        // Returns early unless onCreate or onResume enabled the toast for this period.
        if (!shouldShowCommunityInfo) {
            return
        }
        // When the info is not loaded yet, the else branch asks for it; the community listener
        // callback then re-enters this method.
        communityInfoManager.communityInfo?.let {
            // Cleared before building the text, so the toast is tried at most once per enablement
            // even if no text qualifies.
            shouldShowCommunityInfo = false
            communityInfoManager.listeners.remove(this)
            var communityInfoStr: String? = null

            val nearbyTilersCount = it.numberOfTilers
            // The nearby-tilers message takes priority; the tiles-found-today count is only used
            // when the nearby count is not allowed.
            if (appPoliciesDelegate.isFeatureEnabled(nearbyTilersCount)) {
                communityInfoStr = StringBuilder()
                        .append(getString(R.string.tilers_near_you, nearbyTilersCount.toString()))
                        .append("\n")
                        .append(getString(R.string.view_now))
                        .toString()
            } else {
                val tilesFoundTodayCount = it.tilesFound
                if (appPoliciesDelegate.isFeatureAvailable(tilesFoundTodayCount)) {
                    communityInfoStr = getString(R.string.tiles_found_today, tilesFoundTodayCount.toString())
                }
            }

            // Neither count allowed means communityInfoStr stays null and no toast is shown.
            if (!communityInfoStr.isNullOrEmpty()) {
                val clickListener = View.OnClickListener {
                    tileEventAnalyticsDelegate.onCommunityInfoToastClicked()
                    // When the map fragment is already present, the carousel scrolls to the first
                    // community radius card; otherwise tab 1 is selected with a community_click
                    // action in its extras.
                    val mapFragment = bottomNavigationView.fragmentManager.findFragmentByTag("TilesMapFragment") as TilesMapFragment?
                    mapFragment?.let {
                        val index = it.communityCards.indexOfFirst { card -> card is CommunityCard.CommunityRadiusCard }
                        // indexOfFirst gives -1 when there is no radius card, and then the
                        // carousel is left where it is.
                        if (index != -1) {
                            it.getCardCarousel().scrollToPosition(index)
                        }
                    } ?: run {
                        val extras = Bundle()
                        extras.putString("action", "community_click")
                        bottomNavigationView.selectTab(1, extras)
                    }
                }
                tileToastDelegate.showIconToast(this, communityInfoStr, getColorFromAttr(this, R.attr.colorAccent), ContextCompat.getColor(applicationContext, R.color.white), clickListener)
            }
        } ?: run {
            communityInfoManager.loadCommunityInfo()
        }
    }

    override fun onToastShown(tag: String) {
        // Only this tag updates the shown time, so other toasts do not reset the one-day timer
        // that onResume checks.
        if ("TOAST_TAG_COMMUNITY_MAP" != tag) return
        persistenceDelegate.lastTimeCommunityInfoShown = tileClock.currentTimeMillis()
        tileEventAnalyticsDelegate.onCommunityInfoToastShown()
    }

    override fun refreshMainScreen() {
        val fragmentManager = supportFragmentManager
        // The method returns without doing anything when the banner fragment was never added.
        val fragment = supportFragmentManager.findFragmentByTag("HOME_BANNER_FRAGMENT_TAG")
                as HomeBannerControllerFragment? ?: return
        // Committing after state is saved would throw, so the hide is skipped instead.
        if (fragmentManager.isStateSaved) return
        val ft = fragmentManager.beginTransaction()
        ft.hide(fragment)
        ft.commit()
    }

    override fun showTabs() {
        val fragment = supportFragmentManager.findFragmentByTag("HOME_BANNER_FRAGMENT_TAG")
                as HomeBannerControllerFragment?
        if (supportFragmentManager.isStateSaved) return
        if (fragment == null) {
            val bannerFragment = HomeBannerControllerFragment()
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.mainBannerFragment, bannerFragment, "HOME_BANNER_FRAGMENT_TAG")
            ft.commit()
        } else {
            val ft = supportFragmentManager.beginTransaction()
            ft.show(fragment)
            ft.commit()
        }
    }

    fun handleIntent(intent: Intent?) {
        // A null intent is ignored. The extras section, the ACTION_VIEW section and the
        // launch-action section below are independent, so one intent can trigger several of them.
        intent ?: return

        val logMsg = ("handleIntentExtras: action=" + intent.action + " uri="
                + intent.data)
        Timber.d(logMsg)

        intent.extras?.let { extras ->
            if (extras.containsKey("EXTRA_WAS_FROM_OTHER_USER")) {
                val triggerId = extras.getString("EXTRA_NOTIFICATION_UUID")
                val tileId = extras.getString("EXTRA_TILE_UUID")
                val clientUuid = extras.getString("EXTRA_CLIENT_UUID")
                val wasFromOtherUser = extras.getBoolean("EXTRA_WAS_FROM_OTHER_USER")
                // The 500 ms delay lets the screen finish setting up first. Only the presence of
                // the key is checked; its Boolean value is passed on as is.
                handler.postDelayed(MultiTaskRunnable(this, tileId, triggerId, clientUuid, wasFromOtherUser), 500)
            }

            if (extras.containsKey("EXTRA_LAUNCH_RENEWALS")) {
                tileEventAnalyticsDelegate.onRenewalsLaunched()
                nuxLauncher.launchRenewals(this, "", "push_notification")
            }

            if ("com.google.android.gms.actions.SEARCH_ACTION" == intent.action) {
                // The query is trimmed of leading and trailing control characters and spaces and
                // lowercased. The non-null assertion throws if a search intent has no query
                // string.
                val searchQuery = extras.getString("query")!!.trim { it <= ' ' }.lowercase()
                val tilesByName = HashMap<String, Tile>()
                for (tile in nodeCache.getVisibleTiles()) {
                    // Names are compared in lowercase; two tiles with the same lowercased name
                    // keep only the last one seen.
                    tilesByName[tile.name.lowercase()] = tile
                }
                var tileResult: Tile? = tilesByName[searchQuery]
                // An exact name wins. Otherwise the first map key containing the query is used, in
                // HashMap order, so which of several partial matches wins is not fixed. Example:
                // "keys" matches a tile named "Car Keys" when no tile is named exactly "keys".
                if (!tilesByName.containsKey(searchQuery)) {
                    for ((key, value) in tilesByName) {
                        if (key.contains(searchQuery)) {
                            tileResult = value
                            break
                        }
                    }
                }
                bottomNavigationView.selectTab(0, null)
                if (tileResult != null) {
                    openTileDetails(tileResult.id)
                    val td = tileDeviceCache.findTileDevice(null, tileResult.id)
                    // A matched tile is rung only if its device is found in the cache and reports
                    // connected; its details open either way.
                    if (td?.connected == true) {
                        timeToRingTracker.startTracking(tileResult.id, "tile_search_query")
                        tileRingDelegate.ringTile(tileResult.id, false)
                    }
                } else {
                    Toast.makeText(this, R.string.no_tile_with_that_name, Toast.LENGTH_LONG).show()
                }
            }

            if (extras.containsKey("EXTRA_SELECTED_TAB")) {
                val selectedTab = extras.getInt("EXTRA_SELECTED_TAB")
                bottomNavigationView.selectTab(selectedTab, null)
            }
        }

        if (Intent.ACTION_VIEW == intent.action) {
            Timber.d("handleDeepLink: uri=${intent.data}")
            try {
                // The dispatcher reports whether a feature took the link; the community-find
                // dialog is only a fallback for an https link on one of the two listed hosts with
                // that exact path.
                val featureWasDeployed = deepLinkDispatcher.handleDeepLink(this, intent.data, intent.extras)
                if (!featureWasDeployed &&
                        "https" == intent.data?.scheme &&
                        ("app.trackerone.example" == intent.data?.host || "app.trackertwo.example" == intent.data?.host) &&
                        "/community-find" == intent.data?.path) {
                    showCommunityFindDialog()
                }
            } catch (error: DeepLinkDispatcherError.TileNotFound) {
                // A tile-not-found error replaces any earlier dialog. The new one can only be
                // closed with its OK button because cancelable is false.
                tileNotFoundDialog?.dismiss()
                val notFoundDialog = MaterialDialog(this, ModalDialog).apply {
                    title(R.string.obj_details_launcher_tile_not_found_title)
                    message(R.string.obj_details_launcher_tile_not_found_body)
                    positiveButton(R.string.ok, click = DialogButtonListener(0))
                    cancelable(false)
                }
                tileNotFoundDialog = notFoundDialog
                notFoundDialog.show()
            }
        }

        // Launch actions are read from the intent itself, so they run even when the intent has no
        // other extras; an unknown value falls into the empty else branch.
        val launchAction = intent.getStringExtra("EXTRA_LAUNCH_ACTION")
        val logActionMsg = "handleLaunchActions: launchAction=$launchAction"
        Timber.d(logActionMsg)
        launchAction?.let {
            when (it) {
                "EXTRA_LAUNCH_LHWX" -> {
                    bottomNavigationView.selectTab(2, null)
                    // Smart-alert feedback is sent only when DID_HELP is present, with false as
                    // its default value.
                    if (intent.hasExtra("DID_HELP")) {
                        val userAction = intent.getBooleanExtra("DID_HELP", false)
                        val smartAlertNotifId = intent.getStringExtra("SMART_ALERT_NOTIF_ID")
                        val tileId = intent.getStringExtra("TILE_ID")
                        val smartAlertKeyId = intent.getStringExtra("SMART_ALERT_KEY_ID")
                        val smartAlertType = intent.getStringExtra("SMART_ALERT_TYPE")
                        leftBehindNotificationHelper.handleSmartAlertFeedback(this, "notification", smartAlertNotifId, tileId, smartAlertKeyId, smartAlertType, userAction)
                    }
                }
                "EXTRA_LAUNCH_SMART_ALERTS", "EXTRA_LAUNCH_NOTIFICATION_CENTER" -> bottomNavigationView.selectTab(2, null)
                "EXTRA_LAUNCH_SEPARATION_ALERT_SETUP" -> {
                    val tileId = intent.getStringExtra("EXTRA_TILE_UUID")
                    leftBehindNotificationHelper.launchSeparationAlertSetup(this, "push_notification", tileId, "separation_alerts_are_here")
                }
                "EXTRA_LAUNCH_REVERSE_RING_FOUND_IT" -> {
                    // Only sets the flag; the rater dialog is decided in the next onResume.
                    reverseRingPending = true
                }
                "EXTRA_LAUNCH_TILE_ACTIVATION" -> {
                    val tileUuid = intent.getStringExtra("EXTRA_TILE_UUID")
                    if (!TextUtils.isEmpty(tileUuid)) {
                        (supportFragmentManager.findFragmentByTag("HOME_BANNER_FRAGMENT_TAG") as HomeBannerControllerFragment?)
                                ?.let { fragment ->
                                    val giftRecipientManager = fragment.giftRecipientManager
                                    var eligibleTileCount = 0
                                    // Counts visible TILE-type nodes that are not excluded by the
                                    // filter and not of the brand isOfBose checks. Example: three
                                    // visible tiles, one excluded, one of that brand, gives a
                                    // count of 1.
                                    for (tile in giftRecipientManager.nodeCache.getVisibleTiles()) {
                                        if (Node.NodeType.TILE == tile.nodeType
                                                && !giftRecipientManager.tileFilter.isExcluded(tile.id)
                                                && !tile.isOfBose()) {
                                            eligibleTileCount++
                                        }
                                    }
                                    // Remember when the first Tile of the account was activated
                                    if (eligibleTileCount == 1) {
                                        val activationTime = giftRecipientManager.tileClock.currentTimeMillis()
                                        giftRecipientManager.persistenceDelegate.giftBannerFirstTileActivationTime = activationTime
                                    }
                                    // The presenter is told about the activation whenever the
                                    // fragment exists and the uuid is non-empty, whatever the
                                    // count was.
                                    fragment.getPresenter().onTileActivated()
                                }
                    }
                    // Runs whether or not the uuid was empty or the banner fragment was found.
                    // TaskRunnable kind 2, inline: a missing node and a node that is not a tag
                    // type are handled the same way.
                    executor2.execute {
                        // A null or empty uuid makes the lookup go to the handleMissingTag branch
                        // when it returns null.
                        val node = nodeCache.findNodeById(tileUuid)
                        if (node == null || !node.isTagType()) {
                            handleMissingTag()
                        }
                    }
                }
                "EXTRA_LAUNCH_LIR_RESTORE" -> {
                    val tileId = intent.getStringExtra("EXTRA_NODE_ID")
                    // Without EXTRA_NODE_ID, no event is sent and no flow launched.
                    tileId?.let {
                        val event = Dcs.createEvent("DID_RECEIVE_PUSH_NOTIFICATION")
                        event.put("source", "android_client")
                        event.put("type", "LIR")
                        event.put("tile_id", it)
                        event.put("name", "LIR_unable_to_recover")
                        event.put("action", "restore_item_reimbursement")
                        event.send()

                        // Starts the PremiumProtect flow for that node after the push event has
                        // been sent.
                        lirLauncher.launch(this, StartFlow.PremiumProtect, it, false)
                    }
                }
                "EXTRA_LAUNCH_NEARBY_DEVICE_PERMISSION" -> {
                    nuxPermissionsLauncher.launchNearbyDevicePermission(this, "notification")
                }
                else -> { /* Do Nothing */
                }
            }
        }
    }

    fun openTileDetails(tileUuid: String) {
        // Details open only for a tile that is in the node cache; any other uuid is ignored
        // without a message.
        nodeCache.getTileById(tileUuid) ?: return
        pelteDorLauncher.launchDetails(this, tileUuid, false, false)
    }

    fun checkPhoneTileLost() {
        val phoneTileUuid = persistenceDelegate.phoneTileUuid
        nodeCache.getTileById(phoneTileUuid)?.let {
            if (it.isLost) {
                // The phone's own tile is marked not lost as soon as the app resumes, since the
                // phone is in use; the empty listener drops the result.
                lostTileDelegate.updateTileIsLost(phoneTileUuid, false, GenericCallListener.Stub())
            }
        }
    }

    fun showBuyDialog(buyUrl: String) {
        // The checkout URL is built from buyUrl, and the raw buyUrl is also passed to the dialog.
        val dialog = ECommerceWebDialog(this, tileWebUrlProvider.getCheckoutUrl(buyUrl), getString(R.string.buy), buyUrl, false)
        dialog.show()
    }

    override fun onBannerViewChanged(view: View?) {
        // A null view yields offset 0, which lets the home fragment drop any earlier banner
        // offset.
        bannerViewBottom = view?.bottom ?: 0
        val index = bannerViewBottom
        // The home fragment may not exist yet, and in that case the offset is only kept in
        // bannerViewBottom.
        val fragment = bottomNavigationView.fragmentManager.findFragmentByTag("HomeFragment") as HomeFragment?
        fragment?.setBannerOffset(index)
    }

    fun updateNavBadge() {
        // The badge count is read from the delegate at call time; nothing here tracks changes.
        val notificationsCount = notificationCenterDelegate.getUnreadCount()
        bottomNavigationView.setNotificationCount(notificationsCount)
    }

    private fun logMemoryState() {
        // Runs only with the verbose-log flag on or for an authenticated debug user. Thread count
        // decides the level: 221 or more is an error, 151 to 220 a warning, and 150 or fewer a
        // debug line.
        if (debugOptionsFeatureManager.getBoolean("should_log_verbose_logs")
                || debugOptionsFeatureManager.isAuthenticatedUser) {
            val numThreads = Thread.getAllStackTraces().size
            val numThreadsStr = "thread count=$numThreads"
            if (numThreads > 220) {
                Timber.e(numThreadsStr)
            } else if (numThreads > 150) {
                Timber.w(numThreadsStr)
            } else {
                Timber.d(numThreadsStr)
            }
        }
    }

    /**
     * Login needs no action here; only logout does.
     */
    override fun onLogIn(userUuid: String?) {
    }

    override fun onLogOut() = logoutUser()

    override fun onCommunityInfoClicked() = showCommunityInfoIfNeeded()

    fun showCommunityFindDialog() {
        // Tab 0 is selected first so the dialog appears over the home tab.
        bottomNavigationView.selectTab(0, null)
        communityFindDialog.get().show()
    }

    override fun hasLocationPermissionRequest(): Boolean {
        // Reads the current intent, which onNewIntent replaces; a null intent counts as no
        // request.
        return intent?.hasExtra("EXTRA_REQUEST_LOCATION_PERMISSION") ?: false
    }

    companion object {

        const val MAIN_ACTIVITY_ID = 0

        @JvmStatic
        fun handleDeepLinkFeatures(activity: MainActivity) {
            // Nothing is done, and nothing is cleared, when there are no saved links.
            val savedDeeplinks = activity.branchManager.savedLinks
            if (savedDeeplinks.isNotEmpty()) {
                val deepLinkHandlers = activity.deepLinkDispatcher.deepLinkFeatureHandlers

                savedDeeplinks.forEach { deeplink ->
                    deeplink["feature_name"]?.let { feature ->
                        if (feature.isNotEmpty()) {
                            var handled = false
                            // Only the first handler registered for a feature is tried, and a null
                            // handler counts as not handled.
                            val deepLinkHandler = deepLinkHandlers.firstOrNull {
                                it.feature == feature
                            }
                            deepLinkHandler?.handler?.let {
                                // The handler's Boolean result decides whether an error is logged
                                // for that feature.
                                handled = it.invoke(activity, deeplink)
                            }
                            if (!handled) {
                                Timber.e("Deeplink was not handled: $feature")
                            }
                        }
                    }
                }

                val branchPersistence = activity.branchManager.persistenceDelegate
                // Every stored Branch link is removed after the replay, whether or not its feature
                // was handled.
                for (link in branchPersistence.savedBranchLinks.keys) {
                    branchPersistence.removeBranchLink(link)
                }
            }
        }

        @JvmStatic
        fun startMainActivity(activity: Activity) {
            val resultIntent = activity.intent
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startWithTileActivation(context: Context, tileUuid: String?) {
            val intent = Intent(context, MainActivity::class.java)
            // The flags end up as CLEAR_TOP, NEW_TASK and CLEAR_TASK together, so the activity
            // starts in a fresh task, which lets it also start from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("EXTRA_LAUNCH_ACTION", "EXTRA_LAUNCH_TILE_ACTIVATION")
            // A null uuid is still sent; the activation branch of handleIntent then skips the
            // banner update but still runs the tag lookup.
            intent.putExtra("EXTRA_TILE_UUID", tileUuid)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startMainActivityNewTask(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            // Clears the existing task so this screen becomes its only activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }
}
