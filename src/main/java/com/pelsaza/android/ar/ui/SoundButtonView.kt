/*
 * Draws a sound toggle button whose icon depends on the helper's button style, a local muted flag
 * and whether the button is pressed. Tapping calls reset or startRanging on the view model and
 * then flips the muted flag. The button fades in or out when the style changes to or from None.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource

import com.pelsaza.android.ar.viewmodel.ITile2dFindVM
import com.garnoto.tile.R

@Composable
fun SoundButtonView(
    modifier: Modifier,
    viewModel: ITile2dFindVM,
    uiHelper: Tile2dFindingUiHelper
) {
    val buttonStyle = uiHelper.buttonStyle.collectAsState()
    // The same source is passed to clickable below, so the pressed icon follows the touches that
    // also fire onClick.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    // The muted flag lives only in this composable and starts false, so it is not read from the
    // view model.
    val isMuted = remember { mutableStateOf(false) }

    // FoundAhead uses the white icons, Visible uses the plain ones, and any other style gives
    // null. For example, Visible, muted and pressed picks ic_sound_mute_tapped.
    val imagePainter = when (buttonStyle.value) {
        ButtonStyle.FoundAhead -> {
            if (isMuted.value) {
                if (isPressed.value)
                    painterResource(id = R.drawable.ic_sound_mute_tapped_white)
                else
                    painterResource(id = R.drawable.ic_sound_mute_nottapped_white)
            } else {

                if (isPressed.value)
                    painterResource(id = R.drawable.ic_sound_tapped_white)
                else
                    painterResource(id = R.drawable.ic_sound_nottapped_white)
            }
        }
        ButtonStyle.Visible -> {
            if (isMuted.value) {
                if (isPressed.value)
                    painterResource(id = R.drawable.ic_sound_mute_tapped)
                else
                    painterResource(id = R.drawable.ic_sound_mute_nottapped)
            } else {

                if (isPressed.value)
                    painterResource(id = R.drawable.ic_sound_tapped)
                else
                    painterResource(id = R.drawable.ic_sound_nottapped)
            }
        }
        else ->
            null

    }

    // The crossfade is keyed on a Boolean, so a switch between FoundAhead and Visible swaps the
    // icon without animating, and only a change to or from None fades.
    Crossfade(targetState = buttonStyle.value != ButtonStyle.None, modifier = modifier) {
        if (it && imagePainter != null)
            Image(painter = imagePainter, contentDescription = null, modifier = Modifier
                .size(dimensionResource(id = R.dimen.tile_2d_find_sound_button_size))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        if (isMuted.value) {
                            // A muted tap calls reset and an unmuted tap calls startRanging, and
                            // the flag flips after either call.
                            viewModel.reset()
                        } else {
                            viewModel.startRanging()
                        }
                        isMuted.value = !isMuted.value
                    }
                )
            )
    }
}
