/*
 * Compose helpers that turn 2D finding state into values the UI can draw. animateAsFloat tweens
 * between two floats whenever a boolean flips and returns each frame's value, while collectColors
 * exposes the helper's colors flow as Compose state so callers recompose on change.
 */
@file:JvmName("Tile2dFindingUiHelperKt")

package com.pelsaza.android.ar.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun animateAsFloat(
  targetState: Boolean,
  startValue: Float = 0f,
  endValue: Float = 1f,
  onEnd: (() -> Unit)? = null
): Float {
  val animationProgress = remember {
    mutableStateOf(startValue)
  }
  val targetAnimator = remember {
    Animatable(animationProgress.value)
  }
  val currentOnEnd by rememberUpdatedState(onEnd)
  // A new targetState cancels the running animation, so onEnd runs only after an uncancelled
  // finish, using the latest callback passed in.
  LaunchedEffect(targetState) {
    val target = if (targetState) endValue else startValue
    targetAnimator.animateTo(target, animationSpec = tween()) {
      animationProgress.value = value
    }
    currentOnEnd?.invoke()
  }

  return animationProgress.value
}

@Composable
fun collectColors(uiHelper: Tile2dFindingUiHelper): Tile2dFindingColors =
  uiHelper.colors.collectAsState().value
