/*
 * Draws a circular image that scales and fades in when visible becomes true, with a ring behind it
 * that keeps expanding outward from the image edge and fades near the end of each cycle. Three
 * values drive it: anim for appearing and disappearing, and growAnimation and fadeAnimation, which
 * two coroutines keyed on visible update while visible stays true. Coil loads the image with a
 * circle crop, and a plain bordered circle replaces it when loading fails.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

@Composable
fun BeaconAnimationImage(
    modifier: Modifier,
    attrs: BeaconAnimationImageAttrs,
    visible: Boolean
) {
    // Ring growth, from 0 at the image edge to 1 at beaconDistance further out; only the first
    // effect writes it.
    val growAnimation = remember { mutableStateOf(0f) }
    // Ring alpha, written by the second effect while visible and copied from anim during
    // composition while hidden.
    val fadeAnimation = remember { mutableStateOf(0f) }
    // Appear progress, easing to 1 when visible and back to 0 when hidden; it scales and fades the
    // image.
    val anim = animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(),
    )
    // Keyed on visible, so turning it false cancels the loop and growAnimation keeps its last
    // value. Inverting the 1-to-0 run makes growth go 0 to 1 over beaconDuration after
    // beaconDelay, each cycle.
    LaunchedEffect(visible) {
        if (visible) {
            animate(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = attrs.beaconDuration,
                        delayMillis = attrs.beaconDelay,
                    ),
                    repeatMode = RepeatMode.Restart,
                ),
            ) { value, _ ->
                growAnimation.value = 1f - value
            }
        }
    }
    // The delay makes this cycle last beaconDuration + beaconDelay, the same as the growth loop.
    // For example, beaconDuration 1000, beaconDelay 500 and fadeoutDuration 300 give a 1200 ms
    // delay, so alpha stays 1 until 1200 ms and reaches 0 at 1500 ms, as the ring reaches full
    // size.
    LaunchedEffect(visible) {
        if (visible) {
            // The fade-out runs at the end of each beacon cycle.
            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = attrs.fadeoutDuration,
                        delayMillis =
                            attrs.beaconDuration - attrs.fadeoutDuration + attrs.beaconDelay,
                    ),
                    repeatMode = RepeatMode.Restart,
                ),
            ) { value, _ ->
                // Keep the beacon hidden until the appear animation has finished.
                fadeAnimation.value = if (anim.value < 1f) 0f else 1f - value
            }
        }
    }

    // While hidden, the ring alpha follows anim, so the ring fades out together with the image.
    if (!visible) {
        fadeAnimation.value = anim.value
    }
    val (imageScale, imageAlpha, beaconGrow, beaconAlpha) =
        arrayOf(anim.value, anim.value, growAnimation.value, fadeAnimation.value)

    val painter = rememberImagePainter(
        request = ImageRequest.Builder(LocalContext.current).data(attrs.imageUrl)
            .transformations(CircleCropTransformation())
            .build(),
        imageLoader = LocalImageLoader.current,
    )
    // Sized to hold the ring at full growth, with both children centred inside.
    Box(
        modifier = modifier.size(attrs.imageSize + attrs.beaconDistance),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first, so it sits behind the image. Its size runs from imageSize at grow 0 to
        // imageSize + beaconDistance at grow 1; imageSize 48dp and beaconDistance 24dp give 60dp
        // at grow 0.5.
        Box(modifier = Modifier
            .alpha(beaconAlpha)
            .size(beaconGrow * attrs.beaconDistance + attrs.imageSize)
            .run { align(Alignment.Center) }
            .clip(CircleShape)
            .border(
                width = attrs.beaconBorderSize,
                color = attrs.beaconBorderColor,
                shape = CircleShape
            ),
        )
        // If loading fails, a circle with backgroundColor and a black border stands in for the
        // image, with the same scale and alpha.
        if (painter.state is ImagePainter.State.Error) {
            Box(
                modifier = Modifier
                    .size(attrs.imageSize)
                    .scale(imageScale)
                    .alpha(imageAlpha)
                    .run { align(Alignment.Center) }
                    .clip(CircleShape)
                    .background(attrs.backgroundColor)
                    .border(
                        width = attrs.borderSize,
                        color = Color.Black,
                        shape = CircleShape
                    )
            )
        } else {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(attrs.imageSize)
                    .scale(imageScale)
                    .alpha(imageAlpha)
                    .run { align(Alignment.Center) }
                    .clip(CircleShape)
                    .background(attrs.backgroundColor)
                    .border(
                        width = attrs.borderSize,
                        color = attrs.borderColor,
                        shape = CircleShape
                    ),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
