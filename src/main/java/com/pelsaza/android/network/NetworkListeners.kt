package com.pelsaza.android.network

import com.pelsaza.utils.common.BaseObservableListeners

/**
 * The registered network listeners, held weakly.
 */
class NetworkListeners : BaseObservableListeners<NetworkListener>()
