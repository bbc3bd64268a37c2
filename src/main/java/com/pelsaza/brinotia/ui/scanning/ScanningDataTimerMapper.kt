/*
 * Ignores the tick value and returns the latest shared scanning data, so every countdown second
 * re-emits it.
 */
package com.pelsaza.brinotia.ui.scanning

import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class ScanningDataTimerMapper(
    private val scanningData: Ref.ObjectRef<ScanningData>
) : Function<Long, ScanningData> {
    override fun apply(countdown: Long): ScanningData = scanningData.element
}
