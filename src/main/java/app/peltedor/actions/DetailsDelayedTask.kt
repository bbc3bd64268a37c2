/*
 * Runs one of three deferred actions chosen by mode, casting the untyped target to the class that
 * mode needs. Mode 0 resets banners, mode 1 reads the find presenter's volume and posts it on as a
 * mode 2 DetailsActionRunnable, and any other mode shows ring-stopped on the presenter's view.
 */
package app.peltedor.actions

import com.garnoto.tile.peltedor.DetailsActionRunnable
import com.garnoto.tile.peltedor.DetailsBannerControllerFragment
import com.garnoto.tile.peltedor.DetailsFindFragment
import com.garnoto.tile.peltedor.DetailsFindPresenterBase
import com.garnoto.tile.peltedor.DetailsFindView

class DetailsDelayedTask(private val target: Any, private val mode: Int) :
    Runnable {
    override fun run() {
        // A target of the wrong class for its mode throws ClassCastException when run, not when
        // the task is built.
        when (mode) {
            0 -> (target as DetailsBannerControllerFragment).bannerManager.resetBanners()
            1 -> {
                val fragment = target as DetailsFindFragment
                val volumeLevel = fragment.findPresenter().getVolumeLevel()
                fragment.handler.post(DetailsActionRunnable(2, fragment, volumeLevel))
            }
            else -> (target as DetailsFindPresenterBase).view?.let { it as DetailsFindView }?.showRingStopped()
        }
    }
}
