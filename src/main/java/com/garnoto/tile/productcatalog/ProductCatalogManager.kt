/*
 * Keeps a local product catalog database in step with a remote catalog API, refetching on app
 * lifecycle events and locale changes. Each fetch sends the stored last-modified timestamp and the
 * current language tag, then writes every entity set to the database inside dbTxHelper.runInTx.
 * The stored timestamp advances only after those writes finish. Two atomic flags coordinate the
 * work: fetchInProgress lets one fetch run at a time, and resetPending keeps a reset that arrives
 * mid-fetch so a full fetch follows. Listeners hear of success or failure after each attempt.
 */
package com.garnoto.tile.productcatalog

import android.content.SharedPreferences
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.listeners.LocaleChangeListener
import com.garnoto.tile.listeners.LocaleChangeListeners
import com.garnoto.tile.utils.DisplayUtils
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.android.data.db.ArchetypeDb
import com.pelsaza.android.data.db.ArchetypeGroupDb
import com.pelsaza.android.data.db.AssemblyDb
import com.pelsaza.android.data.db.BrandDb
import com.pelsaza.android.data.db.DbTxHelper
import com.pelsaza.android.data.db.ProductCatalogDb
import com.pelsaza.android.data.db.ProductDb
import com.pelsaza.android.data.db.ProductGroupDb
import com.pelsaza.android.data.db.SongDb
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.productcatalog.ProductCatalogListeners
import com.garnoto.tile.productcatalog.api.ProductCatalogApi
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import com.pelsaza.utils.android.IntSharedPreference
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class ProductCatalogManager(
    private val productCatalogApi: ProductCatalogApi,
    private val productCatalogPersistor: ProductCatalogPersistor,
    private val localizationUtils: LocalizationUtils,
    private val archetypeDb: ArchetypeDb,
    private val archetypeGroupDb: ArchetypeGroupDb,
    private val assemblyDb: AssemblyDb,
    private val brandDb: BrandDb,
    private val productDb: ProductDb,
    private val productGroupDb: ProductGroupDb,
    private val songDb: SongDb,
    private val productsLoadedListeners: ProductCatalogListeners,
    private val productCatalogDb: ProductCatalogDb,
    private val tileSchedulers: TileSchedulers,
    private val displayUtils: DisplayUtils,
    @TilePrefs sharedPreferences: SharedPreferences,
    localeChangeListeners: LocaleChangeListeners,
    private val dbTxHelper: DbTxHelper
) : AppLifecycleObject {

    /**
     * Persisted under this key and compared with DATABASE_VERSION in onAppStart to decide whether
     * a full reset is due.
     */
    private var databaseVersion by IntSharedPreference(sharedPreferences, "PRODUCT_CATALOG_DB_VERSION")
    /**
     * True from the moment a fetch wins the gate until its error, failure or success path
     * finishes.
     */
    private val fetchInProgress = AtomicBoolean(false)
    /**
     * A reset that arrives during a fetch loses the compareAndSet, but this flag stays true so the
     * finishing fetch calls resetAndFetch again.
     */
    private val resetPending = AtomicBoolean(false)

    init {
        // The request carries the language tag, so a locale change zeroes the timestamp and
        // downloads the catalog again.
        localeChangeListeners.registerListener(object : LocaleChangeListener {
            override fun onLocaleChanged() {
                resetAndFetch()
            }
        })
        logCatalogVersions()
    }

    fun fetchProductData() {
        // Only one caller wins the swap from false to true; all other calls return without doing
        // anything.
        if (fetchInProgress.compareAndSet(false, true)) {
            // Cleared here because this fetch already carries any reset requested before it
            // started.
            resetPending.set(false)
            // If the cache is empty, want to get new full data
            val cachedLastModifiedTimestamp = if (brandDb.getAll().isNotEmpty()) {
                // After resetAndFetch this value is 0, so the request also asks for full data.
                productCatalogPersistor.lastModifiedTimestamp
            } else {
                0L
            }
            val languageCode = LocalizationUtils.getCurrentLanguageTag()

            productCatalogApi.getProductsData(cachedLastModifiedTimestamp, languageCode)
                .subscribeOn(tileSchedulers.io2())
                .subscribeBy({ error ->
                    Timber.w("getProductsData() Error: ${error.localizedMessage}")
                    // The flag is cleared before the reset check so the follow-up fetchProductData
                    // call can win the gate.
                    fetchInProgress.set(false)
                    if (resetPending.get()) resetAndFetch()
                    productsLoadedListeners.notifyProductCatalogUpdateException()
                }, { response ->
                    Timber.i("getProductsData() Success")

                    productCatalogPersistor.productCatalogVersion = response.version
                    productCatalogPersistor.productCatalogRevision = response.revision
                    productCatalogPersistor.productCatalogTimestamp = response.result.lastModifiedTimestamp

                    logCatalogVersions()

                    val entity = response.result

                    try {
                    dbTxHelper.runInTx {
                        // Store data in DB

                        // Store ArchetypeDb
                        archetypeDb.synchronizeArchetypes(entity.archetypes.toSet())

                        // Store ArchetypeGroupDb
                        archetypeGroupDb.synchronizeArchetypeGroups(entity.archetypeGroups.toSet())

                        // Store AssemblyDb (could be null)
                        entity.assemblies?.let {
                            assemblyDb.synchronizeAssemblies(it.toSet())
                        }

                        // Store BrandDb
                        brandDb.synchronizeBrands(entity.brands.toSet())

                        // Store ProductGroupDb
                        val productGroups = entity.productGroups.toSet()
                        // Kept in a variable because products are synchronized against the same
                        // group set.
                        productGroupDb.synchronizeProductGroups(productGroups)

                        // Store ProductDb
                        productDb.synchronizeProducts(entity.products.toSet(), productGroups)

                        // Store SongDb
                        songDb.synchronizeSongs(entity.songs.toSet())

                        productCatalogDb.cleanUpDatabase()
                    }
                    } catch (e: Exception) {
                        Timber.w("getProductsData() Error: ${e.localizedMessage}")
                        fetchInProgress.set(false)
                        if (resetPending.get()) resetAndFetch()
                        productsLoadedListeners.notifyProductCatalogUpdateException()
                        // Returning here leaves lastModifiedTimestamp unchanged, so the next fetch
                        // asks again from the older timestamp.
                        return@subscribeBy
                    }

                    // The next incremental request starts from this value.
                    productCatalogPersistor.lastModifiedTimestamp = entity.lastModifiedTimestamp

                    fetchInProgress.set(false)
                    // A reset during this fetch set the timestamp to 0, and the line above then
                    // overwrote it. Calling resetAndFetch again sets it back to 0 and starts a new
                    // full fetch.
                    if (resetPending.get()) resetAndFetch()

                    productsLoadedListeners.notifyProductCatalogUpdated()
                })
        }
    }

    /**
     * The flag is set before fetching so that, if a fetch is already running, the request is
     * replayed when that fetch ends.
     */
    private fun resetAndFetch() {
        resetPending.set(true)
        productCatalogPersistor.lastModifiedTimestamp = 0
        fetchProductData()
    }

    private fun logCatalogVersions() {
        val version = productCatalogPersistor.productCatalogVersion
        val revision = productCatalogPersistor.productCatalogRevision
        val timestamp = productCatalogPersistor.productCatalogTimestamp
        // Nothing is logged when the logger is null.
        CrashlyticsLogger.logger?.logBuildInfo(version, revision, timestamp, displayUtils.density)
    }

    override fun onAppStart() {
        val currentVersion = databaseVersion
        // For example, a stored 0 is below 1, so 1 is saved and a reset runs. On later starts 1 <
        // 1 is false, so the reset happens once per raise of the constant.
        if (currentVersion < DATABASE_VERSION) {
            databaseVersion = DATABASE_VERSION
            resetAndFetch()
        }
    }

    /**
     * Upgrade and foreground run an incremental fetch. Login and logout reset the timestamp first.
     */
    override fun onAppUpgrade(oldVersion: Int, newVersion: Int) {
        fetchProductData()
    }

    override fun onAppForeground() {
        fetchProductData()
    }

    override fun onLogIn(userId: String) {
        resetAndFetch()
    }

    override fun onLogOut() {
        resetAndFetch()
    }

    companion object {
        // A stored version below this forces a full catalog refresh on app start
        private const val DATABASE_VERSION = 1
    }
}
