package com.pelsaza.utils.android

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.R

/**
 * Returns the NavController of the nav host fragment, falling back to the one set on its view.
 */
fun FragmentActivity.findNavController(): NavController {
    // as? yields null when no fragment has that id or it is not a NavHostFragment.
    val navHostFragment: NavHostFragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment

    val navController: NavController = if (navHostFragment != null) {
        navHostFragment.navController
    } else {
        // Falls back to the controller set on the view with that id; this throws if none is set.
        Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    return navController
}
