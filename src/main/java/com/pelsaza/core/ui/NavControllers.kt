package com.pelsaza.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The NavController of the fragment that hosts this composition, as provided by LocalFragment.
 */
@Composable
fun rememberNavController(): NavController {
    val fragment = LocalFragment.current as Fragment
    return remember(fragment) { fragment.findNavController() }
}
