/*
 * Clears the shared code state to an empty string when the timer fires.
 */
package com.pelsaza.changeemail.presentation.components

import androidx.compose.runtime.MutableState
import java.util.TimerTask

class ResetOtpTask(private val state: MutableState<String>) : TimerTask() {

    override fun run() {
        state.value = ""
    }
}
