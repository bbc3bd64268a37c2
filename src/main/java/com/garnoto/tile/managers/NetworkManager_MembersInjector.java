/*
 * Implements member injection for NetworkManager: the constructor or create() stores eight
 * providers, and each injectMembers call asks every provider for a value and writes it into the
 * NetworkManager field of the same name. Providers are consulted on each call rather than once, so
 * whether two injected managers share adapters depends on how those providers are bound.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.api.NetworkListenerNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Sets the seven REST adapters and the listener manager on a NetworkManager, in the order that
 * create() takes them.
 */
public final class NetworkManager_MembersInjector implements MembersInjector<NetworkManager> {
  /**
   * Seven of these providers share the type Provider<RestAdapter>, so only their position tells
   * them apart.
   */
  private final Provider<RestAdapter> restAdapterProvider;
  private final Provider<RestAdapter> shortTimeoutRestAdapterProvider;
  private final Provider<RestAdapter> dttUpdatesRestAdapterProvider;
  private final Provider<RestAdapter> s3LogRestAdapterProvider;
  private final Provider<RestAdapter> s3GenericRestAdapterProvider;
  private final Provider<RestAdapter> locationRestAdapterProvider;
  private final Provider<RestAdapter> eventsRestAdapterProvider;
  private final Provider<NetworkListenerNotificationManager> networkListenerNotificationManagerProvider;

  public NetworkManager_MembersInjector(Provider<RestAdapter> restAdapterProvider,
      Provider<RestAdapter> shortTimeoutRestAdapterProvider,
      Provider<RestAdapter> dttUpdatesRestAdapterProvider,
      Provider<RestAdapter> s3LogRestAdapterProvider,
      Provider<RestAdapter> s3GenericRestAdapterProvider,
      Provider<RestAdapter> locationRestAdapterProvider,
      Provider<RestAdapter> eventsRestAdapterProvider,
      Provider<NetworkListenerNotificationManager> networkListenerNotificationManagerProvider) {
    this.restAdapterProvider = restAdapterProvider;
    this.shortTimeoutRestAdapterProvider = shortTimeoutRestAdapterProvider;
    this.dttUpdatesRestAdapterProvider = dttUpdatesRestAdapterProvider;
    this.s3LogRestAdapterProvider = s3LogRestAdapterProvider;
    this.s3GenericRestAdapterProvider = s3GenericRestAdapterProvider;
    this.locationRestAdapterProvider = locationRestAdapterProvider;
    this.eventsRestAdapterProvider = eventsRestAdapterProvider;
    this.networkListenerNotificationManagerProvider = networkListenerNotificationManagerProvider;
  }

  @Override
  public void injectMembers(NetworkManager instance) {
    // The null check runs before any provider, so a null instance triggers no get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, in field declaration order; if one
    // throws, the fields after it keep their previous values.
    instance.restAdapter = restAdapterProvider.get();
    instance.shortTimeoutRestAdapter = shortTimeoutRestAdapterProvider.get();
    instance.dttUpdatesRestAdapter = dttUpdatesRestAdapterProvider.get();
    instance.s3LogRestAdapter = s3LogRestAdapterProvider.get();
    instance.s3GenericRestAdapter = s3GenericRestAdapterProvider.get();
    instance.locationRestAdapter = locationRestAdapterProvider.get();
    instance.eventsRestAdapter = eventsRestAdapterProvider.get();
    instance.networkListenerNotificationManager = networkListenerNotificationManagerProvider.get();
  }

  /**
   * Static factory equivalent to the constructor. Because seven arguments share one type, swapping
   * two adapter providers still compiles but puts the wrong adapter in a field, for example a
   * short-timeout adapter into restAdapter.
   */
  public static MembersInjector<NetworkManager> create(Provider<RestAdapter> restAdapterProvider,
      Provider<RestAdapter> shortTimeoutRestAdapterProvider,
      Provider<RestAdapter> dttUpdatesRestAdapterProvider,
      Provider<RestAdapter> s3LogRestAdapterProvider,
      Provider<RestAdapter> s3GenericRestAdapterProvider,
      Provider<RestAdapter> locationRestAdapterProvider,
      Provider<RestAdapter> eventsRestAdapterProvider,
      Provider<NetworkListenerNotificationManager> networkListenerNotificationManagerProvider) {
    return new NetworkManager_MembersInjector(restAdapterProvider, shortTimeoutRestAdapterProvider,
        dttUpdatesRestAdapterProvider, s3LogRestAdapterProvider, s3GenericRestAdapterProvider,
        locationRestAdapterProvider, eventsRestAdapterProvider,
        networkListenerNotificationManagerProvider);
  }
}
