package com.garnoto.tile.premium

import android.app.Activity

/**
 * Work PurchaseActivity posts to its handler once a purchase step ends. The kind picks it:
 * 0 a purchase succeeded (RESULT_OK), 1 it was cancelled (RESULT_CANCELED), 2 premium was bought
 * (welcome to premium follows). Each closes the purchase screen.
 */
class DetailsOptionsTask(
    private val activity: PurchaseActivity,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.setResult(Activity.RESULT_OK)
            1 -> activity.setResult(Activity.RESULT_CANCELED)
            2 -> {
                activity.setResult(Activity.RESULT_OK)
                PurchaseActivity.startWelcomeToPremium(activity)
            }
        }
        activity.finish()
    }
}
