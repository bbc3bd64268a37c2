package com.garnoto.tile.dialogs

import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R
import com.garnoto.tile.views.DynamicActionBarView

/**
 * A full-screen web dialog (WebDialog) that asks before it closes: a tap on its action bar opens
 * an "are you sure" dialog whose Exit closes the web dialog and whose Cancel keeps it open.
 */
class ExitConfirmationWebDialog(activity: FragmentActivity?, url: String?, title: String?) :
    WebDialog(requireNotNull(activity), url, title) {

    override fun onActionBarClicked(dynamicActionBarView: DynamicActionBarView) {
        val confirmation = MaterialDialog(context)
        confirmation.title(R.string.are_you_sure)
        confirmation.positiveButton(R.string.exit) { dismiss() }
        confirmation.negativeButton(R.string.cancel)
        confirmation.show()
    }
}
