/*
 * Builds and hands out the app's ObjectBox-backed data stores from a single Application. The
 * Builder collects the Application, build() passes it to the private constructor, and initialize()
 * wires a chain of providers once, in dependency order, all rooted in one shared BoxStore
 * provider. Each getter asks its provider, so a store is created on first request and then either
 * cached for the component's life or built anew on every call, depending on how its provider is
 * wrapped. Store factories that depend on other stores receive those stores' providers rather than
 * finished objects.
 */
package com.pelsaza.android.data;

import com.pelsaza.android.data.db.AdvertisedAuthDataDb;
import com.pelsaza.android.data.db.ArchetypeDb;
import com.pelsaza.android.data.db.ArchetypeGroupDb;
import com.pelsaza.android.data.db.AssemblyDb;
import com.pelsaza.android.data.db.AuthTripletDb;
import com.pelsaza.android.data.db.BatchUpdateDb;
import com.pelsaza.android.data.db.BatteryRecoveryDb;
import com.pelsaza.android.data.db.BrandDb;
import com.pelsaza.android.data.db.DiagnosticDb;
import com.pelsaza.android.data.db.GroupDb;
import com.pelsaza.android.data.db.MinorLineDb;
import com.pelsaza.android.data.db.MotionEventDb;
import com.pelsaza.android.data.db.NotificationDb;
import com.pelsaza.android.data.db.NotificationTemplateDb;
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl;
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl_Factory;
import com.pelsaza.android.data.db.PrivateIdHashMappingDb;
import com.pelsaza.android.data.db.ProductCatalogDb;
import com.pelsaza.android.data.db.ProductCatalogDbImpl;
import com.pelsaza.android.data.db.ProductCatalogDbImpl_Factory;
import com.pelsaza.android.data.db.ProductDb;
import com.pelsaza.android.data.db.ProductGroupDb;
import com.pelsaza.android.data.db.SongDb;
import com.pelsaza.android.data.db.SubscriptionFeatureCatalogDb;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.android.data.db.TilePurchaseRepository;
import com.pelsaza.android.data.db.TrustedPlaceDb;
import com.pelsaza.android.data.db.UserDb;
import com.pelsaza.android.data.db.UserNodeRelationDb;
import com.pelsaza.android.data.objectbox.DbBrowser;
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb;
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb_Factory;
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser;
import android.app.Application;
import android.content.Context;

import com.pelsaza.android.data.objectbox.ObjectBoxDbCrashReferee;
import com.pelsaza.android.data.objectbox.ObjectBoxDbCrashReferee_Factory;
import com.pelsaza.android.data.objectbox.ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory;
import com.pelsaza.android.data.objectbox.ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxActivationInstructionDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxActivationInstructionDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMinorLineDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMinorLineDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMotionEventDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMotionEventDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationButtonDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationButtonDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDataDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDataDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationPostActionDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationPostActionDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxSongDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxSongDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxSubscriptionFeatureCatalogDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxSubscriptionFeatureCatalogDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTilePurchaseRepository;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTilePurchaseRepository_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTrustedPlaceDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb_Factory;
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb_Factory;
import com.pelsaza.utils.android.TileSchedulers;
import com.pelsaza.utils.android.TileSchedulersImpl;
import com.pelsaza.utils.android.TileSchedulersImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.objectbox.BoxStore;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Generated Dagger implementation of {@link InternalTileDataComponent}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "cast",
})
public final class DaggerInternalTileDataComponent implements InternalTileDataComponent {
  // Root of every store. It is wrapped in DoubleCheck, so the BoxStore is built on the first get()
  // and that one instance is returned afterwards. The lock means concurrent first calls still
  // share a single BoxStore. Every store factory in initialize() receives this provider.
  private Provider<BoxStore> provideBoxStore$tile_android_data_releaseProvider;

  private Provider<ObjectBoxAdvertisedAuthDataDb> objectBoxAdvertisedAuthDataDbProvider;

  // Left unwrapped, like the media resource and activation instruction providers. Each get()
  // therefore constructs a new instance, and the stores that take it as a dependency do not share
  // one cached object.
  private Provider<ObjectBoxMediaAssetDb> objectBoxMediaAssetDbProvider;

  private Provider<ObjectBoxMediaResourceDb> objectBoxMediaResourceDbProvider;

  private Provider<ObjectBoxArchetypeDb> objectBoxArchetypeDbProvider;

  private Provider<ObjectBoxArchetypeGroupDb> objectBoxArchetypeGroupDbProvider;

  private Provider<ObjectBoxAssemblyDb> objectBoxAssemblyDbProvider;

