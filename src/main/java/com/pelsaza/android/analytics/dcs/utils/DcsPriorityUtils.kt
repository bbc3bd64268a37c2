/*
 * Maps a priority code to a flag, where "A" and "B" are high and every other code, "C" included,
 * is not.
 */
package com.pelsaza.android.analytics.dcs.utils

class DcsPriorityUtils {
    companion object {
        @JvmStatic
        fun isHighPriority(dcsPriority: String): Boolean {
            return when (dcsPriority) {
                "A", "B" -> true
                "C" -> false
                else -> false
            }
        }
    }
}
