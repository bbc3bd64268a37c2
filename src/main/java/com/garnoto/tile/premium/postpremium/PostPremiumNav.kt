package com.garnoto.tile.premium.postpremium

import androidx.fragment.app.Fragment

/**
 * Navigation rule of a post-premium set-up step (ContactTheOwnerContactFragment calls it last in
 * onViewCreated): as in SmartAlertSetUpFragment, the system back press is taken over and does
 * nothing, so the step is left only through its own buttons (save, skip).
 */
fun Fragment.setUpPostPremiumNav() {
    handleCustomOnBackPressed(null)
}

/**
 * The same rule for the shipping-address step when the post-premium steps reach it (entry from
 * activation or the welcome screen): the back press runs [onBackPressed], with null nothing.
 */
fun Fragment.navigateToPostPremium(onBackPressed: (() -> Unit)?) {
    handleCustomOnBackPressed(onBackPressed)
}
