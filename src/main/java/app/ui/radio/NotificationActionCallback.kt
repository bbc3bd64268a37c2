package app.ui.radio

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Click callback shared by several screens. Kind 0 (the verification screen's content area, set
 * once a text field is shown) closes the soft keyboard. For the other kinds (the tap action of the
 * found-Tile progress toast) the toast manager already dismisses the toast, and no further action
 * is known.
 */
class NotificationActionCallback(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val inputMethodManager =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            else -> {
            }
        }
    }
}
