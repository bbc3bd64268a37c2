/*
 * Supplies two ColumnScope composable lambdas whose bodies are empty, so invoking either emits no
 * UI.
 */
package com.pelsaza.core.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress("TestFunctionName")
object ComposableSingletonsScreensKt {
    val columnLambdaFirst: @Composable ColumnScope.() -> Unit = {}
    val columnLambdaSecond: @Composable ColumnScope.() -> Unit = {}
}
