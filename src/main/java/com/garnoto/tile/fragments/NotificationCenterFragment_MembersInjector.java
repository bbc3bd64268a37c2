/*
 * Fills NotificationCenterFragment's four injected fields for Dagger: the notification list
 * adapter, a delegate, the presenter and the main fragment states. injectMembers fetches one value
 * from each stored provider and writes it into the fragment through the matching static setter.
 * Nothing is fetched at construction, so a failing provider surfaces only when injection runs.
 */
package com.garnoto.tile.fragments;

import javax.inject.Provider;
import com.garnoto.tile.notificationcenter.NotificationListAdapter;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;

import dagger.MembersInjector;

public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  private final Provider<NotificationListAdapter> notificationListAdapterProvider;
  private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
  /**
   * NotificationCenterPresenter and MainFragmentStates are used without imports, so they belong to
   * this same package.
   */
  private final Provider<NotificationCenterPresenter> notificationCenterPresenterProvider;
  private final Provider<MainFragmentStates> mainFragmentStatesProvider;

  public NotificationCenterFragment_MembersInjector(Provider<NotificationListAdapter> notificationListAdapterProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<NotificationCenterPresenter> notificationCenterPresenterProvider, Provider<MainFragmentStates> mainFragmentStatesProvider) {
    this.notificationListAdapterProvider = notificationListAdapterProvider;
    this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
    this.notificationCenterPresenterProvider = notificationCenterPresenterProvider;
    this.mainFragmentStatesProvider = mainFragmentStatesProvider;
  }

  /**
   * Passes the providers unchanged to the constructor. The order is positional, but the distinct
   * Provider types turn a swapped pair into a compile error.
   */
  public static MembersInjector<NotificationCenterFragment> create(Provider<NotificationListAdapter> notificationListAdapterProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<NotificationCenterPresenter> notificationCenterPresenterProvider, Provider<MainFragmentStates> mainFragmentStatesProvider) {
    return new NotificationCenterFragment_MembersInjector(notificationListAdapterProvider, notificationCenterDelegateProvider, notificationCenterPresenterProvider, mainFragmentStatesProvider);
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    // Values are fetched and set in this order. If one get throws, the earlier fields are already
    // assigned and the later ones keep their previous values.
    injectNotificationListAdapter(instance, notificationListAdapterProvider.get());
    injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get());
    injectNotificationCenterPresenter(instance, notificationCenterPresenterProvider.get());
    injectMainFragmentStates(instance, mainFragmentStatesProvider.get());
  }

  public static void injectNotificationListAdapter(NotificationCenterFragment instance, NotificationListAdapter notificationListAdapter) {
    instance.notificationListAdapter = notificationListAdapter;
  }

  public static void injectNotificationCenterDelegate(NotificationCenterFragment instance, NotificationCenterDelegate notificationCenterDelegate) {
    instance.notificationCenterDelegate = notificationCenterDelegate;
  }

  public static void injectNotificationCenterPresenter(NotificationCenterFragment instance, NotificationCenterPresenter notificationCenterPresenter) {
    // The setters assign without checks, and calling one alone replaces only that field.
    instance.notificationCenterPresenter = notificationCenterPresenter;
  }

  public static void injectMainFragmentStates(NotificationCenterFragment instance, MainFragmentStates mainFragmentStates) {
    instance.mainFragmentStates = mainFragmentStates;
  }
}
