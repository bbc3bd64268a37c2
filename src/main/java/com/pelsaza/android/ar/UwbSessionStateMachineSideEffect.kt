/*
 * Lists the actions a transition can ask for. The graph itself performs none of them; they reach
 * the caller inside the transitions passed to the callback.
 */
package com.pelsaza.android.ar

sealed class UwbSessionStateMachineSideEffect {
    object EnsureBleStarted : UwbSessionStateMachineSideEffect()
    object StartTucUwbSession : UwbSessionStateMachineSideEffect()
    object ResetSession : UwbSessionStateMachineSideEffect()
    object ResetSessionWithTucCleanup : UwbSessionStateMachineSideEffect()
    object StartNearbyClientRanging : UwbSessionStateMachineSideEffect()
    object ExitDueToError : UwbSessionStateMachineSideEffect()
}
