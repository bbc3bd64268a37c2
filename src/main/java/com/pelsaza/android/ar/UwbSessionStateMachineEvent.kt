/*
 * Lists the inputs the UWB session machine reacts to. Handlers match them by class and never read
 * an event's contents.
 */
package com.pelsaza.android.ar

sealed class UwbSessionStateMachineEvent {
    object BleConnected : UwbSessionStateMachineEvent()
    object BleDisconnected : UwbSessionStateMachineEvent()
    object TucUwbSessionStarted : UwbSessionStateMachineEvent()
    object NearbyClientRangingStarted : UwbSessionStateMachineEvent()
    /**
     * error travels with the event, but no transition in this graph reads it.
     */
    data class ErrorHappened(val error: Throwable) : UwbSessionStateMachineEvent()
    object Terminated : UwbSessionStateMachineEvent()
    object StartFinding : UwbSessionStateMachineEvent()
    object TeardownComplete : UwbSessionStateMachineEvent()
}
