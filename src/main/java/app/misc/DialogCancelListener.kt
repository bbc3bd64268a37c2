/*
 * Routes a dialog cancel to one of three targets chosen by closeIntent, casting the stored object
 * to match.
 */
package app.misc

import android.content.DialogInterface
import android.view.View
import com.facebook.internal.WebDialog
import com.garnoto.tile.fragments.UpdatingCustomSongFragment

class DialogCancelListener(private var fragmentActivityArray: Any?, private var closeIntent: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        // 0 cancels a WebDialog, 1 fires an OnClickListener with a null view, and any other value
        // stops a song update.
        when (closeIntent) {
            0 -> {
                (this.fragmentActivityArray as WebDialog).cancel()
            }
            1 -> {
                (fragmentActivityArray as View.OnClickListener).onClick(null)
            }
            else -> {
                var fragment = this.fragmentActivityArray as UpdatingCustomSongFragment
                // The fragment's dialog is cleared before stopUpdating runs for its tileUuid.
                fragment.replaceDialog(null)
                fragment.tileSongDelegate.stopUpdating(fragment.tileUuid)
            }
        }
    }
}
