/*
 * Copies every Bundle entry into a WorkManager Data object.
 */
package com.garnoto.tile.jobmanager

import android.os.Bundle
import androidx.work.Data

fun Bundle.toData(): Data {
    val map = LinkedHashMap<String, Any?>()
    keySet().forEach { map[it] = get(it) }
    return Data.Builder().putAll(map).build()
}
