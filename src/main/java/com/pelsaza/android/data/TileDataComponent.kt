/*
 * Gives the app access to its database objects, each exposed as a read-only property that the
 * generated Dagger component fills in. The companion keeps one instance per process. get stores
 * the given Application and then reads a lazy value, which builds InternalTileDataComponent from
 * that Application on first access. Only the Application present at that first read is used. Later
 * calls overwrite the stored field but return the component already built.
 */
package com.pelsaza.android.data

import android.app.Application
import com.pelsaza.android.data.db.AdvertisedAuthDataDb
import com.pelsaza.android.data.db.ArchetypeDb
import com.pelsaza.android.data.db.ArchetypeGroupDb
import com.pelsaza.android.data.db.AssemblyDb
import com.pelsaza.android.data.db.AuthTripletDb
import com.pelsaza.android.data.db.BatchUpdateDb
import com.pelsaza.android.data.db.BatteryRecoveryDb
import com.pelsaza.android.data.db.BrandDb
import com.pelsaza.android.data.db.DiagnosticDb
import com.pelsaza.android.data.db.GroupDb
import com.pelsaza.android.data.db.MinorLineDb
import com.pelsaza.android.data.db.MotionEventDb
import com.pelsaza.android.data.db.NotificationDb
import com.pelsaza.android.data.db.NotificationTemplateDb
import com.pelsaza.android.data.db.PrivateIdHashMappingDb
import com.pelsaza.android.data.db.ProductCatalogDb
import com.pelsaza.android.data.db.ProductDb
import com.pelsaza.android.data.db.ProductGroupDb
import com.pelsaza.android.data.db.SongDb
import com.pelsaza.android.data.db.SubscriptionFeatureCatalogDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.db.TilePurchaseRepository
import com.pelsaza.android.data.db.TrustedPlaceDb
import com.pelsaza.android.data.db.UserDb
import com.pelsaza.android.data.db.UserNodeRelationDb
import com.pelsaza.android.data.objectbox.DbBrowser

interface TileDataComponent {

    val archetypeDb: ArchetypeDb
    val assemblyDb: AssemblyDb
    val productDb: ProductDb
    val tileDb: TileDb
    val dbBrowser: DbBrowser
    val tilePurchaseRepository: TilePurchaseRepository
    val archetypeGroupDb: ArchetypeGroupDb
    val batteryRecoveryDb: BatteryRecoveryDb
    val motionEventDb: MotionEventDb
    val productCatalogDb: ProductCatalogDb
    val subscriptionFeatureCatalogDb: SubscriptionFeatureCatalogDb
    val productGroupDb: ProductGroupDb
    val groupDb: GroupDb
    val diagnosticDb: DiagnosticDb
    val notificationDb: NotificationDb
    val notificationTemplateDb: NotificationTemplateDb
    val trustedPlaceDb: TrustedPlaceDb
    val advertisedAuthDataDb: AdvertisedAuthDataDb<*>
    val privateIdHashMappingDb: PrivateIdHashMappingDb
    val authTripletDb: AuthTripletDb
    val batchUpdateDb: BatchUpdateDb
    val tileLocationDb: TileLocationDb
    val tileDeviceDb: TileDeviceDb
    val brandDb: BrandDb
    val userDb: UserDb
    val userNodeRelationDb: UserNodeRelationDb
    val minorLineDb: MinorLineDb
    val songDb: SongDb

    companion object {
        /**
         * This field must be set before instanceLazy is first read, or the !! in the initializer
         * throws NullPointerException; get assigns it just before reading.
         */
        private var application : Application? = null

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls build the component
         * once and all receive the same instance.
         */
        private val instanceLazy: Lazy<TileDataComponent> = lazy {
            InternalTileDataComponent.build(application!!)
        }

        /**
         * A first call from two threads with different Applications can race on the field, and
         * whichever value is present when the initializer runs is used.
         */
        fun get(application: Application): TileDataComponent {
            TileDataComponent.application = application
            return getInstance()
        }

        private fun getInstance(): TileDataComponent = instanceLazy.value
    }


}
