/*
 * Queues a title update on the scanning fragment. Its own mode picks which ScanningTitleRunnable
 * mode to post, and it reads the product code from the fragment's presenter.
 */
package app.nux.callbacks

import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDeviceFragment

/**
 * mode 0: does nothing
 * mode 1: post ScanningTitleRunnable mode 2 -> title: looking for ...
 * default: post ScanningTitleRunnable mode 1 -> title: connecting to ...
 */
class ScanningRetryRunnable(
    val fragment: TurnKeyScanningForDeviceFragment,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> Unit // no-op

            1 -> {
                // The product code is read when this runs, not when the runnable was built, so a
                // later change on the presenter appears in the title.
                fragment.post(
                    ScanningTitleRunnable(
                        fragment,
                        fragment.presenter.productCode,
                        2
                    )
                )
            }

            else -> {
                // The code becomes ScanningTitleRunnable's string argument, which its modes 1 and
                // 2 insert into the title format.
                fragment.post(
                    ScanningTitleRunnable(
                        fragment,
                        fragment.presenter.productCode,
                        1
                    )
                )
            }
        }
    }
}
