package com.pelsaza.core.find

/**
 * Tracks the screens, ring and find events of the client for the connectivity DCS events.
 * The presenters' calls (start, trackScreen, trackTile, trackFind, endSession, onMenuOpened,
 * onDisconnected, onAppOpened) lead to the events below.
 */
interface DcsConnectivityTracker {

    enum class Screen(val value: String) {
        HOME("home"),
        DETAILS("details"),
        POST_ACTIVATION_RING("post_activation_ring")
    }

    fun onShowDetails(tileId: String?, productCode: String?)

    fun onShowHome()

    fun onShowFindButton(tileId: String, screen: Screen)

    fun onRingTileStart(tileId: String)

    fun onPostActivationRing()

    fun onRingTileStop(tileId: String)

    fun onFindTileStart(tileId: String?)

    fun onFindTileStop(tileId: String?)

    fun getFindStartTimestamp(tileId: String?): Long?

    fun setAppOpenedTimestamp(timestamp: Long)

    /** The home screen shows. */
    fun start() = onShowHome()

    /** A find button shows for the tile on the screen. */
    fun trackScreen(tileId: String?, screen: Screen) {
        tileId?.let { onShowFindButton(it, screen) }
    }

    /** The details of the tile show. */
    fun trackTile(tileId: String?, productCode: String?) = onShowDetails(tileId, productCode)

    /** A find of the tile starts. */
    fun trackFind(tileId: String?) = onFindTileStart(tileId)

    /** The find of the tile ends. */
    fun endSession(tileId: String?) = onFindTileStop(tileId)

    /** The tile's card opens at full size, which shows its details. */
    fun onMenuOpened(tileId: String?) = onShowDetails(tileId, null)

    /** The remote ring channel of the tile dropped, which ends its ring. */
    fun onDisconnected(tileId: String) = onRingTileStop(tileId)

    fun onAppOpened(timestamp: Long) = setAppOpenedTimestamp(timestamp)
}

/**
 * The tracker of tiles that can't connect: they have no find or ring session, so nothing is
 * tracked for them.
 */
val nonConnectableDcsConnectivityTracker: DcsConnectivityTracker = object : DcsConnectivityTracker {
    override fun onShowDetails(tileId: String?, productCode: String?) = Unit
    override fun onShowHome() = Unit
    override fun onShowFindButton(tileId: String, screen: DcsConnectivityTracker.Screen) = Unit
    override fun onRingTileStart(tileId: String) = Unit
    override fun onPostActivationRing() = Unit
    override fun onRingTileStop(tileId: String) = Unit
    override fun onFindTileStart(tileId: String?) = Unit
    override fun onFindTileStop(tileId: String?) = Unit
    override fun getFindStartTimestamp(tileId: String?): Long? = null
    override fun setAppOpenedTimestamp(timestamp: Long) = Unit
}
