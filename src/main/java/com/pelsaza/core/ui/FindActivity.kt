package com.pelsaza.core.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.pelsaza.utils.android.findActivity as findActivityOf

/**
 * The activity that hosts the current composition, found through the context's wrappers.
 */
@Composable
fun findActivity(): Activity = LocalContext.current.findActivityOf()!!
