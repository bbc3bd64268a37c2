/*
 * Produces FeatureManagerInjector instances for Dagger from one javax.inject.Provider per feature
 * manager, thirty-seven in all, and resolves every provider each time an injector is built. A
 * caller gets the factory through the static create method or the constructor. Both take the
 * providers in one fixed order and store them unchanged. get and createInjector then call each
 * provider's get and pass the results by position to the FeatureManagerInjector constructor, so
 * the argument order of create, the constructor and createInjector must stay aligned with one
 * another and with that constructor. Only the stored providers carry over between calls, and every
 * call yields a new injector object.
 */
package com.garnoto.tile.featureflags.di;

import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.ble.ActivateTileSamplingFeatureFlagManager;
import com.garnoto.tile.ble.BleConnectionConfigurationFeatureManager;
import com.garnoto.tile.ble.BleLoggingFeatureManager;
import com.garnoto.tile.ble.HangingConnectionsFeatureManager;
import com.garnoto.tile.ble.ReverseRingLoggingFeatureManager;
import com.garnoto.tile.ble.ScanLogsFeatureManager;
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager;
import com.garnoto.tile.featureflags.BatteryStatusFeatureManager;
import com.garnoto.tile.featureflags.BleAudioFeatureManager;
import com.garnoto.tile.featureflags.CharsetFeatureManager;
import com.garnoto.tile.featureflags.ConnectionlessFeatureManager;
import com.garnoto.tile.featureflags.ContactSupportBySmsFeatureManager;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.featureflags.GdprFeatureManager;
import com.garnoto.tile.featureflags.MarketingFeatureManager;
import com.garnoto.tile.featureflags.ProductCatalogFeatureManager;
import com.garnoto.tile.featureflags.SuppressReverseRingFeatureManager;
import com.garnoto.tile.featureflags.TransferTileFeatureFlagManager;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXFeatureManager;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager;
import com.garnoto.tile.machines.RingingStateMachineFeatureManager;
import com.garnoto.tile.managers.DcsFeatureManager;
import com.garnoto.tile.mqtt.MqttFeatureManager;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.partnernux.PartnerNuxFeatureManager;
import com.garnoto.tile.partnersubscription.PartnerSubscriptionFeatureManager;
import com.garnoto.tile.powersaver.PowerSaverFeatureManager;
import com.garnoto.tile.remotering.RemoteRingFeatureManager;
import com.garnoto.tile.report.ReportV2FeatureManager;
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager;
import com.garnoto.tile.share.ShareFeatureManager;
import com.garnoto.tile.smartalerts.SmartAlertFeatureManager;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.garnoto.tile.volumecontrol.VolumeControlFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureManagerInjector_Factory implements Factory<FeatureManagerInjector> {
  /**
   * Each field holds the provider of one manager type and is written once, in the constructor. The
   * fields are declared in a different order from the constructor parameters, which does no harm
   * because every access names the field. Adding a manager needs a field here, a parameter and an
   * assignment in the constructor, a parameter and a pass-through in create, and a get call at the
   * matching position in createInjector.
   */
  private final Provider<ActivateTileSamplingFeatureFlagManager> activateTileSamplingFeatureFlagManagerProvider;

  private final Provider<AndroidOLocationFeatureManager> androidOLocationFeatureManagerProvider;

  private final Provider<AutoFixRestartFeatureManager> autoFixRestartFeatureManagerProvider;

  private final Provider<BatteryStatusFeatureManager> batteryStatusFeatureManagerProvider;

  private final Provider<BetaFeatureManager> betaFeatureManagerProvider;

  private final Provider<BleAudioFeatureManager> bleAudioFeatureManagerProvider;

  private final Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider;

  private final Provider<BleLoggingFeatureManager> bleLoggingFeatureManagerProvider;

  private final Provider<BoseFeatureManager> boseFeatureManagerProvider;

  private final Provider<CharsetFeatureManager> charsetFeatureManagerProvider;

  private final Provider<ConnectionlessFeatureManager> connectionlessFeatureManagerProvider;

  private final Provider<ContactSupportBySmsFeatureManager> contactSupportBySmsFeatureManagerProvider;

  private final Provider<DcsFeatureManager> dcsFeatureManagerProvider;

  private final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;

  private final Provider<GdprFeatureManager> gdprFeatureManagerProvider;

  private final Provider<HangingConnectionsFeatureManager> hangingConnectionsFeatureManagerProvider;

  private final Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider;

  private final Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider;

  private final Provider<MarketingFeatureManager> marketingFeatureManagerProvider;

  private final Provider<MqttFeatureManager> mqttFeatureManagerProvider;

  private final Provider<PartnerNuxFeatureManager> partnerNuxFeatureManagerProvider;

  private final Provider<PartnerSubscriptionFeatureManager> partnerSubscriptionFeatureManagerProvider;

  private final Provider<PowerSaverFeatureManager> powerSaverFeatureManagerProvider;

  private final Provider<ProductCatalogFeatureManager> productCatalogFeatureManagerProvider;

  private final Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider;

  private final Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider;

  private final Provider<ReportV2FeatureManager> reportV2FeatureManagerProvider;

  private final Provider<ReverseRingLoggingFeatureManager> reverseRingLoggingFeatureManagerProvider;

  private final Provider<RestartProcessingQueueFeatureManager> restartProcessingQueueFeatureManagerProvider;

  private final Provider<RingingStateMachineFeatureManager> ringingStateMachineFeatureManagerProvider;

  private final Provider<ScanLogsFeatureManager> scanLogsFeatureManagerProvider;

  private final Provider<ShareFeatureManager> shareFeatureManagerProvider;

  private final Provider<SmartAlertFeatureManager> smartAlertFeatureManagerProvider;

  private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  private final Provider<SuppressReverseRingFeatureManager> suppressReverseRingFeatureManagerProvider;

  private final Provider<TransferTileFeatureFlagManager> transferTileFeatureFlagManagerProvider;

  /**
   * This is the last of the thirty-seven provider fields, yet its argument,
   * volumeControlFeatureManagerProvider, is tenth in the constructor, which shows how far field
   * order and parameter order diverge.
   */
  private final Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider;

  /**
   * Stores the thirty-seven providers without calling any of them, so no manager is created here
   * and resolution waits until createInjector. No argument is checked for null, so a null provider
   * only shows up later as a NullPointerException inside createInjector. Every parameter has a
   * distinct Provider type argument, so passing two providers in swapped positions fails to
   * compile rather than crossing the wiring.
   */
  public FeatureManagerInjector_Factory(Provider<BleLoggingFeatureManager> bleLoggingFeatureManagerProvider, Provider<SmartAlertFeatureManager> smartAlertFeatureManagerProvider, Provider<MqttFeatureManager> mqttFeatureManagerProvider, Provider<CharsetFeatureManager> charsetFeatureManagerProvider, Provider<ConnectionlessFeatureManager> connectionlessFeatureManagerProvider, Provider<DcsFeatureManager> dcsFeatureManagerProvider, Provider<ReverseRingLoggingFeatureManager> reverseRingLoggingFeatureManagerProvider, Provider<BleAudioFeatureManager> bleAudioFeatureManagerProvider, Provider<BoseFeatureManager> boseFeatureManagerProvider, Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider, Provider<RingingStateMachineFeatureManager> ringingStateMachineFeatureManagerProvider, Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider, Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider, Provider<ProductCatalogFeatureManager> productCatalogFeatureManagerProvider, Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider, Provider<PartnerSubscriptionFeatureManager> partnerSubscriptionFeatureManagerProvider, Provider<ContactSupportBySmsFeatureManager> contactSupportBySmsFeatureManagerProvider, Provider<HangingConnectionsFeatureManager> hangingConnectionsFeatureManagerProvider, Provider<BetaFeatureManager> betaFeatureManagerProvider, Provider<AutoFixRestartFeatureManager> autoFixRestartFeatureManagerProvider, Provider<AndroidOLocationFeatureManager> androidOLocationFeatureManagerProvider, Provider<PowerSaverFeatureManager> powerSaverFeatureManagerProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider, Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider, Provider<ScanLogsFeatureManager> scanLogsFeatureManagerProvider, Provider<PartnerNuxFeatureManager> partnerNuxFeatureManagerProvider, Provider<MarketingFeatureManager> marketingFeatureManagerProvider, Provider<ShareFeatureManager> shareFeatureManagerProvider, Provider<ActivateTileSamplingFeatureFlagManager> activateTileSamplingFeatureFlagManagerProvider, Provider<RestartProcessingQueueFeatureManager> restartProcessingQueueFeatureManagerProvider, Provider<GdprFeatureManager> gdprFeatureManagerProvider, Provider<SuppressReverseRingFeatureManager> suppressReverseRingFeatureManagerProvider, Provider<TransferTileFeatureFlagManager> transferTileFeatureFlagManagerProvider, Provider<BatteryStatusFeatureManager> batteryStatusFeatureManagerProvider, Provider<ReportV2FeatureManager> reportV2FeatureManagerProvider) {
    // The assignments follow the parameter order, not the field order. Each field is final, so
    // leaving one out here would be a compile error.
    this.bleLoggingFeatureManagerProvider = bleLoggingFeatureManagerProvider;
    this.smartAlertFeatureManagerProvider = smartAlertFeatureManagerProvider;
    this.mqttFeatureManagerProvider = mqttFeatureManagerProvider;
    this.charsetFeatureManagerProvider = charsetFeatureManagerProvider;
    this.connectionlessFeatureManagerProvider = connectionlessFeatureManagerProvider;
    this.dcsFeatureManagerProvider = dcsFeatureManagerProvider;
    this.reverseRingLoggingFeatureManagerProvider = reverseRingLoggingFeatureManagerProvider;
    this.bleAudioFeatureManagerProvider = bleAudioFeatureManagerProvider;
    this.boseFeatureManagerProvider = boseFeatureManagerProvider;
    this.volumeControlFeatureManagerProvider = volumeControlFeatureManagerProvider;
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
    this.locationHistoryFeatureManagerProvider = locationHistoryFeatureManagerProvider;
    this.ringingStateMachineFeatureManagerProvider = ringingStateMachineFeatureManagerProvider;
    this.remoteRingFeatureManagerProvider = remoteRingFeatureManagerProvider;
    this.bleConnectionConfigurationFeatureManagerProvider = bleConnectionConfigurationFeatureManagerProvider;
    this.productCatalogFeatureManagerProvider = productCatalogFeatureManagerProvider;
    this.leftHomeWithoutXFeatureManagerProvider = leftHomeWithoutXFeatureManagerProvider;
    this.partnerSubscriptionFeatureManagerProvider = partnerSubscriptionFeatureManagerProvider;
    this.contactSupportBySmsFeatureManagerProvider = contactSupportBySmsFeatureManagerProvider;
    this.hangingConnectionsFeatureManagerProvider = hangingConnectionsFeatureManagerProvider;
    this.betaFeatureManagerProvider = betaFeatureManagerProvider;
    this.autoFixRestartFeatureManagerProvider = autoFixRestartFeatureManagerProvider;
    this.androidOLocationFeatureManagerProvider = androidOLocationFeatureManagerProvider;
    this.powerSaverFeatureManagerProvider = powerSaverFeatureManagerProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.remoteLoggingFeatureManagerProvider = remoteLoggingFeatureManagerProvider;
    this.scanLogsFeatureManagerProvider = scanLogsFeatureManagerProvider;
    this.partnerNuxFeatureManagerProvider = partnerNuxFeatureManagerProvider;
    this.marketingFeatureManagerProvider = marketingFeatureManagerProvider;
    this.shareFeatureManagerProvider = shareFeatureManagerProvider;
    this.activateTileSamplingFeatureFlagManagerProvider = activateTileSamplingFeatureFlagManagerProvider;
    this.restartProcessingQueueFeatureManagerProvider = restartProcessingQueueFeatureManagerProvider;
    this.gdprFeatureManagerProvider = gdprFeatureManagerProvider;
    this.suppressReverseRingFeatureManagerProvider = suppressReverseRingFeatureManagerProvider;
    this.transferTileFeatureFlagManagerProvider = transferTileFeatureFlagManagerProvider;
    this.batteryStatusFeatureManagerProvider = batteryStatusFeatureManagerProvider;
    // After this assignment all thirty-seven fields are set, and the constructor does nothing
    // beyond these assignments.
    this.reportV2FeatureManagerProvider = reportV2FeatureManagerProvider;
  }

  /**
   * This is Dagger's Factory entry point. It only delegates, so get and createInjector behave the
   * same: each builds a new FeatureManagerInjector and asks every provider again rather than
   * reusing an earlier result.
   */
  @Override
  public FeatureManagerInjector get() {
    // Delegating keeps a single construction path, so a change to the argument list is made only
    // in createInjector.
    return createInjector();
  }

  /**
   * A static entry point equivalent to the constructor; callers of it see the result only as
   * Factory<FeatureManagerInjector>. It adds no checks or caching, and its parameter list repeats
   * the constructor's order exactly.
   */
  public static Factory<FeatureManagerInjector> create(Provider<BleLoggingFeatureManager> bleLoggingFeatureManagerProvider, Provider<SmartAlertFeatureManager> smartAlertFeatureManagerProvider, Provider<MqttFeatureManager> mqttFeatureManagerProvider, Provider<CharsetFeatureManager> charsetFeatureManagerProvider, Provider<ConnectionlessFeatureManager> connectionlessFeatureManagerProvider, Provider<DcsFeatureManager> dcsFeatureManagerProvider, Provider<ReverseRingLoggingFeatureManager> reverseRingLoggingFeatureManagerProvider, Provider<BleAudioFeatureManager> bleAudioFeatureManagerProvider, Provider<BoseFeatureManager> boseFeatureManagerProvider, Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<LocationHistoryFeatureManager> locationHistoryFeatureManagerProvider, Provider<RingingStateMachineFeatureManager> ringingStateMachineFeatureManagerProvider, Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider, Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider, Provider<ProductCatalogFeatureManager> productCatalogFeatureManagerProvider, Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider, Provider<PartnerSubscriptionFeatureManager> partnerSubscriptionFeatureManagerProvider, Provider<ContactSupportBySmsFeatureManager> contactSupportBySmsFeatureManagerProvider, Provider<HangingConnectionsFeatureManager> hangingConnectionsFeatureManagerProvider, Provider<BetaFeatureManager> betaFeatureManagerProvider, Provider<AutoFixRestartFeatureManager> autoFixRestartFeatureManagerProvider, Provider<AndroidOLocationFeatureManager> androidOLocationFeatureManagerProvider, Provider<PowerSaverFeatureManager> powerSaverFeatureManagerProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider, Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider, Provider<ScanLogsFeatureManager> scanLogsFeatureManagerProvider, Provider<PartnerNuxFeatureManager> partnerNuxFeatureManagerProvider, Provider<MarketingFeatureManager> marketingFeatureManagerProvider, Provider<ShareFeatureManager> shareFeatureManagerProvider, Provider<ActivateTileSamplingFeatureFlagManager> activateTileSamplingFeatureFlagManagerProvider, Provider<RestartProcessingQueueFeatureManager> restartProcessingQueueFeatureManagerProvider, Provider<GdprFeatureManager> gdprFeatureManagerProvider, Provider<SuppressReverseRingFeatureManager> suppressReverseRingFeatureManagerProvider, Provider<TransferTileFeatureFlagManager> transferTileFeatureFlagManagerProvider, Provider<BatteryStatusFeatureManager> batteryStatusFeatureManagerProvider, Provider<ReportV2FeatureManager> reportV2FeatureManagerProvider) {
    // Each argument is forwarded in the position it arrived in; for example,
    // bleLoggingFeatureManagerProvider stays the first argument and reportV2FeatureManagerProvider
    // the thirty-seventh.
    return new FeatureManagerInjector_Factory(bleLoggingFeatureManagerProvider, smartAlertFeatureManagerProvider, mqttFeatureManagerProvider, charsetFeatureManagerProvider, connectionlessFeatureManagerProvider, dcsFeatureManagerProvider, reverseRingLoggingFeatureManagerProvider, bleAudioFeatureManagerProvider, boseFeatureManagerProvider, volumeControlFeatureManagerProvider, debugOptionsFeatureManagerProvider, locationHistoryFeatureManagerProvider, ringingStateMachineFeatureManagerProvider, remoteRingFeatureManagerProvider, bleConnectionConfigurationFeatureManagerProvider, productCatalogFeatureManagerProvider, leftHomeWithoutXFeatureManagerProvider, partnerSubscriptionFeatureManagerProvider, contactSupportBySmsFeatureManagerProvider, hangingConnectionsFeatureManagerProvider, betaFeatureManagerProvider, autoFixRestartFeatureManagerProvider, androidOLocationFeatureManagerProvider, powerSaverFeatureManagerProvider, subscriptionFeatureManagerProvider, remoteLoggingFeatureManagerProvider, scanLogsFeatureManagerProvider, partnerNuxFeatureManagerProvider, marketingFeatureManagerProvider, shareFeatureManagerProvider, activateTileSamplingFeatureFlagManagerProvider, restartProcessingQueueFeatureManagerProvider, gdprFeatureManagerProvider, suppressReverseRingFeatureManagerProvider, transferTileFeatureFlagManagerProvider, batteryStatusFeatureManagerProvider, reportV2FeatureManagerProvider);
  }

  /**
   * Builds the injector by calling get once on every stored provider, in constructor-parameter
   * order, and hands the thirty-seven results to the FeatureManagerInjector constructor in that
   * same order. Whether a provider returns a shared manager or a new one depends on how that
   * manager is bound, not on this method. Java evaluates arguments left to right, so
   * bleLoggingFeatureManagerProvider is queried first and reportV2FeatureManagerProvider last. If
   * any get throws, the providers after it are not called and no injector is created.
   */
  public FeatureManagerInjector createInjector() {
    // Positions matter here: the n-th get result lands in the n-th constructor parameter of
    // FeatureManagerInjector, so reordering either side must be mirrored on the other. For
    // example, volumeControlFeatureManagerProvider.get() is the tenth argument and
    // batteryStatusFeatureManagerProvider.get() the thirty-sixth.
    return new FeatureManagerInjector(bleLoggingFeatureManagerProvider.get(), smartAlertFeatureManagerProvider.get(), mqttFeatureManagerProvider.get(), charsetFeatureManagerProvider.get(), connectionlessFeatureManagerProvider.get(), dcsFeatureManagerProvider.get(), reverseRingLoggingFeatureManagerProvider.get(), bleAudioFeatureManagerProvider.get(), boseFeatureManagerProvider.get(), volumeControlFeatureManagerProvider.get(), debugOptionsFeatureManagerProvider.get(), locationHistoryFeatureManagerProvider.get(), ringingStateMachineFeatureManagerProvider.get(), remoteRingFeatureManagerProvider.get(), bleConnectionConfigurationFeatureManagerProvider.get(), productCatalogFeatureManagerProvider.get(), leftHomeWithoutXFeatureManagerProvider.get(), partnerSubscriptionFeatureManagerProvider.get(), contactSupportBySmsFeatureManagerProvider.get(), hangingConnectionsFeatureManagerProvider.get(), betaFeatureManagerProvider.get(), autoFixRestartFeatureManagerProvider.get(), androidOLocationFeatureManagerProvider.get(), powerSaverFeatureManagerProvider.get(), subscriptionFeatureManagerProvider.get(), remoteLoggingFeatureManagerProvider.get(), scanLogsFeatureManagerProvider.get(), partnerNuxFeatureManagerProvider.get(), marketingFeatureManagerProvider.get(), shareFeatureManagerProvider.get(), activateTileSamplingFeatureFlagManagerProvider.get(), restartProcessingQueueFeatureManagerProvider.get(), gdprFeatureManagerProvider.get(), suppressReverseRingFeatureManagerProvider.get(), transferTileFeatureFlagManagerProvider.get(), batteryStatusFeatureManagerProvider.get(), reportV2FeatureManagerProvider.get());
  }
}
