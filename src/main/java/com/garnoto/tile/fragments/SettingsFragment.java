/*
 * Shows the settings screen and handles its taps. onCreateView inflates and binds the layout, and
 * onViewCreated fills the version text, sets the switches from stored preferences, shows or hides
 * rows by feature flags, and subscribes to subscription changes on the main thread. onResume
 * refreshes the permission warning and the premium rows, and onDestroyView disposes the
 * subscription before the views are unbound. The click handlers log settings events, write
 * preferences, or open other screens, flows and links.
 */
package com.garnoto.tile.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.ActionBarBaseActivity;
import com.garnoto.tile.activities.CoreActivity;
import com.garnoto.tile.activities.Page;
import com.garnoto.tile.activities.ReportIssueActivity;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.billing.SkuHelper;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.dialogs.ECommerceWebDialog;
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.gdpr.LegalComplianceManager;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.leftbehind.common.LeftBehindManager;
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier;
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager;
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.listeners.LogInLogOutListeners;
import com.garnoto.tile.peltedor.PelteDorSharedPrefs;
import com.garnoto.tile.locationupdate.api.BatchUpdateJob;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.productcatalog.api.ProductCatalogPersistor;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.replacements.ReplacementsSharedPrefs;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.restartblestack.RestartBleManager;
import com.garnoto.tile.smarthome.SmartHomeFeatureManager;
import com.garnoto.tile.smarthome.ui.SmartHomeActivity;
import com.garnoto.tile.sound.SoundProvider;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.garnoto.tile.support.ContactSupportBySmsFeatureManager;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.garnoto.tile.views.DynamicActionBarView;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.brinotia.ui.ScanAndSecureActivity;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.network.ApiEndpoints;
import com.pelsaza.android.network.GenericCallListener;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.core.web.TileWebUrlProvider;
import com.pelsaza.utils.TileBundle;

