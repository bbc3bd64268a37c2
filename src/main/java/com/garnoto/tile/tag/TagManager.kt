/*
 * Contract for tag state and actions: an availability flag and an Observable of state, locating
 * and ringing checks, name lookup and activation by image type, and node filtering.
 */
package com.garnoto.tile.tag

import com.pelsaza.android.data.table.Node
import io.reactivex.Observable

interface TagManager {
    val isTagAvailable: Boolean

    val tagStateObservable: Observable<Boolean>

    fun isTagLocating(): Boolean

    suspend fun fetchTagName(imageType: String): String?

    suspend fun activateTag(imageType: String): TagActivationResult?

    fun filterNodes(nodes: List<Node>): List<Node>

    fun isTagRinging(): Boolean
}
