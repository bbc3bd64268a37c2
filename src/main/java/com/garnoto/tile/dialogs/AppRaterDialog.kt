package com.garnoto.tile.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R

/**
 * Asks the user to rate the app. MainActivity, PelteDorActivity and DetailsActionRunnable show it
 * once AppRaterV2Manager allows it (that manager logs the showing and keeps the 90-day pause).
 * Rate opens the app's store page; Not now only closes the dialog.
 */
class AppRaterDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return MaterialDialog(context).apply {
            title(R.string.app_rater_title)
            message(R.string.app_rater_body)
            positiveButton(R.string.app_rater_rate) { openStorePage() }
            negativeButton(R.string.app_rater_not_now) { it.dismiss() }
        }
    }

    private fun openStorePage() {
        val context = context ?: return
        val packageName = context.packageName
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // No store app: the store's web page instead.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        dismissAllowingStateLoss()
    }
}