import app.callbacks.MultiCallbackAdapter;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * The settings screen (SettingsActivity, opened from MainActivity's settings button): account,
 * smart alerts, premium, help and legal rows, the auto-fix and find-my-phone switches and the
 * log-out button. SettingsFragment_ViewBinding binds the views and the click handlers below.
 */
public class SettingsFragment extends Hilt_SettingsFragment {

    /**
     * The fully qualified class name, which callers can use as a fragment or log tag.
     */
    public static final String TAG = SettingsFragment.class.getName();

    /**
     * Screen and discovery point of the events and launches that start here.
     */
    private static final String SOURCE = "settings";

    /** The LIR link and the sources it is opened from, refreshed by settingsPresenter. */
    public String fUri;
    /**
     * A mutable copy holding one entry, because the list from Collections.singletonList cannot be
     * changed and adding to it would throw.
     */
    public List<String> sourceList = new ArrayList<>(Collections.singletonList(SOURCE));
    public boolean isLirV2;
    /**
     * The presenter is created with this fragment when the fragment is constructed, before any
     * injected field or view is set.
     */
    public final SettingsPresenter settingsPresenter = new SettingsPresenter(this);

    @Inject
    public PersistenceDelegate persistenceDelegate;
    @Inject
    public AccountDelegate accountDelegate;
    @Inject
    public NetworkDelegate networkDelegate;
    @Inject
    public AppPoliciesDelegate appPoliciesDelegate;
    @Inject
    public TilesRenewalDelegate tilesRenewalDelegate;
    @Inject
    public TileBleClient tileBleClient;
    @Inject
    public ApiEndpoints apiEndpoints;
    @Inject
    public AutoFixRestartFeatureManager autoFixRestartFeatureManager;
    @Inject
    public ContactSupportBySmsFeatureManager contactSupportBySmsFeatureManager;
    @Inject
    public ProductCatalogPersistor productCatalogPersistor;
    @Inject
    public JapanUxFeatureManager japanUxFeatureManager;
    @Inject
    public LirFeatureManager lirFeatureManager;
    @Inject
    public BillingDelegate billingDelegate;
    @Inject
    public SubscriptionFeatureManager subscriptionFeatureManager;
    @Inject
    public SmartHomeFeatureManager smartHomeFeatureManager;
    @Inject
    public SubscriptionDelegate subscriptionDelegate;
    @Inject
    public GeofenceTriggerManager geofenceTriggerManager;
    @Inject
    public TrustedPlaceManager trustedPlaceManager;
    @Inject
    public TileAppDelegate tileAppDelegate;
    @Inject
    public LeftBehindManager leftBehindManager;
    @Inject
    public LeftBehindSetupNotifier leftBehindSetupNotifier;
    @Inject
    public LeftBehindHeimdall leftBehindHeimdall;
    @Inject
    public LeftBehindLauncher leftBehindLauncher;
    @Inject
    public LogInLogOutListeners logInLogOutListeners;
    /**
     * Dagger builds the SkuHelper only on the first get() and returns the same instance
     * afterwards.
     */
    @Inject
    public Lazy<SkuHelper> skuHelperLazy;
    @Inject
    public LegalComplianceManager legalComplianceManager;
    @Inject
    public SoundProvider soundProvider;
    @Inject
    public PelteDorSharedPrefs pelteDorSharedPrefs;
    @Inject
    public ReplacementsSharedPrefs replacementsSharedPrefs;
    @Inject
    public ReplacementsLauncher replacementsLauncher;
    @Inject
    public RestartBleManager restartBleManager;
    @Inject
    public PermissionItemFactory permissionItemFactory;
    @Inject
    public SupportLauncher supportLauncher;
    @Inject
    public DateProvider dateProvider;
    @Inject
    public TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    @Inject
    public TilesDelegate tilesDelegate;
    @Inject
    public TileDeviceDb tileDeviceDb;
    @Inject
    public PurchaseLauncher purchaseLauncher;
    @Inject
    public BatchUpdateJob.Scheduler batchUpdateScheduler;
    @Inject
    public DebugOptionsFeatureManager debugOptionsFeatureManager;
    @Inject
    public BetaFeatureManager betaFeatureManager;
    @Inject
    public AuthenticationDelegate authenticationDelegate;
    @Inject
    public Executor executor;
    /**
     * Builds the legal and shop links (as MainActivity's buy dialog does).
     */
    @Inject
    public TileWebUrlProvider tileWebUrlProvider;

    /**
     * These view fields are filled when the layout is bound in onCreateView and are not usable
     * after onDestroyView unbinds them.
     */
    public DynamicActionBarView smartActionBar;
    public TextView btnLogOut;
    public ImageView manageAccountImgAlert;
    public Switch checkAutoFix;
    public View checkAutoFixContainer;
    public Switch checkFmp;
    public View viewHelpCenter;
    public View viewContactCustomerCare;
    public View viewPrivacyPolicy;
    public View viewTos;
    public TextView txtAppInfo;
    public View viewAntiTheftMode;
    public View progressBarAntiTheftLoader;
    public Switch checkAntiTheftMode;
    public View viewSeeHiddenTiles;
    public TextView viewShopNow;
    public TextView viewOrderStatus;
    public View containerSmartAlerts;
    public View containerPermissions;
    public TextView txtManageLeftBehind;
    public View permissionWarningIcon;
    public TextView txtLeftBehindSetup;
    public TextView txtSendFeedback;
    public TextView txtFaq;
    public LinearLayout betaProgramContainer;
    public View contactSupportBySmsContainer;
    public View containerSmartHome;
    public View containerOptions;
    public View containerPremium;
    public TextView txtPremiumPeriod;
    public View containerUpgradeToPremium;
    public TextView txtUpgradeToPremium;
    public View containerPremiumName;
    public TextView txtPremiumName;
    public View newPremium;
    public TextView txtDeveloperOptions;

    private Unbinder unbinder;
    /**
     * Set in onViewCreated and set back to null in onDestroyView, so it is non-null only while the
     * view exists.
     */
    private Disposable subscriptionDisposable;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_settings, container, false);
        // The unbinder is kept so onDestroyView can release every bound view and click handler.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The version text comes from the app delegate on each new view, since the views are
        // rebuilt after every onDestroyView.
        txtAppInfo.setText(tileAppDelegate.getAppVersion());
        // The switches show the stored values; their listeners then write the same values back.
        checkAutoFix.setChecked(persistenceDelegate.getShouldAutoFixBluetooth());
        // Find-my-phone follows its stored flag in the same way as the auto-fix switch.
        checkFmp.setChecked(persistenceDelegate.getFmpEnabled());
        // The whole container is hidden, so the switch and its row disappear together when
        // auto-fix restart is off.
        checkAutoFixContainer.setVisibility(autoFixRestartFeatureManager.isAutoFixRestartActive() ? View.VISIBLE : View.GONE);
        // Smart alerts show when either left-behind check passes, so the Japan variant alone is
        // enough.
        containerSmartAlerts.setVisibility(leftBehindHeimdall.isLeftBehindEnabled() || leftBehindHeimdall.isJapanLeftBehindActive() ? View.VISIBLE : View.GONE);
        betaProgramContainer.setVisibility(betaFeatureManager.isEnabled() ? View.VISIBLE : View.GONE);
        // The flag's availability rule (isSmsSupportAvailable of its older copy): the flag, the
        // subscription feature and require_premium.
        contactSupportBySmsContainer.setVisibility(contactSupportBySmsFeatureManager.isEnabled()
                && contactSupportBySmsFeatureManager.subscriptionFeatureManager.isEnabled()
                && contactSupportBySmsFeatureManager.getBoolean("require_premium") ? View.VISIBLE : View.GONE);
        // The smart home row shows only while its feature flag is on.
        containerSmartHome.setVisibility(smartHomeFeatureManager.isEnabled() ? View.VISIBLE : View.GONE);
        // The developer options row shows only when the manager reports a debug or canary build.
        txtDeveloperOptions.setVisibility(debugOptionsFeatureManager.isDebugOrCanary() ? View.VISIBLE : View.GONE);
        // No anti-theft manager is given to this screen: the row stays hidden.
        viewAntiTheftMode.setVisibility(View.GONE);
        progressBarAntiTheftLoader.setVisibility(View.GONE);
        // The loader and the switch are hidden as well, so no part of the anti-theft row shows.
        checkAntiTheftMode.setVisibility(View.GONE);
        // Subscription changes reach onSubscriptionUpdated (MultiCallbackAdapter 1).
        subscriptionDisposable = subscriptionDelegate.observeSubscriptionChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiCallbackAdapter(this, 1));
    }

    /**
     * The premium rows and the permission warning are refreshed each time the screen comes back
     * into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Permissions may have changed while another screen was open.
        permissionWarningIcon.setVisibility(permissionItemFactory.isGranted() ? View.GONE : View.VISIBLE);
        // Sets the premium rows even before the subscription stream has emitted anything.
        onSubscriptionUpdated();
    }

    /**
     * The premium rows follow the subscription: hidden when premium is hidden, else the upgrade
     * row for a free user and the plan name row for a premium one.
     */
    public void onSubscriptionUpdated() {
        // For example, hidePremium false and isPremium true shows the premium container and the
        // plan name and hides the upgrade row; hidePremium true hides all three rows whatever
        // isPremium is.
        boolean hidePremium = subscriptionDelegate.shouldHidePremium();
        boolean isPremium = subscriptionDelegate.isPremium();
        containerPremium.setVisibility(hidePremium ? View.GONE : View.VISIBLE);
        containerUpgradeToPremium.setVisibility(!hidePremium && !isPremium ? View.VISIBLE : View.GONE);
        containerPremiumName.setVisibility(!hidePremium && isPremium ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Disposing before the views are unbound stops a late subscription event from reaching
        // onSubscriptionUpdated with null views; setting the field to null makes a second call do
        // nothing.
        if (subscriptionDisposable != null) {
            subscriptionDisposable.dispose();
            subscriptionDisposable = null;
        }
        super.onDestroyView();
        // The null check keeps the unbinder from running twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Nullable
    @Override
    public DynamicActionBarView getActionBarView() {
        // The bar from this fragment's own layout is used, so it is null outside the view's
        // lifetime.
        return smartActionBar;
    }

    @Override
    protected void configureActionBar(DynamicActionBarView actionBarView) {
        super.configureActionBar(actionBarView);
        // The base setup runs first, then the default format and the settings title replace its
        // settings.
        actionBarView.formatActionBar(DEFAULT_ACTION_BAR_CONFIG);
        actionBarView.setActionBarTitle(getString(R.string.settings));
        // The activity's bar, which the hidden Tiles page shows, is not this page's.
        ((ActionBarBaseActivity) requireActivity()).getSmartActionBar().setVisibility(View.GONE);
    }

    private static void logSettingsAction(String action) {
        // Each call builds and sends a new event whose fixed arguments are the same for every
        // settings action; only the action value changes.
        DcsEvent event = Dcs.INSTANCE.createEvent("DID_TAKE_ACTION_SETTINGS_SCREEN", "UserAction", "B", new TileBundle());
        event.put("action", action);
        event.send();
    }

    /**
     * Signs out; AuthenticationManager then tells the LogInLogOutListeners, and MainActivity,
     * resumed without a session, returns to the intro screen.
     */
    public void logOut() {
        // The Stub lets this listener override only onComplete.
        authenticationDelegate.logOut(new GenericCallListener.Stub() {
            @Override
            public void onComplete() {
                // The fragment may be detached when the call completes, so the activity is
                // finished only if it is still there.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void autoFixToggled(Switch autoFixSwitch) {
        // The switch state is written as-is; onViewCreated reads it back the next time a view is
        // built.
        persistenceDelegate.setShouldAutoFixBluetooth(autoFixSwitch.isChecked());
    }

    public void fmpToggled(Switch fmpSwitch) {
        // Writes the switch state to the stored find-my-phone flag.
        persistenceDelegate.setFmpEnabled(fmpSwitch.isChecked());
    }

    public void launchHelpCenter() {
        supportLauncher.openHelpCenter(requireActivity());
    }

    public void launchContactCustomerCare() {
        // This row opens the same help center as launchHelpCenter and frequentlyAskedQuestions.
        supportLauncher.openHelpCenter(requireActivity());
    }

    public void frequentlyAskedQuestions() {
        // Opens the help center, as the two methods above do.
        supportLauncher.openHelpCenter(requireActivity());
    }

    public void onPremiumFaqsClick() {
        // Opens the help center's URL through openUrl, not through openHelpCenter.
        supportLauncher.openUrl(requireContext(), supportLauncher.getHelpCenterUrl());
    }

    public void launchPrivacyPolicy() {
        // The string passed to the URL provider marks the link as coming from this screen's
        // privacy row.
        supportLauncher.openUrl(requireContext(), tileWebUrlProvider.privacyUrl("settings_privacypolicy"));
    }

    public void launchTos() {
        // The terms link is built the same way, with its own settings label.
        supportLauncher.openUrl(requireContext(), tileWebUrlProvider.termsUrl("settings_termsofservice"));
    }

    public void onECommerceButtonClick() {
        // Both shop entry points log the same action and open the same dialog.
        logSettingsAction("shop_now");
        showShopDialog();
    }

    public void onECommerceBannerClick() {
        // The banner and the button cannot be told apart in the logged event.
        logSettingsAction("shop_now");
        showShopDialog();
    }

    private void showShopDialog() {
        // The same campaign value goes into the checkout URL and into the dialog.
        String campaign = "settings_shop";
        new ECommerceWebDialog(requireActivity(), tileWebUrlProvider.getCheckoutUrl(campaign), getString(R.string.buy), campaign, false).show();
    }

    /**
     * Only the event is known; no file shows the order-status page.
     */
    public void onOrderStatusButtonClick() {
        // Only the event is logged here; nothing else happens on this tap.
        logSettingsAction("order_status");
    }

    /**
     * Logs the tap and opens the scan-and-secure flow (intro, how-to, scanning, results).
     */
    public void onScanAndSecureClick() {
        logSettingsAction("scan_and_secure");
        // requireContext throws if the fragment is detached, so this must run while it is
        // attached.
        startActivity(new Intent(requireContext(), ScanAndSecureActivity.class));
    }

    public void onSeparationAlertsPermissionsClick() {
        // The child fragment manager is passed so that any fragments the launcher shows are owned
        // by this fragment.
        leftBehindLauncher.launchSmartAlertPermissions(requireActivity(), getChildFragmentManager());
    }

    public void onManageAlertsClick() {
        leftBehindLauncher.launchManageAlerts(requireActivity(), getChildFragmentManager());
    }

    public void onSetupLeftHomeClick() {
        // This screen's source value fills all three source arguments, and the last argument is
        // left null.
        leftBehindLauncher.launchLeftBehind(requireActivity(), getChildFragmentManager(), SOURCE, SOURCE, SOURCE, null);
    }

    public void betaSendFeedback() {
        ReportIssueActivity.Builder builder = new ReportIssueActivity.Builder();
        // The tag marks the report as beta feedback.
        builder.tag = "[FEEDBACK BETA]";
        builder.launch(requireContext(), false);
    }

    public void onUpgradeToPremiumClick() {
        // The purchase screen is opened with this screen as both of its source values.
        purchaseLauncher.launchPurchaseScreen(requireContext(), SOURCE, SOURCE);
    }

    public void onSmartHomeHubClick() {
        // Starts the smart home screen through its companion start method.
        SmartHomeActivity.Companion.start(requireContext());
    }

    /**
     * The anti-theft switch: no anti-theft manager is given to this screen (its row stays hidden).
     */
    public void onStealthModeClick() {
    }

    /**
     * The hidden Tiles list, shown in this activity's frame over the settings; its back button
     * returns here.
     */
    public void launchHiddenNodes() {
        // Replacing this fragment in the activity's frame destroys its view, which disposes the
        // subscription. Popping the entry rebuilds the view through onCreateView and
        // onViewCreated, so the rows and switches are set again.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frame, new HiddenNodesFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Opens the messaging app addressed to the support number of the SMS support flag.
     */
    public void launchContactSupportBySms() {
        // ACTION_SENDTO with an smsto URI targets messaging apps, and the number is read from the
        // flag's phone_number value.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("smsto:" + contactSupportBySmsFeatureManager.getString("phone_number")));
        // resolveActivity returns null when no app can handle the intent; the tap then does
        // nothing, so startActivity never throws ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * The debug options page (developer/DebugOptionsFragment), hosted by CoreActivity.
     */
    public void onDebugOptionsClick() {
        // Starts CoreActivity on the DebugOptions page, with both trailing arguments left null.
        CoreActivity.start(requireContext(), Page.DebugOptions, null, null);
    }

    /**
     * The manage-account screen, the next destination of the settings nav graph.
     */
    public void onClickManageAccount() {
        // No claim check (SettingsViewPresenter's LIR query) runs on this screen, and no file reads
        // claimProcessingOrMultiplePolicy: it goes as false.
        NavHostFragment.findNavController(this).navigate(
                new SettingsFragmentDirectionsActionToManageAccount(persistenceDelegate.getPendingEmail(), false));
    }

    /**
     * No file shows the notice-of-collection page.
     */
    public void launchNoticeOfCollection() {
    }

    /**
     * No file shows the credits page.
     */
    public void launchCreditsPage() {
    }
}
