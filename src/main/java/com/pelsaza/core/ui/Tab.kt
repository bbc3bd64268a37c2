package com.pelsaza.core.ui

import androidx.compose.runtime.Composable

/**
 * A tab's label.
 */
data class Tab(val label: String)

/**
 * A tab and the content shown while it is selected.
 */
data class TabContent(
    val tab: Tab,
    val content: @Composable () -> Unit
)
