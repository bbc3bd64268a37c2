package com.garnoto.tile.premium.postpremium

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Takes over the system back press while the fragment's view exists: it runs [onBackPressed], and
 * with null the back press does nothing (the post-premium steps hide their back button).
 */
fun Fragment.handleCustomOnBackPressed(onBackPressed: (() -> Unit)?) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed?.invoke()
            }
        }
    )
}
