/*
 * Fakes the data for a 2D find screen by exposing StateFlows that coroutines in viewModelScope
 * keep updating. init sets the status text, then runs one scripted pass: connecting, setup
 * ranging, ranging, ranging with direction, and finally here. The first three ranging steps each
 * start an endless loop that updates progress, distance or azimuth. After the pass, phone pitch
 * flips at random intervals and a randomly chosen transition repeats, until viewModelScope is
 * cancelled when the view model is cleared.
 */
package com.pelsaza.android.ar

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelsaza.android.ar.ui.dbgoverlay.DebugOverlayStateFlow
import com.pelsaza.android.ar.ui.dbgoverlay.DebugOverlayStateFlowImpl
import com.pelsaza.utils.common.Distance
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.random.Random
import timber.log.Timber

// Drives the 2D find screen with simulated transitions and random readings.
class Test2dFindViewModel(private val debugOverlayState: DebugOverlayStateFlowImpl) : Tile2dFindViewModel() {

    private val title = MutableStateFlow("")
    private val transitionEffect = MutableStateFlow<TransitionEffect>(TransitionEffect.ToConnecting)
    private val rssiLevel = MutableStateFlow(0)
    /**
     * Holds -1 until the ranging loop writes its first reading.
     */
    private val distance = MutableStateFlow<Distance>(Distance(-1F))
    private val direction = MutableStateFlow(0F)
    private val phonePitched = MutableStateFlow(false)
    private val imageUrl =
        MutableStateFlow("https://images.example/sample.png?w=1500&h=1000")
    private val error = MutableStateFlow<Throwable?>(null)
    private val timeoutMs = 1500

    /**
     * Both bounds are strict, so 19.9 counts as nearby while 20 and -20 do not.
     */
    override fun isNearby(azimuth: Float): Boolean = azimuth > -20.0F && azimuth < 20.0F

    override fun getError(): StateFlow<Throwable?> = error

    override fun getDistance(): StateFlow<Distance?> = distance

    override fun getTransitionEffect(): StateFlow<TransitionEffect> = transitionEffect

    override fun getDebugOverlayState(): DebugOverlayStateFlow = debugOverlayState

    override fun getState(): Int = timeoutMs

    override fun pause() {}

    override fun reset() {
        Timber.d("stop ring Tile")
    }

    override fun startRanging() {
        Timber.d("ring Tile")
    }

    override fun getStatusText(): StateFlow<String> = title

    override fun getAzimuth(): StateFlow<Float> = direction

    override fun getTileName(): StateFlow<String> = imageUrl

    override fun getSearching(): StateFlow<Boolean> = phonePitched

    override fun getProgress(): StateFlow<Int> = rssiLevel

    override fun init(context: Context) {
        title.value = "Test Title"

        // The steps run in order inside one coroutine because each simulate call suspends on its
        // own delay before setting its effect. ToHere arrives after 2200 + 1000 + 1000 + 3000 =
        // 7200 ms. Only this pass passes startLoop as true, so each value loop is launched once.
        viewModelScope.launch {
            transitionEffect.value = TransitionEffect.ToConnecting
            simulateToSetRanging(true)
            simulateToRanging(true)
            simulateToSetRangingWithDirection(true, true)
            simulateToHere()
            delay(3000)
            simulateRandomPhonePitch()
            simulateRandomTransition(true)
        }
    }

    /**
     * Each call launches a new coroutine and returns at once. That coroutine applies one effect,
     * waits a second, then calls this function again, so a single chain stays alive. Later steps
     * pass false, so they start no extra loops.
     */
    private suspend fun simulateRandomTransition(initial: Boolean) {
        if (initial) {
            delay(1000)
        }
        viewModelScope.launch {
            // The five cases are equally likely. Cases that call a simulate function also wait
            // that function's delay, so one cycle takes from 1 s (case 0) up to 4 s (case 4: 3000
            // + 1000).
            when ((0..4).random(Random)) {
                0 -> {
                    transitionEffect.value = TransitionEffect.ToConnecting
                }

                1 -> {
                    simulateToSetRanging(false)
                }

                2 -> {
                    simulateToRanging(false)
                }

                3 -> {
                    simulateToSetRangingWithDirection(false, false)
                }

                4 -> {
                    simulateToHere()
                }
            }

            delay(1000)
            simulateRandomTransition(false)
        }
    }

    private suspend fun simulateToHere() {
        delay(3000)
        transitionEffect.value = TransitionEffect.ToHere
    }

    private suspend fun simulateRandomPhonePitch() {
        viewModelScope.launch {
            // The wait ranges from 300 ms to 30 s. Only a seed of 0 out of 11 values sets pitched,
            // a 1 in 11 chance.
            val delayFactor = (1..100).random(Random)
            val seed = (0..10).random(Random)
            delay(delayFactor * 300L)
            phonePitched.value = seed == 0
            simulateRandomPhonePitch()
        }
    }

    private suspend fun simulateToSetRanging(startLoop: Boolean) {
        delay(2200)
        transitionEffect.value = TransitionEffect.ToSetupRanging
        if (startLoop) {
            viewModelScope.launch {
                while (true) {
                    // Progress gets a random value of 1, 2 or 3 every 500 ms.
                    rssiLevel.value = (1..3).random(Random)
                    delay(500)
                }
            }
        }
    }

    private suspend fun simulateToRanging(startLoop: Boolean) {
        delay(1000)
        transitionEffect.value = TransitionEffect.ToRanging
        if (startLoop) {
            viewModelScope.launch {
                while (true) {
                    // Distance gets a whole number from 30 to 100 inclusive once per second.
                    distance.value = Distance((30..100).random(Random).toFloat())
                    delay(1000)
                }
            }
        }
    }

    private suspend fun simulateToSetRangingWithDirection(beginAssigning: Boolean, startLoop: Boolean) {
        delay(1000)
        // Sets an azimuth before the effect switches to direction mode.
        if (beginAssigning) {
            updateDirection()
        }

        transitionEffect.value = TransitionEffect.ToRangingWithDirection
        if (startLoop) {
            viewModelScope.launch {
                while (true) {
                    // There is a 1 in 6 chance every 500 ms, so the azimuth changes about every 3
                    // s on average.
                    if ((0..5).random(Random) == 0) {
                        updateDirection()
                    }

                    delay(500)
                }
            }
        }
    }

    private fun updateDirection() {
        // The range -90..90 holds 181 values, and 39 of them (-19 to 19) pass isNearby.
        direction.value = (-90..90).random(Random).toFloat()
    }
}
