/*
 * Shows a full-screen white surface with one product image, loaded from the view state's URL. The
 * painter is asked to crossfade when the image arrives. The image fills the screen width, is
 * forced square and is centred in the box.
 */
package com.pelsaza.brinotia.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.garnoto.tile.R
import com.pelsaza.core.ui.rememberImagePainter
import com.pelsaza.core.ui.semanticsId
import com.pelsaza.core.ui.theme.palePeach

@Composable
fun ScanAndSecureImageGalleryScreen(scanImageGalleryViewState: ScanImageGalleryViewState) {
    Surface {
        // The white fill covers the whole screen, while the image box carries palePeach, which
        // shows wherever the loaded picture does not cover the square.
        Box(Modifier.fillMaxSize().background(Color.White)) {
            // fillMaxWidth(1f) followed by aspectRatio(1f) makes the height equal the width, so a
            // 360dp-wide screen gives a 360x360dp square.
            Image(
                painter = rememberImagePainter(scanImageGalleryViewState.imageUrl) {
                    crossfade(true)
                },
                contentDescription = stringResource(id = R.string.product_image_description),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .aspectRatio(1f)
                    .align(Alignment.Center)
                    .background(palePeach)
                    .semanticsId(R.id.img_product),
            )
        }
    }
}
