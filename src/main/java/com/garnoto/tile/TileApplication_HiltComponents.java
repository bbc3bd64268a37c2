/*
 * Declares, as empty abstract nested classes, the interface sets that the Hilt components of the
 * application must satisfy, so every capability of a level comes from the interfaces it lists.
 * Every nested class pairs GeneratedComponent with one Hilt standard component interface
 * (SingletonComponent, ActivityRetainedComponent, ActivityComponent, FragmentComponent,
 * ViewComponent or ViewModelComponent), which ties it to that scope. Lower levels are reached
 * through builder entry points listed on their parent: SingletonC lists the activity-retained
 * builder, ActivityRetainedC the activity builder, and ActivityC the fragment and view builders. A
 * class is injected by whichever level lists its _GeneratedInjector interface.
 */
package com.garnoto.tile;

import com.garnoto.tile.di.BaseTileApplicationComponent;
import com.garnoto.tile.fragments.BaseFragment_GeneratedInjector;
import com.garnoto.tile.fragments.TileArchetypeListFragment_GeneratedInjector;
import com.garnoto.tile.lir.LirActivity_GeneratedInjector;
import com.garnoto.tile.lir.basic.BasicProtectLegalFragment_GeneratedInjector;
import com.garnoto.tile.lir.basic.LirBasicReimburseMeFragment_GeneratedInjector;
import com.garnoto.tile.locationhistory.v2.view.HistoryActivity_GeneratedInjector;
import com.garnoto.tile.locationhistory.v2.view.HistoryMapFragment_GeneratedInjector;
import com.garnoto.tile.nux.intro.IntroNuxFragment_GeneratedInjector;
import com.garnoto.tile.nux.intro.NuxIntroActivity_GeneratedInjector;
import com.garnoto.tile.nux.login.NuxLogInActivity_GeneratedInjector;
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment_GeneratedInjector;
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordFragment_GeneratedInjector;
import com.garnoto.tile.nux.signup.NuxSignUpActivity_GeneratedInjector;
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment_GeneratedInjector;
import com.garnoto.tile.peltedor.PelteDorActivity_GeneratedInjector;
import com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types of the application's Hilt graph. Each one lists the entry points that its
 * generated implementation in DaggerTileApplication_HiltComponents_SingletonC serves: the
 * singleton component injects the application and builds activity-retained components, which
 * build activity components. An entry point joins a list when its implementation does.
 */
public final class TileApplication_HiltComponents {
  /**
   * Private and empty so that the outer class is never instantiated; it only groups the nested
   * component types, which are static and so need no outer instance and are named as
   * TileApplication_HiltComponents.SingletonC and so on.
   */
  private TileApplication_HiltComponents() {
  }

