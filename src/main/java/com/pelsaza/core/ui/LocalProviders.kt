/*
 * An untyped composition local; reading it with no provider above throws.
 */
package com.pelsaza.core.ui

import androidx.compose.runtime.staticCompositionLocalOf

val LocalFragment = staticCompositionLocalOf<Any?>{
    error("No LocalFragment Found!")
}
