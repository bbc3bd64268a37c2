/*
 * Drives the ring trigger for one tile. A TileTriggerStateMachine reports each transition to a
 * callback, which passes the new state to stateListener and carries out the side effect by
 * building packets from triggerData and advertising them. Advertiser callbacks feed success,
 * failure or a missing-advertiser code back into the same machine as events. While the machine is
 * Ringing, a 19-second interval re-sends the ring advertisement, and any later transition cancels
 * it.
 */
package com.pelsaza.android.ble.trigger

import com.pelsaza.core.ble.trigger.Event
import com.pelsaza.core.ble.trigger.SideEffect
import com.pelsaza.core.ble.trigger.State
import com.pelsaza.core.ble.trigger.TileTriggerStateMachine
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class IndividualTileTriggerHelper(
    val tileId: String,
    val packetFactory: TileTriggerPacketFactory,
    val advertiser: TileTriggerAdvertiser,
    val stateListener: TriggerStateListener
) {
    /**
     * The source for every packet; while it is null, ring and stop side effects send nothing and
     * no advertiser event reaches the machine.
     */
    var triggerData: TileTriggerData? = null

    val stateMachine: TileTriggerStateMachine = TileTriggerStateMachine(tileId) { toState, sideEffect ->
        Timber.d("[tid=$tileId] updated state=$toState sideEffect=$sideEffect")

        stateListener.onStateChanged(toState)

        // Cancels the previous poll on every transition, including Ringing to Ringing, so at most
        // one interval runs at a time.
        disposables.clear()

        if (toState is State.Ringing) {
            // While ringing, the ring advertisement is re-sent on every poll interval tick.
            disposables.add(
                pollInterval.subscribe({
                    sendRingAdvertisement()
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            )
        }

        if (sideEffect == null) return@TileTriggerStateMachine

        if (sideEffect == SideEffect.SendRingAdvertisement) {
            sendRingAdvertisement()
            return@TileTriggerStateMachine
        }

        if (sideEffect == SideEffect.SendStopAdvertisement) {
            triggerData?.let { data ->
                val stopCommand = TriggerCommand.Stop
                val triggerPacket = packetFactory.create(data, stopCommand)

                Timber.d("[tid=$tileId] attempting to send stop trigger packet $triggerPacket")

                // Error code -1 is reported as a missing advertiser; every other code is reported
                // as a plain advertising failure.
                advertiser.advertiseLegacy(
                    clientTileUuid = triggerPacket.advertiserClientTileUuid,
                    { stateMachine.handleEvent(Event.OnStopAdvSuccess) },
                    { errorCode ->
                        when (errorCode) {
                            -1 -> stateMachine.handleEvent(Event.OnNullAdvertiser)
                            else -> stateMachine.handleEvent(Event.OnAdvFail)
                        }
                    }
                )
            }
            return@TileTriggerStateMachine
        }

        if (sideEffect == SideEffect.CancelAdvertising) {
            advertiser.cancelAdvertising()
            return@TileTriggerStateMachine
        }

        if (sideEffect == SideEffect.Reset) {
            // Feeds Reset back into the machine from inside its own transition callback, so it
            // runs nested within the current transition.
            stateMachine.handleEvent(Event.Reset)
            return@TileTriggerStateMachine
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * Each subscription starts its own timer, first ticking 19 seconds after entering Ringing;
     * ticks arrive on a computation thread, not on the thread that handled the transition.
     */
    private val pollInterval =
        Observable.interval(19L, 19L, TimeUnit.SECONDS, Schedulers.computation())

    private fun sendRingAdvertisement() {
        // Returns quietly with no data, so the machine gets no success or failure event for that
        // attempt.
        val data = triggerData ?: return
        val params = TriggerParams()
        val stopCommand = TriggerCommand.Play(params)
        val triggerPacket = packetFactory.create(data, stopCommand)

        Timber.d("[tid=$tileId] attempting to send ring trigger packet $triggerPacket")

        advertiser.advertiseLegacy(
            clientTileUuid = triggerPacket.advertiserClientTileUuid,
            { stateMachine.handleEvent(Event.OnRingAdvSuccess) },
            { errorCode ->
                when (errorCode) {
                    -1 -> stateMachine.handleEvent(Event.OnNullAdvertiser)
                    else -> stateMachine.handleEvent(Event.OnAdvFail)
                }
            }
        )
    }
}
