/*
 * Lists the eight states of the UWB session machine. Each is a singleton object, and CreateSmInit
 * keys every state definition by its class with Matcher.any.
 */
package com.pelsaza.android.ar

sealed class UwbSessionStateMachineState {
    object Stopped : UwbSessionStateMachineState()
    object WaitingForBleConnection : UwbSessionStateMachineState()
    object TucUwbSessionWaiting : UwbSessionStateMachineState()
    object WaitingToTeardown : UwbSessionStateMachineState() // Terminated while the TUC session was still starting
    object NearbyClientWaiting : UwbSessionStateMachineState()
    object ActiveRanging : UwbSessionStateMachineState()
    object SessionTeardown : UwbSessionStateMachineState()
    object TeardownRestart : UwbSessionStateMachineState()
}
