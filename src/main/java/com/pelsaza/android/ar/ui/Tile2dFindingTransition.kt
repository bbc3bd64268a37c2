/*
 * Shows the finding screen that matches the helper's current view and crossfades between screens
 * whenever that view changes. The proximity and ranging screens get a callback that calls
 * refreshView, and the here screen calls refreshView right after it is composed. The pitch warning
 * screen reuses the ranging attributes. createRangingAttrs builds those attributes from dimension
 * and color resources.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.pelsaza.android.ar.viewmodel.ITile2dFindVM
import com.pelsaza.core.ui.dpToPx
import com.garnoto.tile.R

@Composable
fun Tile2dFindingTransition(
    viewModel: ITile2dFindVM,
    uiHelper: Tile2dFindingUiHelper,
    proximityAttrs: ProximityViewAttrs,
    modifier: Modifier
) {
    val viewState = uiHelper.view.collectAsState()
    Crossfade(
        targetState = viewState.value,
        modifier = modifier
    ) {
        // Any view not listed here draws nothing inside the crossfade.
        when (it) {
            Tile2dFindingView.ProximityView -> {
                proximityView(viewModel, uiHelper, proximityAttrs) { uiHelper.refreshView() }
            }
            Tile2dFindingView.RangingView -> {
                RangingView(
                    viewModel,
                    uiHelper,
                    createRangingAttrs()
                ) { uiHelper.refreshView() }
            }
            Tile2dFindingView.HereView -> {
                HereView(viewModel, uiHelper); uiHelper.refreshView()
            }
            Tile2dFindingView.PhonePitchWarnView ->
                PhonePitchWarnView(
                    createRangingAttrs()
                )
            else -> {

            }
        }
    }
}

@Composable
fun createRangingAttrs(): RangingAttrs {
    // The size is read as Dp and converted to pixels for borderSize through dpToPx.
    val proximityRadarSize = dimensionResource(id = R.dimen.proximity_radar_size)
    // Each gradient runs side, center, side, so it is symmetric about the middle. The found-ahead
    // list uses its own resources in the same layout.
    return RangingAttrs(
        radiusRatio = 1.7f,
        borderSize = dpToPx(proximityRadarSize),
        gradientColors = listOf(
            colorResource(R.color.focused_radar_horizontal_gradient_side),
            colorResource(R.color.focused_radar_horizontal_gradient_center),
            colorResource(R.color.focused_radar_horizontal_gradient_side)
        ),
        foundAheadGradientColors = listOf(
            colorResource(R.color.focused_radar_horizontal_gradient_side_found_ahead),
            colorResource(R.color.focused_radar_horizontal_gradient_center_found_ahead),
            colorResource(R.color.focused_radar_horizontal_gradient_side_found_ahead)
        )
    )
}
