/*
 * Provides two page layouts built on the same frame. The outer full-size Column has 32dp
 * horizontal and 24dp vertical padding. Inside it, a weighted Column scrolls and the buttons slot
 * comes last, so the buttons stay at the bottom. IntroScreenContent puts a centred title inside
 * the scrolling part, while Screen keeps the title fixed above it. Both tag the title with
 * R.id.screen_title for UI tests.
 */
package com.pelsaza.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garnoto.tile.R

/**
 * An intro page: an optional image on top, the centred title and the content below it scroll
 * together; the buttons stay at the bottom.
 */
@Composable
fun IntroScreenContent(
    title: String,
    image: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = ComposableSingletonsScreensKt.columnLambdaFirst,
    buttons: @Composable ColumnScope.() -> Unit = ComposableSingletonsScreensKt.columnLambdaSecond,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp, vertical = 24.dp)
    ) {
        // weight(1f) gives this column only the height the buttons leave. Long content scrolls
        // here instead of pushing the buttons off the page.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            image()
            // An empty title adds no Text, so neither the 16dp gap nor the screen_title tag
            // appears.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.h5,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .resourceIdTag(R.id.screen_title)
                )
            }
            content()
        }
        buttons()
    }
}

/**
 * A page with the title at the top, the content below it and the buttons held at the bottom.
 */
@Composable
fun Screen(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit = ComposableSingletonsScreensKt.columnLambdaFirst,
    buttons: @Composable ColumnScope.() -> Unit = ComposableSingletonsScreensKt.columnLambdaSecond
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Unlike IntroScreenContent, this always adds the title, even an empty one, and keeps it
        // outside the scroll area.
        Text(
            text = title,
            style = MaterialTheme.typography.h5,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .resourceIdTag(R.id.screen_title)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            content()
        }
        buttons()
    }
}
