package app.notify

import android.view.View
import com.garnoto.tile.R
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.responsibilities.TileToastDelegate

class RingToastRunnable(
    val notifier: RingNotifier,
    val tag: String,
    val title: String,
    val message: String,
    val iconRes: Int,
    val leftListener: View.OnClickListener,
    val rightListener: View.OnClickListener,
    val cancelListener: TileToastDelegate.ToastAnimatorEndListener
) : Runnable {

    /**
     * The right button always uses the settings string.
     */
    val rightStringRes: Int = R.string.settings

    override fun run() {
        // The toast stays for five minutes unless dismissed. Its controller overwrites any
        // controller the notifier held from an earlier toast.
        notifier.toastController = notifier.tileToastDelegate.showTimedToast(
            this.tag,
            notifier.context,
            this.title,
            this.message,
            this.iconRes,
            this.rightStringRes,
            this.leftListener,
            this.rightListener,
            300000L,
            this.cancelListener
        )
    }
}
