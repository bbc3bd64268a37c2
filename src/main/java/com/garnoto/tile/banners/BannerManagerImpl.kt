/*
 * Keeps a sorted list of registered banners, each paired with a weakly held retriever, and shows
 * in the bound BannerView the first entry whose retriever reports it can show. Registering,
 * removing, resetting, and change events from BLE, location, data saver and tag state all go
 * through doBannerChecks. That method hides the view when nothing qualifies and creates a new
 * fragment only when the winning banner's class differs from the current one. Listeners and the
 * tag-state subscription exist only between ON_RESUME and ON_PAUSE of the lifecycle given to
 * bindView. User actions and shown banners are logged as analytics events built from the
 * retriever's DCS data.
 */
package com.garnoto.tile.banners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.sorting.SwitchComparator
import com.garnoto.tile.listeners.DataSaverChangedListener
import com.garnoto.tile.location.state.LocationConnectionChangedListener
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.tag.TagManager
import com.garnoto.tile.tag.TagManagerImpl
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

class BannerManagerImpl(
    private val bleConnectionChangedManager: BleConnectionChangedManager,
    private val locationConnectionChangedManager: LocationConnectionChangedManager,
    private val dataSaverStatusChangedManger: DataSaverStatusChangedManager,
    tagManagerImpl: TagManagerImpl,
    private val schedulers: TileSchedulers
) : BannerManager {
    private val tagManager: TagManager = tagManagerImpl
    private var bannerView: BannerView? = null
    /**
     * Kept sorted by bannerComparator, so binarySearch works and list order is display priority. A
     * collected retriever makes its entry unshowable but does not remove it.
     */
    private val registeredBanners: MutableList<Pair<BannerInfo, WeakReference<BannerRetriever>>> =
        mutableListOf()
    /**
     * The banner last sent to the view; compared by class to avoid recreating the fragment when
     * the same banner stays on top.
     */
    private var currentBannerInfo: BannerInfo? = null
    private val bannerComparator: SwitchComparator<Pair<BannerInfo, WeakReference<BannerRetriever>>> =
        SwitchComparator(10)
    private val compositeDisposable = CompositeDisposable()

    override fun hideBanner() {
        // Clearing this makes the next check show the top banner again, even if it has the same
        // class.
        currentBannerInfo = null
        bannerView?.hideBanner()
    }

    override fun showBanner(bannerInfo: BannerInfo, bannerRetriever: BannerRetriever) {
        val newPair = Pair(bannerInfo, WeakReference(bannerRetriever))
        // binarySearch returns -(insertion point) - 1 when there is no match, so -3 means insert
        // at index 2 to keep the order.
        val index = registeredBanners.binarySearch(newPair, bannerComparator)

        if (index < 0) {
            // not found: insert at the position reported by binarySearch
            registeredBanners.add(-(index + 1), newPair)
        } else {
            // An entry comparing equal is replaced, so there is one entry per comparator position,
            // and the newest retriever wins.
            registeredBanners[index] = newPair
        }
        // Without a bound view the banner is only registered; it appears on a later check.
        if (bannerView != null) {
            doBannerChecks()
        }
    }

    override fun clearBanners() {
        // The view is not touched here; the shown banner stays until a later check finds the list
        // empty and hides it.
        currentBannerInfo = null
        registeredBanners.clear()
    }

    override fun onBannerClicked(bannerInfo: BannerInfo) {
        // Logs only when a registered entry with an equal info still has a live retriever
        // returning DCS data.
        findDcsData(bannerInfo)?.let { dcsData ->
            logEvent("DID_TAKE_ACTION_BANNER") {
                put("name", dcsData.name)
                put("type", dcsData.type)
                put("action", "tap")
                dcsData.tileId?.let { tileId ->
                    put("tile_id", tileId)
                }
            }
        }
    }

    override fun bindView(view: BannerView, lifecycle: Lifecycle) {
        this.bannerView = view
        // A LifecycleRegistry replays events up to its current state, so binding to an already
        // resumed lifecycle registers the listeners immediately.
        lifecycle.addObserver(lifecycleEventObserver)
    }

    override fun dismissBanner(bannerInfo: BannerInfo) {
        // The lookup must happen before removeBanner below, which drops the entry that holds the
        // DCS data.
        findDcsData(bannerInfo)?.let { dcsData ->
            logEvent("DID_TAKE_ACTION_BANNER") {
                put("name", dcsData.name)
                put("type", dcsData.type)
                put("id", dcsData.id)
                if (bannerInfo is BannerInfo.GiftRecipient) {
                    put("action", "no")
                } else {
                    put("action", "close")
                }
            }
        }

        // Removes by class, so every registered banner of this type goes, not just this instance.
        removeBanner(bannerInfo)
    }

    override fun onBannerShown(bannerInfo: BannerInfo) {
        findDcsData(bannerInfo)?.let { dcsData ->
            logEvent("DID_TAKE_ACTION_BANNER") {
                put("name", dcsData.name)
                put("type", dcsData.type)
                if (bannerInfo is BannerInfo.GiftRecipient) {
                    put("action", "yes")
                } else {
                    put("action", "tap")
                }
                dcsData.tileId?.let { tileId ->
                    put("tile_id", tileId)
                }
            }
        }
    }

    override fun resetBanners() {
        doBannerChecks()
    }

    override fun removeBanner(bannerInfo: BannerInfo) {
        registeredBanners.removeAll { (info: BannerInfo, _: Any?) ->
            info.javaClass == bannerInfo.javaClass
        }
        // Forgetting the current banner lets the next check show whatever now ranks first.
        if (currentBannerInfo?.javaClass == bannerInfo::class.java) {
            currentBannerInfo = null
        }
        doBannerChecks()
    }

    override fun dispose() {
        bannerView = null
    }

    private fun doBannerChecks() {
        // The retriever reference is checked inside the predicate, so a collected retriever counts
        // as unable to show.
        val highestValidBannerPair = registeredBanners.firstOrNull { (_, retrieverRef) ->
            retrieverRef.get()?.canShow() ?: false
        }

        if (highestValidBannerPair == null) {
            hideBanner()
        } else if (currentBannerInfo?.javaClass == highestValidBannerPair.second.get()?.getBannerInfo()?.javaClass) {
            highestValidBannerPair.second.get()?.canShow()
        } else {
            // The retriever is read again here; if it was collected meanwhile, the current info
            // becomes null and nothing is shown.
            currentBannerInfo = highestValidBannerPair.second.get()?.getBannerInfo()
            val bannerRetriever = highestValidBannerPair.second.get()
            if (bannerRetriever != null) {
                bannerView?.showBanner(bannerRetriever.createBannerFragment())
                bannerRetriever.getDcsData()?.let { dcsData ->
                    logEvent("DID_SHOW_BANNER") {
                        put("name", dcsData.name)
                        put("type", dcsData.type)
                        put("id", dcsData.id)
                        dcsData.tileId?.let { tileId ->
                            put("tile_id", tileId)
                        }
                    }
                }
            }
        }
    }

    /**
     * One object serves all three managers, so any connectivity or data saver change reruns the
     * same check.
     */
    private val listener = object : BleConnectionChangedListener,
        LocationConnectionChangedListener, DataSaverChangedListener {
        override fun onBleConnectionChanged(connected: Boolean) {
            doBannerChecks()
        }

        override fun onConnectionChanged(connected: Boolean) {
            doBannerChecks()
        }

        override fun onDataSaverChanged() {
            doBannerChecks()
        }
    }

    private val lifecycleEventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    bleConnectionChangedManager.addListener(listener)
                    locationConnectionChangedManager.addListener(listener)
                    dataSaverStatusChangedManger.addListener(listener)

                    // Emissions are moved to the main thread before doBannerChecks, which touches
                    // the view.
                    compositeDisposable.add(
                        tagManager
                            .tagStateObservable
                            .observeOn(schedulers.mainThread())
                            .subscribe {
                                doBannerChecks()
                            }
                    )
                }
                Lifecycle.Event.ON_PAUSE -> {
                    bleConnectionChangedManager.removeListener(listener)
                    locationConnectionChangedManager.removeListener(listener)
                    dataSaverStatusChangedManger.removeListener(listener)

                    // clear() disposes the subscription but keeps the composite usable for the
                    // next ON_RESUME; dispose() would not allow that.
                    compositeDisposable.clear()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Dropping the view stops later checks from showing fragments, though
                    // registrations are kept.
                    bannerView = null
                }
                else -> {}
            }
        }
    }

    // DCS data of the retriever registered for this banner, or null if there is none
    private fun findDcsData(bannerInfo: BannerInfo): BannerDcsData? {
        // Matches by equality, unlike removeBanner, which matches by class.
        return registeredBanners.firstOrNull { (info, _) ->
            return@firstOrNull info == bannerInfo
        }?.second?.get()?.getDcsData()
    }
}
