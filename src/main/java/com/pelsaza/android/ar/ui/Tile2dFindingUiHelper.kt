package com.pelsaza.android.ar.ui

import com.pelsaza.android.ar.TransitionEffect
import com.pelsaza.android.ar.TransitionEffect.ToConnecting
import com.pelsaza.android.ar.TransitionEffect.ToHere
import com.pelsaza.android.ar.TransitionEffect.ToPhonePitchWarn
import com.pelsaza.android.ar.TransitionEffect.ToRanging
import com.pelsaza.android.ar.TransitionEffect.ToRangingLost
import com.pelsaza.android.ar.TransitionEffect.ToRangingWithDirection
import com.pelsaza.android.ar.TransitionEffect.ToSetupRanging
import com.pelsaza.android.ar.ui.Tile2dFindingColors.FoundAhead
import com.pelsaza.android.ar.ui.Tile2dFindingColors.Light
import com.pelsaza.android.ar.ui.Tile2dFindingView.HereView
import com.pelsaza.android.ar.ui.Tile2dFindingView.PhonePitchWarnView
import com.pelsaza.android.ar.ui.Tile2dFindingView.ProximityView
import com.pelsaza.android.ar.ui.Tile2dFindingView.RangingView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the UI state of the 2D finding experience as flows that the UI observes.
 * The state is moved between views via [updateTransition].
 */
class Tile2dFindingUiHelper {
  /**
   * Only ever Light or FoundAhead is assigned, so this is true exactly when colors is FoundAhead.
   */
  val foundAhead = MutableStateFlow(false)
  val view = MutableStateFlow<Tile2dFindingView>(ProximityView)
  val enabled = MutableStateFlow(false)
  val colors = MutableStateFlow<Tile2dFindingColors>(Light)
  val isRanging = MutableStateFlow(false)
  val showDirection = MutableStateFlow(false)
  val buttonStyle = MutableStateFlow<ButtonStyle>(ButtonStyle.None)

  @JvmField
  var currentView: Tile2dFindingView = ProximityView

  @JvmField
  var transitionEffect: TransitionEffect = TransitionEffect.None

  /**
   * True when currentView has moved ahead of the published view, e.g. after a deferred transition
   * or while the pitch warning holds the flow.
   */
  val hasViewChanged get() = view.value != currentView
  fun isCurrentView(view: Tile2dFindingView): Boolean = currentView == view

  private fun viewForTransition(effect: TransitionEffect): Tile2dFindingView {
    return when {
      effect == TransitionEffect.None -> ProximityView
      effect == ToConnecting -> ProximityView
      effect == ToSetupRanging -> ProximityView
      effect == ToRangingLost -> ProximityView
      effect == ToRanging -> RangingView
      effect == ToRangingWithDirection -> RangingView
      effect == ToHere -> HereView
      effect == ToPhonePitchWarn -> PhonePitchWarnView
      else -> {
        // Any effect not listed above throws.
        throw NoWhenBranchMatchedException()
      }
    }
  }

  fun setCurrentView(view: Tile2dFindingView) {
    currentView = view
    // While the pitch warning is published, only currentView moves; the flow and isRanging stay as
    // they are.
    if (this.view.value != PhonePitchWarnView) {
      this.view.value = view
      isRanging.value = view == RangingView
    }
  }

  fun refreshView() {
    if (hasViewChanged) {
      setCurrentView(currentView)
    }
  }

  /**
   * Depending on the TransitionEffect set the correct view.
   *
   * Note this refreshes tile 2d finding view.
   */
  fun updateTransition(transitionState: TransitionEffect) {
    if (!hasViewChanged) {
      when (transitionEffect to transitionState) {
        // These pairs defer the visible change: currentView moves but the flow does not, so
        // hasViewChanged turns true and transitionEffect keeps its old value.
        ToSetupRanging to ToRanging,
        ToRangingLost to ToRanging,
        ToRangingWithDirection to ToHere -> {
          // view should remain same. Only the internal state is updated because we
          // don't want to trigger cascade of update to components using [view] at this point.
          currentView = viewForTransition(transitionState)
        }
        else -> {
          // When state has truly transitioned, we need to refresh the view
          // data so the UI updates. But we only do it if the view did not
          // already change.
          //
          // Important: This is also where we refresh view if needed.
          transitionEffect = transitionState
          val viewFromTransition = viewForTransition(transitionState)
          // Set only on a real transition, so deferred or pending ones leave it unchanged.
          showDirection.value =
            transitionState == ToRangingWithDirection || transitionState == ToHere
          setCurrentView(viewFromTransition)
        }
      }
    } else {
      // While out of sync, ToRanging and ToHere keep waiting; any other effect publishes the
      // pending currentView, not the view for the new effect.
      when (transitionState) {
        ToRanging, ToHere -> {
        }
        else -> refreshView()
      }
    }
    // The effect is recorded only when the published and internal views agree.
    if (!hasViewChanged) {
      transitionEffect = transitionState
    }
  }

  fun setEnabled(isEnabled: Boolean) {
    enabled.value = isEnabled
  }

  fun updateState(
    tile2dFindingView: Tile2dFindingView,
    transitionState: TransitionEffect,
    shouldPulse: Boolean
  ) {
    val newColors = when (tile2dFindingView) {
      is ProximityView -> Light
      HereView -> FoundAhead
      RangingView -> {
        // Ranging turns FoundAhead only when a direction is known and shouldPulse is set.
        if (transitionState == ToRangingWithDirection && shouldPulse) FoundAhead
        else Light
      }
      PhonePitchWarnView -> {
        Light
      }
    }
    // None and ToConnecting hide the button whatever the colors.
    val newButtonStyle = when (transitionState) {
      TransitionEffect.None -> ButtonStyle.None
      ToConnecting -> ButtonStyle.None
      else -> {
        when (newColors) {
          Light -> ButtonStyle.Visible
          else -> ButtonStyle.FoundAhead
        }
      }
    }
    colors.value = newColors
    buttonStyle.value = newButtonStyle
    foundAhead.value = newColors != Light
  }
}
