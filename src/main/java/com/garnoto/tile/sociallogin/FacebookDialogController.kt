/*
 * Prompts a user who is logged in through Facebook but has no account password to add one, and
 * confirms once one is set. promptForFacebookMigration checks login state, password and a
 * feature-flag interval before showing a modal dialog. That dialog's positive button launches
 * AddPasswordActivity with FACEBOOK_PASSWORD_REQUEST. The host activity must then route the result
 * into onActivityResult, which shows the completion dialog only if a password now exists. Both
 * dialog buttons store the current clock time, and that time drives the next interval check.
 */
package com.garnoto.tile.sociallogin

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.garnoto.tile.R
import com.garnoto.tile.activities.AddPasswordActivity
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.time.TileClock
import com.pelsaza.featureflags.flags.RemoveFacebookFeatureManager
import com.pelsaza.tile_settings.delegates.FacebookManagerSettingsDelegate

class FacebookDialogController(private val facebookManagerSettingsDelegate: FacebookManagerSettingsDelegate,
                               persistenceManager: PersistenceManager,
                               private val tileClock: TileClock,
                               private val removeFacebookFeatureManager: RemoveFacebookFeatureManager) {

    private val persistenceDelegate: PersistenceDelegate = persistenceManager

    companion object {
        /**
         * Request code that ties AddPasswordActivity's result back to onActivityResult, and every
         * other code is ignored there.
         */
        const val FACEBOOK_PASSWORD_REQUEST = 12345
    }

    fun onActivityResult(activity: Activity, requestCode: Int) {
        when (requestCode) {
            FACEBOOK_PASSWORD_REQUEST -> {
                // bail if user did not set a password
                if (!facebookManagerSettingsDelegate.hasTilePassword()) return

                MaterialDialog(activity, ModalDialog)
                    .title(R.string.fb_removal_done_title)
                    .message(R.string.fb_removal_done_body, null, null)
                    .positiveButton(res = R.string.ok) { dialog ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Only the two button handlers below record lastTimeFbRemovalDialogShown, so showing the
     * dialog alone does not start the interval.
     */
    fun promptForFacebookMigration(activity: Activity) {
        // bail if not logged into FB
        if (!facebookManagerSettingsDelegate.isFacebookLoggedIn()) return

        // bail if password already set
        if (facebookManagerSettingsDelegate.hasTilePassword()) return

        // bail if too recently shown
        if (tileClock.currentTimeMillis() - persistenceDelegate.lastTimeFbRemovalDialogShown <
            removeFacebookFeatureManager.getLong("dialog_interval_minutes") * 60 * 1000L) return

        val dialog = MaterialDialog(activity, ModalDialog)
            .title(R.string.fb_removal_dialog_title)
            .message(R.string.fb_removal_dialog_body_1, null, null)
            .negativeButton(R.string.cancel) { dialog ->
                persistenceDelegate.lastTimeFbRemovalDialogShown = tileClock.currentTimeMillis()
                dialog.cancel()
            }
            .positiveButton(R.string.fb_removal_dialog_title) { dialog ->
                persistenceDelegate.lastTimeFbRemovalDialogShown = tileClock.currentTimeMillis()
                AddPasswordActivity.launchForResult(activity, FACEBOOK_PASSWORD_REQUEST)
                dialog.dismiss()
            }

        // This text must contain a literal %s, because the styled body_1 text is spliced in at its
        // first occurrence.
        val bodyText1 =
            activity.getString(R.string.fb_removal_dialog_body_2)
        val bodyText2 =
            SpannableString(activity.getString(R.string.fb_removal_dialog_body_1))
        // Both spans cover the whole body_1 string, so all of it shows in fb_blue and bold.
        bodyText2.setSpan(
            ForegroundColorSpan(activity.getColor(R.color.fb_blue)),
            0, bodyText2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bodyText2.setSpan(StyleSpan(Typeface.BOLD), 0, bodyText2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spannable = SpannableStringBuilder(bodyText1)
        val startIndex = spannable.indexOf("%s")
        // Swapping the two characters of %s for the SpannableString keeps its colour and bold
        // spans in the result.
        spannable.replace(startIndex, startIndex + 2, bodyText2)

        // Setting the message view directly replaces the plain body_1 text given to message()
        // above, so the styled composite is what the user sees.
        dialog.view.findViewById<TextView>(R.id.md_text_message).text = spannable
        dialog.show()
    }
}
