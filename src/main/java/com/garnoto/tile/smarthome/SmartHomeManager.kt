/*
 * Builds a map of two smart-home integration descriptions, keyed by id, and publishes it through a
 * serialized BehaviorSubject that consumers read through smartHomes. At app start, the map is
 * built from the link flags the factory already holds. On each foreground, the OAuth status is
 * fetched, the three flags are written back to the factory, and the map is rebuilt and
 * republished. Going to the background clears any pending request. Because buildSmartHomes reads
 * factory state when it is called, the flags must be written before the rebuild.
 */
package com.garnoto.tile.smarthome

import com.garnoto.tile.R
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.smarthome.api.OauthStatusApi
import com.garnoto.tile.smarthome.model.AccountLinkSupport
import com.garnoto.tile.smarthome.model.Disclosure
import com.garnoto.tile.smarthome.model.SmartHome
import com.garnoto.tile.smarthome.model.SmartHomeFactory
import com.garnoto.tile.smarthome.model.SmartHomeMedia
import com.garnoto.tile.smarthome.model.SmartHomeUsageInstruction
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.rx.share as shareWithRefCount
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

class SmartHomeManager(
    val factory: SmartHomeFactory,
    tileSchedulers: TileSchedulers,
    val oauthStatusApi: OauthStatusApi
) : AppLifecycleObject {

    /**
     * BehaviorSubject replays the latest map to each new subscriber, and toSerialized orders
     * onNext calls that come from the start path and from the network callback on different
     * threads.
     */
    val smartHomesSubject: Subject<Map<String, SmartHome>> =
        BehaviorSubject.create<Map<String, SmartHome>>().toSerialized()

    /**
     * observeOn makes subscribers receive each map on the scheduler returned by
     * tileSchedulers.io2() rather than on the emitting thread.
     */
    val smartHomes = smartHomesSubject
        .observeOn(tileSchedulers.io2())
        .shareWithRefCount()

    override fun onAppStart() {
        // This first map reflects whatever flags the factory held before any status request has
        // answered.
        val smartHomeMap = buildSmartHomes()
        smartHomesSubject.onNext(smartHomeMap)
    }

    override fun onAppForeground() {
        // Each foreground starts a new request tracked in compositeDisposable; an error is only
        // logged and leaves the last published map in place.
        oauthStatusApi.status.subscribeBy(
            onError = { Timber.d(it.toString()) },
            onSuccess = {
                with(factory) {
                    // A null result sets all three flags to false, so the next map shows both
                    // providers as unlinked and Google with no scene to create.
                    googleLinkedPref = it.result?.hasGoogleSmartHome ?: false
                    alexaLinkedPref = it.result?.hasAlexaSmartHome ?: false
                    googleCustomActionPref = it.result?.hasGoogleCustomAction ?: false
                }
                val smartHomeMap = buildSmartHomes()
                smartHomesSubject.onNext(smartHomeMap)
            }
        ).addTo(compositeDisposable)
    }

    override fun onAppBackground() {
        // clear disposes in-flight status requests but keeps the container usable, so the next
        // onAppForeground can add to it again.
        compositeDisposable.clear()
    }

    /**
     * Although it is declared after the methods, it is initialised during construction, before any
     * lifecycle callback can use it.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * A new map is built on every call from the factory's current googleLinkedPref,
     * alexaLinkedPref, googleCustomActionPref, context and localizationUtils.
     */
    fun buildSmartHomes(): Map<String, SmartHome> {
        return with(factory) {
            // createScene is googleCustomActionPref && !googleLinkedPref: with the custom action
            // true and Google unlinked it is true, and once Google is linked it becomes false.
            val googleNest = SmartHome(
                id = "google_nest",
                logo = SmartHomeMedia(R.drawable.ic_google_nest),
                banner = SmartHomeMedia(R.drawable.img_google_nest),
                providerName = "Google Assistant",
                deviceName = "Google Assistant",
                accountLinkSupport = AccountLinkSupport(
                    supported = true,
                    linked = googleLinkedPref,
                    createScene = googleCustomActionPref && !googleLinkedPref,
                    accountNotLinkedSubtitle = with(context) { getString(R.string.google_subtitle_account_not_linked) },
                    linkingUrl = "https://madeby.google.com/home-app/?deeplink=setup/ha_linking?agent_id=tile-31136",
                    manageAccountUrl = "https://madeby.google.com/home-app/"
                ),
                usageInstructions = listOf(
                    SmartHomeUsageInstruction(
                        icon = R.drawable.ic_ring_tiles,
                        title = with(context) { getString(R.string.ring_your_tile_title) },
                        subtitles = listOf(with(context) { getString(R.string.google_ring_my_keys_google_subtitle) }),
                        buttonUrl = null
                    ),
                    SmartHomeUsageInstruction(
                        icon = R.drawable.ic_location_updates,
                        title = with(context) { getString(R.string.location_updates_title) },
                        subtitles = with(context) {
                            // The Google location instruction carries two subtitles, while every
                            // other instruction has one.
                            listOf(
                                getString(R.string.google_location_updates_subtitle),
                                getString(R.string.google_location_updates_subtitle_1)
                            )
                        },
                        buttonUrl = null
                    ),
                    SmartHomeUsageInstruction(
                        icon = R.drawable.ic_need_help,
                        title = with(context) { getString(R.string.need_help_title) },
                        subtitles = listOf(with(context) { getString(R.string.need_help_subtitle) }),
                        buttonUrl = localizationUtils.buildHelpCenterUrl("articles/115011083948")
                    )
                ),
                disclosure = Disclosure(
                    disclosure = with(context) { getString(R.string.google_disclosure) }
                )
            )
            // Alexa never offers scene creation, turns on buttonFailurePopup, sets no manage URL
            // and has a null disclosure; its linked state comes only from alexaLinkedPref.
            val amazonAlexa = SmartHome(
                id = "amazon_alexa",
                logo = SmartHomeMedia(R.drawable.ic_amazon_alexa),
                banner = SmartHomeMedia(R.drawable.img_amazon_alexa),
                providerName = "Amazon Alexa",
                deviceName = "Amazon Alexa",
                accountLinkSupport = AccountLinkSupport(
                    supported = true,
                    linked = alexaLinkedPref,
                    createScene = false,
                    accountNotLinkedSubtitle = with(context) { getString(R.string.alexa_subtitle_account_not_linked) },
                    linkingUrl = "https://alexa.amazon.com/spa/index.html#skills/dp/B073PKWX11",
                    buttonFailurePopup = true
                ),
                usageInstructions = listOf(
                    SmartHomeUsageInstruction(
                        icon = R.drawable.ic_ring_tiles,
                        title = with(context) { getString(R.string.ring_your_tile_title) },
                        subtitles = listOf(with(context) { getString(R.string.ring_your_tile_alexa_subtitle) }),
                        buttonUrl = null
                    ),
                    SmartHomeUsageInstruction(
                        icon = R.drawable.ic_location_updates,
                        title = with(context) { getString(R.string.location_updates_title) },
                        subtitles = listOf(with(context) { getString(R.string.alexa_location_updates_subtitle) }),
                        buttonUrl = null
                    ),
                    SmartHomeUsageInstruction(
                        icon = R.drawable.ic_need_help,
                        title = with(context) { getString(R.string.need_help_title) },
                        subtitles = listOf(with(context) { getString(R.string.need_help_subtitle) }),
                        buttonUrl = localizationUtils.buildHelpCenterUrl("articles/115005861707")
                    )
                ),
                disclosure = null
            )
            // Each key repeats its SmartHome's id, so consumers can look an entry up by id; mapOf
            // keeps insertion order, so iteration yields Alexa first.
            mapOf(
                "amazon_alexa" to amazonAlexa,
                "google_nest" to googleNest
            )
        }
    }
}
