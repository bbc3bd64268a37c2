/*
 * Removes the child fragment tagged "BANNER_CHILD_FRAGMENT_TAG" from a BannerControllerFragment
 * when run, sliding it out toward the top; it does nothing if no such fragment exists.
 */
package com.garnoto.tile.banners

import com.garnoto.tile.R

class BannerFragmentRemover(private val bannerControllerFragment: BannerControllerFragment) :
    Runnable {
    override fun run() {
        // remove any existing banner
        val existingBannerFragment =
            bannerControllerFragment.childFragmentManager.findFragmentByTag("BANNER_CHILD_FRAGMENT_TAG")
        existingBannerFragment?.let {
            // Committing after the fragment manager has saved its state throws
            // IllegalStateException, so in that case the removal is skipped and the banner stays
            // attached.
            if (!bannerControllerFragment.childFragmentManager.isStateSaved) {
                bannerControllerFragment.childFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.slide_in_top,
                        R.anim.slide_out_top,
                        0,
                        0
                    )
                    remove(it)
                }.commit()
            }
        }
    }

}
