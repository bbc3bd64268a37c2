package dialogs.developer

import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment

/**
 * Button callback of the dialogs that LeftHomeWithoutXIntroFragment shows. Id 1 is the OK of the
 * no-eligible-tiles dialog, which leaves the setup.
 */
class DialogButtonCallback(
    private val fragment: LeftHomeWithoutXIntroFragment,
    private val id: Int
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        when (id) {
            1 -> fragment.interactionListener?.onSetupSkipped()
        }
    }
}