  private Provider<ObjectBoxAuthTripletDb> objectBoxAuthTripletDbProvider;

  private Provider<ObjectBoxBatchUpdateDb> objectBoxBatchUpdateDbProvider;

  private Provider<ObjectBoxBrandDb> objectBoxBrandDbProvider;

  private Provider<ObjectBoxGroupDb> objectBoxGroupDbProvider;

  private Provider<ObjectBoxMinorLineDb> objectBoxMinorLineDbProvider;

  private Provider<ObjectBoxMotionEventDb> objectBoxMotionEventDbProvider;

  private Provider<ObjectBoxPortfolioResourcesDb> objectBoxPortfolioResourcesDbProvider;

  private Provider<ObjectBoxCapabilityDb> objectBoxCapabilityDbProvider;

  private Provider<ObjectBoxProductDb> objectBoxProductDbProvider;

  private Provider<ObjectBoxActivationInstructionDb> objectBoxActivationInstructionDbProvider;

  private Provider<ObjectBoxProductGroupDb> objectBoxProductGroupDbProvider;

  private Provider<ObjectBoxSongDb> objectBoxSongDbProvider;

  // Cached with SingleCheck. The TileSchedulers provider field holds this same provider object, so
  // asking for either type yields the same cached instance.
  private Provider<TileSchedulersImpl> tileSchedulersImplProvider;

  private Provider<TileSchedulers> provideTileSchedulers$tile_android_data_releaseProvider;

  private Provider<ObjectBoxTileFirmwareDb> objectBoxTileFirmwareDbProvider;

  private Provider<ObjectBoxTileDb> objectBoxTileDbProvider;

  private Provider<ObjectBoxTileDeviceDb> objectBoxTileDeviceDbProvider;

  private Provider<ObjectBoxTileLocationDb> objectBoxTileLocationDbProvider;

  private Provider<ObjectBoxUserDb> objectBoxUserDbProvider;

  private Provider<ObjectBoxDiagnosticDb> objectBoxDiagnosticDbProvider;

  private Provider<ObjectBoxUserNodeRelationDb> objectBoxUserNodeRelationDbProvider;

  private Provider<ProductCatalogDbImpl> productCatalogDbImplProvider;

  private Provider<ObjectBoxTilePurchaseRepository> objectBoxTilePurchaseRepositoryProvider;

  private Provider<ObjectBoxNotificationTemplateDb> objectBoxNotificationTemplateDbProvider;

  private Provider<ObjectBoxNotificationIconDb> objectBoxNotificationIconDbProvider;

  private Provider<ObjectBoxNotificationPostActionDb> objectBoxNotificationPostActionDbProvider;

  private Provider<ObjectBoxNotificationButtonDb> objectBoxNotificationButtonDbProvider;

  private Provider<ObjectBoxNotificationContentDataDb> objectBoxNotificationContentDataDbProvider;

  private Provider<ObjectBoxNotificationContentDb> objectBoxNotificationContentDbProvider;

  private Provider<ObjectBoxNotificationDb> objectBoxNotificationDbProvider;

  private Provider<ObjectBoxCoverageLevelDb> objectBoxCoverageLevelDbProvider;

  private Provider<ObjectBoxSubscriptionFeatureCatalogDb> objectBoxSubscriptionFeatureCatalogDbProvider;

  private Provider<ObjectBoxPrivateIdHashMappingDbImpl> objectBoxPrivateIdHashMappingDbImplProvider;

  private Provider<ObjectBoxBatteryRecoveryDb> objectBoxBatteryRecoveryDbProvider;

  // Private so that instances come only from Builder.build(), which has already checked that the
  // application is present. All wiring happens here, eagerly, but no store and no BoxStore is
  // built until a getter runs.
  private DaggerInternalTileDataComponent(Application applicationParam) {

    initialize(applicationParam);

  }

  // Entry point for creating the component: call application(...), then build().
  public static Builder builder() {
    return new Builder();
  }

