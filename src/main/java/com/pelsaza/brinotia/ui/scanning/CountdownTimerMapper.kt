/*
 * Identity mapping on countdown seconds: each value passes through unchanged.
 */
package com.pelsaza.brinotia.ui.scanning

import io.reactivex.functions.Function

internal object CountdownTimerMapper : Function<Long, Long> {
    override fun apply(timer: Long) = timer
}
