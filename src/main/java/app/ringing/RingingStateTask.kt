/*
 * Applies one ring event, chosen by kind, to a RingingStateMachine. Kinds 0–3 report write
 * outcomes, 4 is ready, 5 and 6 start playing, and any other kind stops. Each branch checks the
 * current state, moves it with setState, and may call the machine's listener or
 * sendNextVolumeChunk. States an event does not accept go to logIllegalAction. Many checks compare
 * ordinals, so reordering RingingStateType changes which branch runs.
 */
package app.ringing

import com.garnoto.tile.remotering.RingingStateMachine

class RingingStateTask(
        val machine: RingingStateMachine,
        val kind: Int
) : Runnable {

    override fun run() {
        val pendingDone = RingingStateMachine.RingingStateType.PENDING_DONE
        val playing = RingingStateMachine.RingingStateType.PLAY_ISSUED
        val ready = RingingStateMachine.RingingStateType.READY

        // The transitions branch on the declaration position of the current RingingStateType.
        with(machine) {
            when (kind) {
                0 -> when (state.ordinal) {
                    2 -> Unit
                    6 -> setState(ready, "didWriteStop")
                    else -> logIllegalAction("didWriteStop")
                }
                // Only PENDING_DONE accepts this event. The state is re-set to itself so the
                // listener's onStateReset fires.
                1 -> if (state == pendingDone) {
                    setState(pendingDone, "didNotWriteStop")
                    listener.onStateReset()
                } else {
                    logIllegalAction("didNotWriteStop")
                }
                2 -> when (state.ordinal) {
                    2, 5 -> {
                        setState(playing, "didNotWritePlay")
                        sendNextVolumeChunk()
                    }
                    3 -> setState(ready, "didNotWritePlay")
                    else -> logIllegalAction("didNotWritePlay")
                }
                3 -> when (state.ordinal) {
                    2 -> setState(
                            RingingStateMachine.RingingStateType.RESPONSE_RECEIVED,
                            "didWritePlay"
                    )
                    // This completes the ring. The state becomes PENDING_DONE, then
                    // onRingingComplete is called before onStateReset.
                    3 -> {
                        setState(pendingDone, "didWritePlay")
                        listener.onRingingComplete()
                        listener.onStateReset()
                    }
                    4, 6 -> Unit
                    5 -> {
                        setState(playing, "didWritePlay")
                        sendNextVolumeChunk()
                    }
                    else -> logIllegalAction("didWritePlay")
                }
                4 -> {
                    val current = state
                    if (current != RingingStateMachine.RingingStateType.RESET && current != ready) {
                        logIllegalAction("ready")
                    } else {
                        setState(ready, "ready")
                    }
                }
                5 -> {
                    val current = state
                    // This check only logs. setState below runs whatever the current state is.
                    if (current != ready && current != playing) {
                        logIllegalAction("play")
                    }
                    setState(playing, "play")
                    val volume = volumeControl
                    if (volume != null) {
                        val index = volume.stateIndex
                        val levels = volume.states
                        // The chunk is read before the index advances, so stateIndex must already
                        // be below levels.size. For example, with 3 levels and stateIndex 2,
                        // levels[2] plays, and the index goes to 3 and is clamped back to 2, so
                        // the last level repeats.
                        val chunk = levels[index]
                        // Advance to the next level, staying on the last one once reached.
                        volume.stateIndex = index + 1
                        if (index + 1 >= levels.size) {
                            volume.stateIndex = levels.size - 1
                        }
                        listener.playSound(chunk)
                    }
                }
                6 -> {
                    when (state.ordinal) {
                        // Unlike kind 5, the sound is driven through sendNextVolumeChunk rather
                        // than by calling playSound directly. Unaccepted ordinals are logged but
                        // still proceed.
                        1, 2, 3, 6 -> Unit
                        else -> logIllegalAction("play")
                    }
                    setState(playing, "play")
                    sendNextVolumeChunk()
                }
                else -> when (state.ordinal) {
                    1, 3, 6 -> Unit
                    // Stopping mid-play waits in AWAIT_PLAY_RESPONSE and reports completion, but
                    // it does not reset.
                    2, 5 -> {
                        setState(RingingStateMachine.RingingStateType.AWAIT_PLAY_RESPONSE, "stop")
                        listener.onRingingComplete()
                    }
                    // From ordinal 4, stopping goes straight to PENDING_DONE and fires both
                    // completion and reset.
                    4 -> {
                        setState(pendingDone, "stop")
                        listener.onRingingComplete()
                        listener.onStateReset()
                    }
                    else -> logIllegalAction("stop")
                }
            }
        }
    }
}
