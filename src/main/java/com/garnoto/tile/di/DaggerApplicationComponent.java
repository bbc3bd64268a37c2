/*
 * Builds and holds the dependency graph behind ApplicationComponent. newBuilder() returns a
 * Builder, and build() checks for an ApplicationModule, supplies default ApiModule and
 * JobManagerModule instances, and calls the private constructor, which runs initialize() once to
 * wire module factories together. Most providers are wrapped in DoubleCheck, so each object is
 * created on its first request and then reused for the life of this component. The getters read
 * those providers, and the inject methods push them into the fields of existing objects. The HTTP
 * stack flows from the persistence delegate to the cookie manager, OkHttp client, interceptor and
 * error handler, and then into several RestAdapters and the ApiService.
 */
package com.garnoto.tile.di;

import com.squareup.okhttp.OkHttpClient;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.api.ApiService;
import com.garnoto.tile.api.NetworkErrorHandler;
import com.garnoto.tile.api.NetworkListenerNotificationManager;
import com.garnoto.tile.api.TileCookieManager;
import com.garnoto.tile.api.TileRequestInterceptor;
import com.garnoto.tile.di.modules.ApiModule;
import com.garnoto.tile.di.modules.ApiModule_ProvideApiServiceFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideDttUpdatesRestAdapterFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideErrorHandlerFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideEventsRestAdapterFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideLocationRestAdapterFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideNetworkListenerManagerFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideOkHttpClientFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideRestAdapterFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideS3GenericRestAdapterFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideS3LogRestAdapterFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideShortTimeoutOkHttpClientFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideShortTimeoutRestAdapterFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideTileCookieManagerFactory;
import com.garnoto.tile.di.modules.ApiModule_ProvideTileRequestInterceptorFactory;
import com.garnoto.tile.di.modules.ApplicationModule;
import com.garnoto.tile.di.modules.ApplicationModule_ProvideAnalyticsDelegateFactory;
import com.garnoto.tile.di.modules.ApplicationModule_ProvideAuthenticationDelegateFactory;
import com.garnoto.tile.di.modules.ApplicationModule_ProvideDateProviderFactory;
import com.garnoto.tile.di.modules.ApplicationModule_ProvideLastPlaceSeenTipManagerFactory;
import com.garnoto.tile.di.modules.ApplicationModule_ProvideLastPlaceSeenTipRepositoryFactory;
import com.garnoto.tile.di.modules.ApplicationModule_ProvideNetworkDelegateFactory;
import com.garnoto.tile.di.modules.ApplicationModule_ProvidePersistenceDelegateFactory;
import com.garnoto.tile.di.modules.ApplicationModule_ProvideTileApplicationFactory;
import com.garnoto.tile.di.modules.ApplicationModule_ProvideTileEventAnalyticsDelegateFactory;
import com.garnoto.tile.di.modules.JobManagerModule;
import com.garnoto.tile.di.modules.JobManagerModule_ProvideJobManagerConfigFactory;
import com.garnoto.tile.di.modules.JobManagerModule_ProvideJobManagerFactory;
import com.garnoto.tile.jobmanager.Config;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.jobmanager.TileJobService;
import com.garnoto.tile.jobmanager.TileJobService_MembersInjector;
import com.garnoto.tile.jobmanager.TileJob_MembersInjector;
import com.garnoto.tile.managers.LastPlaceSeenTipManager;
import com.garnoto.tile.managers.NetworkManager;
import com.garnoto.tile.managers.NetworkManager_MembersInjector;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This provider is not wrapped in DoubleCheck, so a Config is not cached here; it is read only
   * by the JobManager factory, whose result is cached.
   */
  private Provider<Config> jobManagerConfigProvider;

  private Provider<JobManager> jobManagerProvider;

  private MembersInjector<NetworkManager> networkManagerMembersInjector;

  private Provider<PersistenceDelegate> persistenceDelegateProvider;

  private MembersInjector<TileJobService> tileJobServiceMembersInjector;

  private Provider<TileCookieManager> tileCookieManagerProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A second OkHttp client built from the same cached TileCookieManager instance as
   * okHttpClientProvider; only shortTimeoutRestAdapterProvider consumes it.
   */
  private Provider<OkHttpClient> shortTimeoutOkHttpClientProvider;

  private Provider<TileRequestInterceptor> tileRequestInterceptorProvider;

  private Provider<NetworkListenerNotificationManager> networkListenerNotificationManagerProvider;

  private Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private Provider<RestAdapter> restAdapterProvider;

  private Provider<RestAdapter> shortTimeoutRestAdapterProvider;

  private Provider<RestAdapter> dttUpdatesRestAdapterProvider;

  private Provider<RestAdapter> s3LogRestAdapterProvider;

  private Provider<RestAdapter> s3GenericRestAdapterProvider;

  private Provider<RestAdapter> locationRestAdapterProvider;

  private Provider<RestAdapter> eventsRestAdapterProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<NetworkDelegate> networkDelegateProvider;

  private Provider<AuthenticationDelegate> authenticationDelegateProvider;

  /**
   * Named dateProvider rather than dateProviderProvider, but it is still a Provider, so callers
   * read it with get().
   */
  private Provider<DateProvider> dateProvider;

  private Provider<AnalyticsDelegate> analyticsDelegateProvider;

  private Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private Provider<TileApplication> tileApplicationProvider;

  private Provider<LastPlaceSeenTipManager> lastPlaceSeenTipManagerProvider;

  private Provider<LastPlaceSeenTipRepository> lastPlaceSeenTipRepositoryProvider;

  private MembersInjector<TileJob> tileJobMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked or defaulted every module
   * before this runs.
   */
  private DaggerApplicationComponent(Builder builder) {
    // Asserts run only when the JVM enables them, and build() always passes this, so the check
    // does not fire on the shown path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and each component built from it gets its own set of cached
   * singletons.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before it is passed to a later factory,
   * because the factory stores the field's value at that moment. Moving tileCookieManagerProvider
   * above persistenceDelegateProvider, for example, would hand it null. No service object is
   * created here; factories run only on the first get().
   */
  private void initialize(final Builder builder) {

    // Root of the network chain: the cookie manager and the request interceptor both read this
    // same cached delegate.
    this.persistenceDelegateProvider = DoubleCheck.provider(ApplicationModule_ProvidePersistenceDelegateFactory.create(builder.applicationModule));

    this.tileCookieManagerProvider = DoubleCheck.provider(ApiModule_ProvideTileCookieManagerFactory.create(builder.apiModule, persistenceDelegateProvider));

    // The main client, shared by the default, DTT updates, location and events adapters below.
    this.okHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule, tileCookieManagerProvider));

    this.tileRequestInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideTileRequestInterceptorFactory.create(builder.apiModule, persistenceDelegateProvider));

    this.networkListenerNotificationManagerProvider = DoubleCheck.provider(ApiModule_ProvideNetworkListenerManagerFactory.create(builder.apiModule));

    // The error handler depends on the listener notification manager, which NetworkManager also
    // receives, so both see the same cached instance.
    this.networkErrorHandlerProvider = DoubleCheck.provider(ApiModule_ProvideErrorHandlerFactory.create(builder.apiModule, networkListenerNotificationManagerProvider));

    // The default adapter combines the main client, the interceptor and the error handler;
    // apiServiceProvider is built from it, so ApiService calls go through this chain.
    this.restAdapterProvider = DoubleCheck.provider(ApiModule_ProvideRestAdapterFactory.create(
            builder.apiModule,
            okHttpClientProvider,
            tileRequestInterceptorProvider,
            networkErrorHandlerProvider));

    this.apiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.networkDelegateProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkDelegateFactory.create(builder.applicationModule));

    this.authenticationDelegateProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthenticationDelegateFactory.create(builder.applicationModule));

    this.dateProvider = DoubleCheck.provider(ApplicationModule_ProvideDateProviderFactory.create(builder.applicationModule));

    this.analyticsDelegateProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsDelegateFactory.create(builder.applicationModule));

    this.tileEventAnalyticsDelegateProvider = DoubleCheck.provider(ApplicationModule_ProvideTileEventAnalyticsDelegateFactory.create(builder.applicationModule));

    this.tileApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideTileApplicationFactory.create(builder.applicationModule));

    this.lastPlaceSeenTipManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideLastPlaceSeenTipManagerFactory.create(builder.applicationModule));

    // Unlike the others, this factory's create() takes no module, so the repository is not built
    // from ApplicationModule state.
    this.lastPlaceSeenTipRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLastPlaceSeenTipRepositoryFactory.create());

    // TileJob fields are filled from these five providers; because each one is cached, every
    // injected job shares the same delegates and API service.
    this.tileJobMembersInjector = TileJob_MembersInjector.create(
        persistenceDelegateProvider,
        apiServiceProvider,
        networkDelegateProvider,
        authenticationDelegateProvider,
        dateProvider);

    // Placed after the TileJob injector, which is fine, because its only inputs (the module and
    // the cookie manager) are already assigned.
    this.shortTimeoutOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideShortTimeoutOkHttpClientFactory.create(builder.apiModule, tileCookieManagerProvider));

    this.shortTimeoutRestAdapterProvider = DoubleCheck.provider(ApiModule_ProvideShortTimeoutRestAdapterFactory.create(
            builder.apiModule,
            shortTimeoutOkHttpClientProvider,
            tileRequestInterceptorProvider,
            networkErrorHandlerProvider));

    this.dttUpdatesRestAdapterProvider = DoubleCheck.provider(ApiModule_ProvideDttUpdatesRestAdapterFactory.create(
            builder.apiModule,
            okHttpClientProvider,
            tileRequestInterceptorProvider,
            networkErrorHandlerProvider));

    // Both S3 adapters are built from the module alone, without the shared client, interceptor or
    // error handler providers.
    this.s3LogRestAdapterProvider = DoubleCheck.provider(ApiModule_ProvideS3LogRestAdapterFactory.create(builder.apiModule));

    this.s3GenericRestAdapterProvider = DoubleCheck.provider(ApiModule_ProvideS3GenericRestAdapterFactory.create(builder.apiModule));

    this.locationRestAdapterProvider = DoubleCheck.provider(ApiModule_ProvideLocationRestAdapterFactory.create(
            builder.apiModule,
            okHttpClientProvider,
            tileRequestInterceptorProvider,
            networkErrorHandlerProvider));

    this.eventsRestAdapterProvider = DoubleCheck.provider(ApiModule_ProvideEventsRestAdapterFactory.create(
            builder.apiModule,
            okHttpClientProvider,
            tileRequestInterceptorProvider,
            networkErrorHandlerProvider));

    // NetworkManager gets every RestAdapter variant plus the notification manager, and all eight
    // are cached singletons.
    this.networkManagerMembersInjector = NetworkManager_MembersInjector.create(
        restAdapterProvider,
        shortTimeoutRestAdapterProvider,
        dttUpdatesRestAdapterProvider,
        s3LogRestAdapterProvider,
        s3GenericRestAdapterProvider,
        locationRestAdapterProvider,
        eventsRestAdapterProvider,
        networkListenerNotificationManagerProvider);

    // The application provider used here is the same cached one passed to the JobManager factory
    // on the next step.
    this.jobManagerConfigProvider = JobManagerModule_ProvideJobManagerConfigFactory.create(builder.jobManagerModule, tileApplicationProvider);

    this.jobManagerProvider = DoubleCheck.provider(JobManagerModule_ProvideJobManagerFactory.create(builder.jobManagerModule, tileApplicationProvider, jobManagerConfigProvider));

    // TileJobService receives only the JobManager, which pulls the Config and the application on
    // its first get().
    this.tileJobServiceMembersInjector = TileJobService_MembersInjector.create(jobManagerProvider);
  }

  @Override
  public void inject(TileJob tileJob) {
    // Overwrites the injectable fields of a job that already exists; it does not create the job,
    // so call it before the job uses those fields.
    tileJobMembersInjector.injectMembers(tileJob);
  }

  @Override
  public void inject(TileJobService tileJobService) {
    tileJobServiceMembersInjector.injectMembers(tileJobService);
  }

  @Override
  public void inject(NetworkManager networkManager) {
    networkManagerMembersInjector.injectMembers(networkManager);
  }

  @Override
  public ApiService getApiService() {
    // The first call builds the whole HTTP chain (persistence delegate, cookie manager, client,
    // interceptor, error handler, adapter); later calls return the cached service.
    return apiServiceProvider.get();
  }

  @Override
  public NetworkDelegate getNetworkDelegate() {
    return networkDelegateProvider.get();
  }

  @Override
  public AuthenticationDelegate getAuthenticationDelegate() {
    return authenticationDelegateProvider.get();
  }

  @Override
  public DateProvider getDateProvider() {
    return dateProvider.get();
  }

  @Override
  public AnalyticsDelegate getAnalyticsDelegate() {
    return analyticsDelegateProvider.get();
  }

  @Override
  public TileEventAnalyticsDelegate getTileEventAnalyticsDelegate() {
    return tileEventAnalyticsDelegateProvider.get();
  }

  @Override
  public PersistenceDelegate getPersistenceDelegate() {
    // Returns the same instance that the cookie manager, the interceptor and TileJob injection
    // use.
    return persistenceDelegateProvider.get();
  }

  @Override
  public LastPlaceSeenTipManager getLastPlaceSeenTipManager() {
    return lastPlaceSeenTipManagerProvider.get();
  }

  @Override
  public LastPlaceSeenTipRepository getLastPlaceSeenTipRepository() {
    return lastPlaceSeenTipRepositoryProvider.get();
  }

  /**
   * Collects modules for build(); it can be obtained only through newBuilder().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private JobManagerModule jobManagerModule;

    private Builder() {
    }

    /**
     * Example: newBuilder().build() without setApplicationModule throws IllegalStateException
     * naming ApplicationModule. With it set, the other modules default and a component is
     * returned. Calling build() twice yields two independent components that share the same module
     * objects.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The Builder has no setter for these two modules, so they are always the default instances
      // created here.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (jobManagerModule == null) {
        this.jobManagerModule = new JobManagerModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder setApplicationModule(ApplicationModule applicationModule) {
      // A null argument throws here at set time, so the null check in build() catches only the
      // case where this setter was never called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