  /**
   * Root of the graph. TileApplication_GeneratedInjector supplies injectTileApplication, which
   * Hilt_TileApplication.hiltInternalInject reaches by casting generatedComponent();
   * BaseTileApplicationComponent is the type TileApplication.appComponent casts that same object
   * to before onCreate reads remoteLogger() and dcsLogger(). Dropping either interface from this
   * list turns the matching cast into a ClassCastException during application startup.
   * ActivityRetainedC is reached from here through the activity-retained builder entry point. Java
   * rejects an interface named twice in one implements clause, even once by import and once by
   * qualified name, so check the whole list before adding an entry.
   */
  public abstract static class SingletonC implements com.pelsaza.android.ble.scan.scanner.BluetoothScanReceiver_GeneratedInjector,
      TileApplication_GeneratedInjector,
      com.garnoto.tile.dialogs.EndpointDialog_GeneratedInjector,
      BaseTileApplicationComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Middle level between the singleton and activity components; it lists no _GeneratedInjector, so
   * no type is injected here directly. Its activity component builder entry point is how an
   * activity component is obtained from this level, and the retained-lifecycle entry point exposes
   * the lifecycle this scope is tied to. Because ActivityC is built from here and not from
   * SingletonC, an activity component, and every fragment or view component built below it, sits
   * under one retained component.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * Activity level. A type whose _GeneratedInjector appears here has its inject method served by
   * the activity component, so moving an entry to SingletonC or FragmentC changes which component
   * injects it and which bindings it can reach. Imported simple names and fully qualified names
   * denote the same kind of interface; the mix changes nothing but how the list reads. Besides the
   * injectors, this level hands out the fragment component builder and the view component builder,
   * making it the parent of FragmentC and ViewC, and supplies the default view-model factories for
   * activities through DefaultViewModelFactories.ActivityEntryPoint.
   */
  public abstract static class ActivityC implements com.garnoto.tile.activities.CoreActivity_GeneratedInjector,
      com.pelsaza.changeemail.presentation.activities.ChangeEmailActivity_GeneratedInjector,
      com.garnoto.tile.nux.product.NuxBrandSelectActivity_GeneratedInjector,
      com.garnoto.tile.activities.SettingsActivity_GeneratedInjector,
      com.garnoto.tile.activities.FmpInfoActivity_GeneratedInjector,
      com.garnoto.tile.contacttheowner.ContactTheOwnerActivity_GeneratedInjector,
      com.garnoto.tile.activities.AddPasswordActivity_GeneratedInjector,
      com.garnoto.tile.leftbehind.leftywithoutx.TrustedPlaceToTilesActivity_GeneratedInjector,
      com.garnoto.tile.activities.LostModeActivity_GeneratedInjector,
      com.garnoto.tile.activities.MainActivity_GeneratedInjector,
      com.garnoto.tile.activities.SignedInBaseActivity_GeneratedInjector,
      com.garnoto.tile.activities.WebActivity_GeneratedInjector,
      com.garnoto.tile.featureflags.ui.FeatureFlagActivity_GeneratedInjector,
      com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXFeedbackActivity_GeneratedInjector,
      com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsActivity_GeneratedInjector,
      com.garnoto.tile.locationhistory.view.HistoryActivityV1_GeneratedInjector,
      com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity_GeneratedInjector,
      com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationActivity_GeneratedInjector,
      com.garnoto.tile.nux.permissions.NuxPermissionsActivity_GeneratedInjector,
      com.garnoto.tile.nux.signup.NuxSignUpActivity2_GeneratedInjector,
      com.garnoto.tile.peltedor.v1.edit.EditNodeActivity_GeneratedInjector,
      com.garnoto.tile.premium.PurchaseActivity_GeneratedInjector,
      com.garnoto.tile.premium.postpremium.PostPremiumActivity_GeneratedInjector,
      com.garnoto.tile.replacements.ReplacementsActivity_GeneratedInjector,
      com.garnoto.tile.reset.DeviceResetActivity_GeneratedInjector,
      com.garnoto.tile.tileringtone.TileRingtoneActivity_GeneratedInjector,
      com.garnoto.tile.transfertile.NativeTransferTileActivityImpl_GeneratedInjector,
      com.pelsaza.brinotia.ui.ScanAndSecureActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      LirActivity_GeneratedInjector,
      NuxIntroActivity_GeneratedInjector,
      NuxLogInActivity_GeneratedInjector,
      NuxSignUpActivity_GeneratedInjector,
      PelteDorActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Fragment level, built through the fragment component builder that ActivityC lists, so each
   * fragment component has an activity component above it and can reach what that level provides.
   * Fragments whose injectors sit here are injected by this component, whether their interface is
   * imported or written out in full. DefaultViewModelFactories.FragmentEntryPoint gives fragments
   * their default view-model factories, matching the activity entry point one level up. As with
   * the other levels, an injector belongs in exactly one list, and naming the same interface twice
   * in this clause fails to compile.
   */
  public abstract static class FragmentC implements com.garnoto.tile.contacttheowner.ContactTheOwnerStartFragment_GeneratedInjector,
      com.garnoto.tile.contacttheowner.ContactTheOwnerContactFragment_GeneratedInjector,
      com.garnoto.tile.contacttheowner.ContactTheOwnerNwfOnFragment_GeneratedInjector,
      com.garnoto.tile.contacttheowner.ContactTheOwnerNwfOffFragment_GeneratedInjector,
      com.garnoto.tile.replacetile.ReplaceTileSelectionFragment_GeneratedInjector,
      com.garnoto.tile.replacements.ReplacementStartFragment_GeneratedInjector,
      com.garnoto.tile.replacements.RebattReplaceBatteryUpsellFragment_GeneratedInjector,
      com.garnoto.tile.replacements.RebattInstructionsFragment_GeneratedInjector,
      com.garnoto.tile.replacements.BatteryReplacementFragment_GeneratedInjector,
      com.garnoto.tile.replacements.ShippingAddressFragment_GeneratedInjector,
      com.garnoto.tile.replacetile.RetileExplanationFragment_GeneratedInjector,
      com.garnoto.tile.developer.DebugOptionsFragment_GeneratedInjector,
      com.garnoto.tile.findyourphone.ChangeTileRingtoneDoneFragment_GeneratedInjector,
      com.garnoto.tile.fragments.DeveloperOptionsFragment_GeneratedInjector,
      com.garnoto.tile.fragments.HiddenNodesFragment_GeneratedInjector,
      com.garnoto.tile.fragments.LeftHomeWithoutXReportIssueFragment_GeneratedInjector,
      com.garnoto.tile.fragments.NotificationCenterFragment_GeneratedInjector,
      com.garnoto.tile.fragments.ReportIssueFragment_GeneratedInjector,
      com.garnoto.tile.fragments.ReportIssueHighLevelCategoriesFragment_GeneratedInjector,
      com.garnoto.tile.fragments.SettingsFragment_GeneratedInjector,
      com.garnoto.tile.fragments.UpdatingCustomSongFragment_GeneratedInjector,
      com.garnoto.tile.homescreen.v2.HomeFragment_GeneratedInjector,
      com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment_GeneratedInjector,
      com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTileToTrustedPlaceFragment_GeneratedInjector,
      com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTrustedPlaceFragment_GeneratedInjector,
      com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTilesFragment_GeneratedInjector,
      com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceFragment_GeneratedInjector,
      com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceListFragment_GeneratedInjector,
      com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertConfigurationFragment_GeneratedInjector,
      com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionsFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirEmailConfirmationFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirPostClaimFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirProtectStartFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirStartFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirLegalFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirSevenDaysFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirWelcomeFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirArchetypeFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirCoverageDetailsFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirReimburseMeFragment2_GeneratedInjector,
      com.garnoto.tile.lir.LirSetUpPhotoFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirRegistrationFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirCancelledFragment_GeneratedInjector,
      com.garnoto.tile.lir.LirErrorFragment_GeneratedInjector,
      com.garnoto.tile.lir.basic.LirBasicStartFragment_GeneratedInjector,
      com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetFragmentV1_GeneratedInjector,
      com.garnoto.tile.locationhistory.view.map.HistoryMapFragmentV1_GeneratedInjector,
      com.garnoto.tile.nux.activation.turnkey.ActivationEducationFragment_GeneratedInjector,
      com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedFragment_GeneratedInjector,
      com.garnoto.tile.nux.activation.turnkey.TurnKeyActivationTroubleshootFragment_GeneratedInjector,
      com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDeviceFragment_GeneratedInjector,
      com.garnoto.tile.nux.activation.turnkey.TurnKeySingleCompatibleDeviceFragment_GeneratedInjector,
      com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationFragment_GeneratedInjector,
      com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductFragment_GeneratedInjector,
      com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDeviceFragment_GeneratedInjector,
      com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchFragment_GeneratedInjector,
      com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationFragment_GeneratedInjector,
      com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailFragment_GeneratedInjector,
      com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNameFragment_GeneratedInjector,
      com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypeFragment_GeneratedInjector,
      com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTileFragment_GeneratedInjector,
      com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingEducationFragment_GeneratedInjector,
      com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingFragment_GeneratedInjector,
      com.garnoto.tile.nux.postactivation.NuxPostActivationRingTileFragment_GeneratedInjector,
      com.garnoto.tile.nux.postactivation.NuxPostActivationStickerEducationFragment_GeneratedInjector,
      com.garnoto.tile.nux.product.NuxBrandSelectFragment_GeneratedInjector,
      com.garnoto.tile.peltedor.DetailsFindFragment_GeneratedInjector,
      com.garnoto.tile.peltedor.DetailsFypFragment_GeneratedInjector,
      com.garnoto.tile.peltedor.DetailsFypTileListFragment_GeneratedInjector,
      com.garnoto.tile.peltedor.DetailsMainFragment_GeneratedInjector,
      com.garnoto.tile.peltedor.DetailsOptionsFragment_GeneratedInjector,
      com.garnoto.tile.peltedor.DetailsTipsForFindingFragment_GeneratedInjector,
      com.garnoto.tile.peltedor.DetailsTipsFragment_GeneratedInjector,
      com.garnoto.tile.premium.BatteryModal_GeneratedInjector,
      com.garnoto.tile.premium.SmartAlertSetUpFragment_GeneratedInjector,
      com.garnoto.tile.premium.WelcomeToPremiumFragment_GeneratedInjector,
      com.garnoto.tile.premium.postpremium.PostPremiumStartFragment_GeneratedInjector,
      com.garnoto.tile.premium.postpremium.PostPremiumAllSetFragment_GeneratedInjector,
      com.garnoto.tile.batteryoptin.ShippingAddressOptInFragment_GeneratedInjector,
      com.garnoto.tile.premium.intropurchase.IntroPurchaseFragment_GeneratedInjector,
      com.garnoto.tile.premium.protect.PremiumLegalFragment_GeneratedInjector,
      com.garnoto.tile.premium.protect.PremiumUpgradeRequestFragment_GeneratedInjector,
      com.garnoto.tile.reset.ResetIntroFragment_GeneratedInjector,
      com.garnoto.tile.reset.ResetDevicesFragment_GeneratedInjector,
      com.garnoto.tile.reset.ResetDoneFragment_GeneratedInjector,
      com.garnoto.tile.premium.screenb.PurchaseFragmentB_GeneratedInjector,
      com.garnoto.tile.peltedor.v1.edit.EditNodeFragment_GeneratedInjector,
      com.garnoto.tile.banners.BannerControllerFragment_GeneratedInjector,
      com.garnoto.tile.fragments.HomeBannerControllerFragment_GeneratedInjector,
      com.garnoto.tile.peltedor.DetailsBannerControllerFragment_GeneratedInjector,
      com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsBannerControllerFragment_GeneratedInjector,
      com.garnoto.tile.searchaddress.fragments.SearchAddressFragment_GeneratedInjector,
      com.garnoto.tile.share.NodeSubscribersFragment_GeneratedInjector,
      com.garnoto.tile.share.ShareNodeFragment_GeneratedInjector,
      com.garnoto.tile.smarthome.ui.SmartHomeDetailFragment_GeneratedInjector,
      com.garnoto.tile.smarthome.ui.SmartHomeListFragment_GeneratedInjector,
      com.garnoto.tile.support.InAppHelpFragment_GeneratedInjector,
      com.garnoto.tile.tilesmap.TilesMapFragment_GeneratedInjector,
      com.garnoto.tile.transfertile.NativeTransferTileStartFragment_GeneratedInjector,
      com.pelsaza.brinotia.ui.image.ScanAndSecureImageGalleryFragment_GeneratedInjector,
      com.pelsaza.brinotia.ui.intro.ScanAndSecureHowToScanFragment_GeneratedInjector,
      com.pelsaza.brinotia.ui.intro.ScanAndSecureIntroFragment_GeneratedInjector,
      com.pelsaza.brinotia.ui.results.ScanAndSecureResultFragment_GeneratedInjector,
      com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningFragment_GeneratedInjector,
      com.pelsaza.changeemail.presentation.fragments.ConfirmEmailAddressFragment_GeneratedInjector,
      com.pelsaza.changeemail.presentation.fragments.ConfirmPasswordFragment_GeneratedInjector,
      com.pelsaza.core.permissions.fragments.bluetooth.NuxBluetoothPermissionFragment_GeneratedInjector,
      com.pelsaza.core.permissions.fragments.location.NuxLocationForegroundOnlyPermissionFragment_GeneratedInjector,
      com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionAPI30Fragment_GeneratedInjector,
      com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionFragment_GeneratedInjector,
      com.pelsaza.core.permissions.fragments.nearbydevice.NuxNearbyDevicePermissionFragment_GeneratedInjector,
      com.pelsaza.core.permissions.fragments.notification.NuxPostNotificationsPermissionFragment_GeneratedInjector,
      com.pelsaza.core.permissions.fragments.locationerror.NuxPreciseLocationErrorFragment_GeneratedInjector,
      com.garnoto.tile.lir.basic.LirInEligibleRegistrationFragment_GeneratedInjector,
      com.pelsaza.tile_settings.fragments.accounts.CreatePasswordFragment_GeneratedInjector,
      com.pelsaza.tile_settings.fragments.accounts.FullNameFragment_GeneratedInjector,
      com.pelsaza.tile_settings.fragments.accounts.ManageAccountFragment_GeneratedInjector,
      com.pelsaza.tile_settings.fragments.accounts.PasswordFragment_GeneratedInjector,
      com.pelsaza.tile_settings.fragments.contact.UniversalContactFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      BasicProtectLegalFragment_GeneratedInjector,
      CustomTileSongFragment_GeneratedInjector,
      HistoryMapFragment_GeneratedInjector,
      LirBasicReimburseMeFragment_GeneratedInjector,
      IntroNuxFragment_GeneratedInjector,
      NuxLogInEnterCredsFragment_GeneratedInjector,
      NuxLogInForgotPasswordFragment_GeneratedInjector,
      NuxSignUpEnterCredsFragment_GeneratedInjector,
      TileArchetypeListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
  }

  /**
   * View level, built through the view component builder listed on ActivityC, so each view
   * component sits under an activity component. It carries only injectors, the ViewComponent
   * marker and GeneratedComponent, with no view-model or builder entry point, so views listed here
   * are injected from the view component and what it can reach through its activity parent.
   */
  public abstract static class ViewC implements com.garnoto.tile.nux.activation.turnkey.ActivationOverlay_GeneratedInjector,
      com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionViewGroup_GeneratedInjector,
      dagger.hilt.android.components.ViewComponent,
      GeneratedComponent {
  }

  /**
   * View-model level. It lists no _GeneratedInjector, so no type is injected here through an
   * inject method; HiltViewModelFactory instead reads what it needs to create view models through
   * ViewModelFactoriesEntryPoint.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }
}
