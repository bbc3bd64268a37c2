package com.pelsaza.core.ui

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

/**
 * Remembers a painter that loads [model] (an URL, a resource, a file…) through the app's image
 * loader; [builder] adjusts the request, for example crossfade(true).
 */
@Suppress("DEPRECATION")
@Composable
fun rememberImagePainter(
    model: Any?,
    builder: ImageRequest.Builder.() -> Unit = {},
): AsyncImagePainter = coil.compose.rememberImagePainter(data = model, builder = builder)