  // Assigns every provider field in an order where each dependency is assigned before the factory
  // that takes it. Moving a line above the field it reads would hand that factory a null provider.
  // Only providers are created here; nothing is opened or built.
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // Wraps the application in a provider that returns that same instance and feeds it to the
    // module's context factory. The resulting context provider goes to the crash referee, the
    // BoxStore, the Tile device store and the diagnostic store.
    Provider<Context> contextProvider = ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory.create(InstanceFactory.<Context>create(applicationParam));
    // Not cached and not kept in a field. Only the BoxStore factory receives it.
    Provider<ObjectBoxDbCrashReferee> crashRefereeProvider = ObjectBoxDbCrashReferee_Factory.create(contextProvider);
    // Must come before every store line, because each store factory below takes this field.
    this.provideBoxStore$tile_android_data_releaseProvider = DoubleCheck.provider(ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory.create(contextProvider, crashRefereeProvider));
    // SingleCheck caches without locking. After the first get() the same instance is returned, but
    // two threads racing on that first call may each build one. The DoubleCheck providers here
    // lock, so they never do this.
    this.objectBoxAdvertisedAuthDataDbProvider = SingleCheck.provider(ObjectBoxAdvertisedAuthDataDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    // Unscoped. It is assigned before the media resource provider because that provider takes it.
    this.objectBoxMediaAssetDbProvider = ObjectBoxMediaAssetDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider);
    // Also unscoped. It is passed to the archetype, brand, portfolio resources, activation
    // instruction, product catalog, notification icon and notification content data factories.
    // Each get() on it makes a new media resource store.
    this.objectBoxMediaResourceDbProvider = ObjectBoxMediaResourceDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxMediaAssetDbProvider);
    this.objectBoxArchetypeDbProvider = SingleCheck.provider(ObjectBoxArchetypeDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxMediaResourceDbProvider));
    this.objectBoxArchetypeGroupDbProvider = SingleCheck.provider(ObjectBoxArchetypeGroupDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    // The assembly, group, minor line, Tile, Tile device, purchase, notification and subscription
    // feature catalog stores use DoubleCheck, the locking cache. The other cached stores use
    // SingleCheck.
    this.objectBoxAssemblyDbProvider = DoubleCheck.provider(ObjectBoxAssemblyDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxAuthTripletDbProvider = SingleCheck.provider(ObjectBoxAuthTripletDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxBatchUpdateDbProvider = SingleCheck.provider(ObjectBoxBatchUpdateDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxBrandDbProvider = SingleCheck.provider(ObjectBoxBrandDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxMediaResourceDbProvider));
    this.objectBoxGroupDbProvider = DoubleCheck.provider(ObjectBoxGroupDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxMinorLineDbProvider = DoubleCheck.provider(ObjectBoxMinorLineDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxMotionEventDbProvider = SingleCheck.provider(ObjectBoxMotionEventDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxPortfolioResourcesDbProvider = SingleCheck.provider(ObjectBoxPortfolioResourcesDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxMediaResourceDbProvider));
    this.objectBoxCapabilityDbProvider = SingleCheck.provider(ObjectBoxCapabilityDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    // Takes the portfolio resources and capability providers, both assigned just above. Both are
    // SingleCheck, so gets through them return the cached instance shared with the product
    // catalog, barring a first-call race.
    this.objectBoxProductDbProvider = SingleCheck.provider(ObjectBoxProductDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxPortfolioResourcesDbProvider, objectBoxCapabilityDbProvider));
    // Unscoped, unlike its neighbours. The product group store and the product catalog both take
    // it, and each get() yields a new instance.
    this.objectBoxActivationInstructionDbProvider = ObjectBoxActivationInstructionDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxMediaResourceDbProvider);
    this.objectBoxProductGroupDbProvider = SingleCheck.provider(ObjectBoxProductGroupDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxPortfolioResourcesDbProvider, objectBoxActivationInstructionDbProvider));
    this.objectBoxSongDbProvider = SingleCheck.provider(ObjectBoxSongDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxMediaAssetDbProvider));
    // The schedulers factory takes no dependencies, so it could sit anywhere before the Tile and
    // battery recovery lines.
    this.tileSchedulersImplProvider = SingleCheck.provider(TileSchedulersImpl_Factory.create());
    // TileSchedulers is bound to the implementation. The Tile and battery recovery stores read it.
    this.provideTileSchedulers$tile_android_data_releaseProvider = (Provider) tileSchedulersImplProvider;
    // Assigned before the Tile store, whose factory takes it together with the schedulers
    // provider.
    this.objectBoxTileFirmwareDbProvider = SingleCheck.provider(ObjectBoxTileFirmwareDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxTileDbProvider = DoubleCheck.provider(ObjectBoxTileDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, provideTileSchedulers$tile_android_data_releaseProvider, objectBoxTileFirmwareDbProvider));
    // Takes the advertised auth data and auth triplet providers assigned near the top, plus the
    // context provider directly.
    this.objectBoxTileDeviceDbProvider = DoubleCheck.provider(ObjectBoxTileDeviceDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxAdvertisedAuthDataDbProvider, objectBoxAuthTripletDbProvider, contextProvider));
    this.objectBoxTileLocationDbProvider = SingleCheck.provider(ObjectBoxTileLocationDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxUserDbProvider = SingleCheck.provider(ObjectBoxUserDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxDiagnosticDbProvider = SingleCheck.provider(ObjectBoxDiagnosticDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, contextProvider));
    this.objectBoxUserNodeRelationDbProvider = SingleCheck.provider(ObjectBoxUserNodeRelationDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    // The product catalog takes six providers. The media resource, media asset and activation
    // instruction providers are unscoped, so every get() on them builds a fresh object. The
    // portfolio resources and capability providers return their cached instances.
    this.productCatalogDbImplProvider = SingleCheck.provider(ProductCatalogDbImpl_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxMediaResourceDbProvider, objectBoxMediaAssetDbProvider, objectBoxActivationInstructionDbProvider, objectBoxPortfolioResourcesDbProvider, objectBoxCapabilityDbProvider));
    // Receives only the BoxStore provider. Its DoubleCheck wrapper keeps one purchase repository
    // for the component's life.
    this.objectBoxTilePurchaseRepositoryProvider = DoubleCheck.provider(ObjectBoxTilePurchaseRepository_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxNotificationTemplateDbProvider = SingleCheck.provider(ObjectBoxNotificationTemplateDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxNotificationIconDbProvider = SingleCheck.provider(ObjectBoxNotificationIconDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxMediaResourceDbProvider));
    this.objectBoxNotificationPostActionDbProvider = SingleCheck.provider(ObjectBoxNotificationPostActionDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    this.objectBoxNotificationButtonDbProvider = SingleCheck.provider(ObjectBoxNotificationButtonDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxNotificationPostActionDbProvider));
    this.objectBoxNotificationContentDataDbProvider = SingleCheck.provider(ObjectBoxNotificationContentDataDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxMediaResourceDbProvider));
    this.objectBoxNotificationContentDbProvider = SingleCheck.provider(ObjectBoxNotificationContentDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxNotificationContentDataDbProvider));
    // End of a chain: icon and content data need media resources, button needs post actions, and
    // content needs content data. All of those fields must therefore be assigned above this line.
    this.objectBoxNotificationDbProvider = DoubleCheck.provider(ObjectBoxNotificationDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxNotificationIconDbProvider, objectBoxNotificationButtonDbProvider, objectBoxNotificationContentDbProvider));
    this.objectBoxCoverageLevelDbProvider = SingleCheck.provider(ObjectBoxCoverageLevelDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    // The coverage level provider, assigned on the line above, is the only store provider this
    // catalog takes.
    this.objectBoxSubscriptionFeatureCatalogDbProvider = DoubleCheck.provider(ObjectBoxSubscriptionFeatureCatalogDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, objectBoxCoverageLevelDbProvider));
    // The class is the implementation that getPrivateIdHashMappingDb returns behind its interface.
    this.objectBoxPrivateIdHashMappingDbImplProvider = SingleCheck.provider(ObjectBoxPrivateIdHashMappingDbImpl_Factory.create(provideBoxStore$tile_android_data_releaseProvider));
    // Last assignment. It shares the schedulers provider, and so the cached schedulers instance,
    // with the Tile store.
    this.objectBoxBatteryRecoveryDbProvider = SingleCheck.provider(ObjectBoxBatteryRecoveryDb_Factory.create(provideBoxStore$tile_android_data_releaseProvider, provideTileSchedulers$tile_android_data_releaseProvider));
  }

  // Each getter returns whatever its provider gives, which is the cached store for SingleCheck and
  // DoubleCheck providers. Callers see only the interface type.
  @Override
  public AdvertisedAuthDataDb<?> getAdvertisedAuthDataDb() {
    return objectBoxAdvertisedAuthDataDbProvider.get();
  }

  @Override
  public ArchetypeDb getArchetypeDb() {
    return objectBoxArchetypeDbProvider.get();
  }

  @Override
  public ArchetypeGroupDb getArchetypeGroupDb() {
    return objectBoxArchetypeGroupDbProvider.get();
  }

  @Override
  public AssemblyDb getAssemblyDb() {
    return objectBoxAssemblyDbProvider.get();
  }

  @Override
  public AuthTripletDb getAuthTripletDb() {
    return objectBoxAuthTripletDbProvider.get();
  }

  @Override
  public BatchUpdateDb getBatchUpdateDb() {
    return objectBoxBatchUpdateDbProvider.get();
  }

  // Returns the SingleCheck-cached battery recovery store, which was wired last in initialize().
  @Override
  public BatteryRecoveryDb getBatteryRecoveryDb() {
    return objectBoxBatteryRecoveryDbProvider.get();
  }

  @Override
  public BrandDb getBrandDb() {
    return objectBoxBrandDbProvider.get();
  }

  // Not backed by a provider. Every call builds a new ObjectBoxBrowser, and nothing from the
  // component is passed to it.
  @Override
  public DbBrowser getDbBrowser() {
    return new ObjectBoxBrowser();
  }

  @Override
  public DiagnosticDb getDiagnosticDb() {
    return objectBoxDiagnosticDbProvider.get();
  }

  @Override
  public GroupDb getGroupDb() {
    return objectBoxGroupDbProvider.get();
  }

  @Override
  public MinorLineDb getMinorLineDb() {
    return objectBoxMinorLineDbProvider.get();
  }

  @Override
  public MotionEventDb getMotionEventDb() {
    return objectBoxMotionEventDbProvider.get();
  }

  // Returns the one notification store, cached under a lock after the first call.
  @Override
  public NotificationDb getNotificationDb() {
    return objectBoxNotificationDbProvider.get();
  }

  @Override
  public NotificationTemplateDb getNotificationTemplateDb() {
    return objectBoxNotificationTemplateDbProvider.get();
  }

  @Override
  public PrivateIdHashMappingDb getPrivateIdHashMappingDb() {
    return objectBoxPrivateIdHashMappingDbImplProvider.get();
  }

  // The declared type is the interface; the object is the ProductCatalogDbImpl held by its
  // SingleCheck provider.
  @Override
  public ProductCatalogDb getProductCatalogDb() {
    return productCatalogDbImplProvider.get();
  }

  @Override
  public ProductDb getProductDb() {
    return objectBoxProductDbProvider.get();
  }

  @Override
  public ProductGroupDb getProductGroupDb() {
    return objectBoxProductGroupDbProvider.get();
  }

  @Override
  public SongDb getSongDb() {
    return objectBoxSongDbProvider.get();
  }

  @Override
  public SubscriptionFeatureCatalogDb getSubscriptionFeatureCatalogDb() {
    return objectBoxSubscriptionFeatureCatalogDbProvider.get();
  }

  // Returns the single Tile store. This store and the battery recovery store are the only ones
  // whose factories take the schedulers provider.
  @Override
  public TileDb getTileDb() {
    return objectBoxTileDbProvider.get();
  }

  @Override
  public TileDeviceDb getTileDeviceDb() {
    return objectBoxTileDeviceDbProvider.get();
  }

  @Override
  public TileLocationDb getTileLocationDb() {
    return objectBoxTileLocationDbProvider.get();
  }

  @Override
  public TilePurchaseRepository getTilePurchaseRepository() {
    return objectBoxTilePurchaseRepositoryProvider.get();
  }

  // Unlike the other store getters, this one has no cached provider, so each call returns a new
  // ObjectBoxTrustedPlaceDb.
  @Override
  public TrustedPlaceDb getTrustedPlaceDb() {
    return objectBoxTrustedPlaceDb();
  }

  @Override
  public UserDb getUserDb() {
    return objectBoxUserDbProvider.get();
  }

  @Override
  public UserNodeRelationDb getUserNodeRelationDb() {
    return objectBoxUserNodeRelationDbProvider.get();
  }

  // Each object made here wraps a fresh Lazy, but that Lazy reads the DoubleCheck BoxStore
  // provider. All of them therefore end up with the one shared BoxStore.
  private ObjectBoxTrustedPlaceDb objectBoxTrustedPlaceDb() {
    // The store takes the BoxStore as a Lazy over the shared provider, so it is obtained when the
    // store first uses it rather than captured when the component is set up.
    return new ObjectBoxTrustedPlaceDb(DoubleCheck.lazy(provideBoxStore$tile_android_data_releaseProvider));
  }

  // Collects the application the component needs. Nothing else is carried over into the
  // component.
  public static final class Builder {
    /**
     * Stays null until application(...) is called; build() rejects it if it is still null.
     */
    private Application application;

    /**
     * Private, so a Builder is only obtained through the component's static builder() method.
     */
    private Builder() {
    }

    /**
     * Can be called again before build; the last application given is the one used.
     */
    public Builder application(Application application) {
      // A null application fails here with NullPointerException, at the point it is supplied
      // rather than later inside build.
      Objects.requireNonNull(application);
      this.application = application;
      // Returns this builder so the call can be chained straight into build().
      return this;
    }

    /**
     * Can be called more than once. Each call creates a separate component with its own providers,
     * so cached stores, including the BoxStore, are not shared between the components it returns.
     */
    public InternalTileDataComponent build() {
      // Throws IllegalStateException when application(...) was never called. A null argument has
      // already been refused by application(...) itself.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerInternalTileDataComponent(application);
    }
  }
}
