/*
 * Keeps log lines in a StateFlow, and each append emits a new, longer list.
 */
package com.pelsaza.android.ar.ui.dbgoverlay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ScrollingLogDataState {
    private val logLines: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val logLinesFlow: StateFlow<List<String>> = logLines

    suspend fun appendLine(s: String) {
        // Stop appending once the log holds more than 10000 lines
        if (logLines.value.size > 10000) { return }
        logLines.emit(logLines.value + s)
    }
}
