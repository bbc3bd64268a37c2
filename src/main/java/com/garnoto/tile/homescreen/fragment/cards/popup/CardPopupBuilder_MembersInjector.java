/*
 * Copies six provider-supplied dependencies into the public fields of a CardPopupBuilder. Each
 * Provider is passed to the constructor and stored. injectMembers calls get() on every provider
 * once per injection and hands each result to a matching static setter. The setters are public and
 * static, so code holding a builder can also set a single field without the injector.
 * CardPopupBuilder triggers this through the application component in its constructor, so every
 * field is set before the constructor assigns presenter and tileLocation.
 */
package com.garnoto.tile.homescreen.fragment.cards.popup;

import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.leftbehind.common.LeftBehindManager;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.tiles.truewireless.NodeHelper;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.userappdata.data.LocationHistoryNewLabelHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CardPopupBuilder_MembersInjector implements MembersInjector<CardPopupBuilder> {
  /**
   * Providers are stored rather than resolved values; get() runs at each injectMembers call, so
   * whether instances are shared between builders depends on how each provider is scoped.
   */
  private final Provider<NodeHelper> nodeHelperProvider;
  private final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;
  private final Provider<LeftBehindManager> leftBehindManagerProvider;
  private final Provider<NodeShareHelper> nodeShareHelperProvider;
  private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;
  private final Provider<LocationHistoryNewLabelHelper> locationHistoryNewLabelHelperProvider;

  public CardPopupBuilder_MembersInjector(Provider<NodeHelper> nodeHelperProvider,
      Provider<LeftBehindHeimdall> leftBehindHeimdallProvider,
      Provider<LeftBehindManager> leftBehindManagerProvider,
      Provider<NodeShareHelper> nodeShareHelperProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      Provider<LocationHistoryNewLabelHelper> locationHistoryNewLabelHelperProvider) {
    this.nodeHelperProvider = nodeHelperProvider;
    this.leftBehindHeimdallProvider = leftBehindHeimdallProvider;
    this.leftBehindManagerProvider = leftBehindManagerProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.locationHistoryFeatureDelegateProvider = locationHistoryFeatureDelegateProvider;
    this.locationHistoryNewLabelHelperProvider = locationHistoryNewLabelHelperProvider;
  }

  /**
   * Fills all six fields in a fixed order; none of them depends on another during injection, so
   * the order has no effect on the result.
   */
  @Override
  public void injectMembers(CardPopupBuilder instance) {
    injectNodeHelper(instance, nodeHelperProvider.get());
    injectLeftBehindHeimdall(instance, leftBehindHeimdallProvider.get());
    injectLeftBehindManager(instance, leftBehindManagerProvider.get());
    injectNodeShareHelper(instance, nodeShareHelperProvider.get());
    injectLocationHistoryFeatureDelegate(instance, locationHistoryFeatureDelegateProvider.get());
    injectLocationHistoryNewLabelHelper(instance, locationHistoryNewLabelHelperProvider.get());
  }

  /**
   * Writes straight to the public field with no null check; a null argument leaves the field null,
   * and builder methods that use it would then throw.
   */
  public static void injectNodeHelper(CardPopupBuilder instance, NodeHelper nodeHelper) {
    instance.nodeHelper = nodeHelper;
  }

  public static void injectLeftBehindHeimdall(CardPopupBuilder instance,
      LeftBehindHeimdall leftBehindHeimdall) {
    instance.leftBehindHeimdall = leftBehindHeimdall;
  }

  public static void injectLeftBehindManager(CardPopupBuilder instance,
      LeftBehindManager leftBehindManager) {
    instance.leftBehindManager = leftBehindManager;
  }

  public static void injectNodeShareHelper(CardPopupBuilder instance,
      NodeShareHelper nodeShareHelper) {
    instance.nodeShareHelper = nodeShareHelper;
  }

  public static void injectLocationHistoryFeatureDelegate(CardPopupBuilder instance,
      LocationHistoryFeatureDelegate locationHistoryFeatureDelegate) {
    instance.locationHistoryFeatureDelegate = locationHistoryFeatureDelegate;
  }

  public static void injectLocationHistoryNewLabelHelper(CardPopupBuilder instance,
      LocationHistoryNewLabelHelper locationHistoryNewLabelHelper) {
    instance.locationHistoryNewLabelHelper = locationHistoryNewLabelHelper;
  }
}
