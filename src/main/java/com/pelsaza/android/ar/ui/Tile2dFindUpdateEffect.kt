/*
 * Keeps the helper's view and state in step with the view model. While the searching flag is true
 * the pitch warning view is shown, and when the flag clears the helper's saved currentView is
 * restored. A second effect reruns updateTransition and updateState whenever the view, transition
 * effect or found-ahead flag changes.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import com.pelsaza.android.ar.viewmodel.ITile2dFindVM

@Composable
fun Tile2dFindUpdateEffect(uiHelper: Tile2dFindingUiHelper, viewModel: ITile2dFindVM) {
    val transitionEffect = viewModel.transitionEffect.collectAsState()
    val view = uiHelper.view.collectAsState()
    val foundAhead = uiHelper.foundAhead.collectAsState()
    val phonePitchWarn = viewModel.searching.collectAsState()

    // While the pitch warning is active it replaces the current view
    LaunchedEffect(phonePitchWarn.value) {
        if (phonePitchWarn.value) {
            uiHelper.view.value = Tile2dFindingView.PhonePitchWarnView
        } else {
            uiHelper.view.value = uiHelper.currentView
            // isRanging is derived from the restored view, so it is true only when currentView is
            // RangingView.
            uiHelper.isRanging.value = uiHelper.currentView == Tile2dFindingView.RangingView
        }
        if (phonePitchWarn.value) {
            uiHelper.updateState(
                Tile2dFindingView.PhonePitchWarnView,
                transitionEffect.value,
                foundAhead.value
            )
        } else {
            uiHelper.updateState(view.value, transitionEffect.value, foundAhead.value)
            uiHelper.updateTransition(transitionEffect.value)
        }
    }


    // This effect reads the searching flag without being keyed on it, so the warning view is still
    // passed to updateState while that flag is set.
    LaunchedEffect(view.value, transitionEffect.value, foundAhead.value) {
        uiHelper.updateTransition(transitionEffect.value)
        if (phonePitchWarn.value) {
            uiHelper.updateState(
                Tile2dFindingView.PhonePitchWarnView,
                transitionEffect.value,
                foundAhead.value
            )
        } else {
            uiHelper.updateState(view.value, transitionEffect.value, foundAhead.value)
        }
    }
}
