/*
 * Gathers key-value parameters for one analytics event in its bundle, then hands the whole event
 * to its logger when send() is called.
 */
package com.pelsaza.android.analytics.dcs

import com.pelsaza.utils.TileBundle

class DcsEvent(
    val logger: DcsLogger,
    val eventName: String,
    val type: String,
    val priority: String,
    val bundle: TileBundle
) {
    /**
     * Stays null until updateTimestamp sets it.
     */
    var timestamp: Long? = null

    fun send() = logger.log(this)
    /**
     * Same as putInt(key, value) with the arguments swapped.
     */
    fun putInt(value: Int, key: String) { bundle.put(key, value) }
    fun putInt(key: String, value: Int) { bundle.put(key, value) }
    fun putFloat(key: String, value: Float) { bundle.put(key, value) }
    fun putLong(key: String, value: Long?) { put(key, value) }
    fun putString(key: String, value: String?) { put(key, value) }
    fun putParameter(key: String, value: Any?) { put(key, value) }

    /**
     * Writes through the bundle as a MutableMap so null or any-typed values can be stored;
     * putLong, putString, putParameter and putTwoEntries all go through here.
     */
    @Suppress("UNCHECKED_CAST")
    fun put(key: String, value: Any?) { (bundle as MutableMap<String, Any?>).put(key, value) }
    fun putBoolean(key: String, value: Boolean) { bundle.put(key, value) }
    /** Two string entries at once (as analytics.ComposeUtils.putTwoEntries does for a bundle). */
    fun putTwoEntries(key1: String, value1: String?, key2: String, value2: String?) {
        put(key1, value1)
        put(key2, value2)
    }
    /**
     * Stores the array as one comma-separated string, so ["a", "b"] becomes "a, b".
     */
    fun putStringArray(key: String, value: Array<String>) { bundle.put(key, value.joinToString()) }

    fun updateTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }
}
