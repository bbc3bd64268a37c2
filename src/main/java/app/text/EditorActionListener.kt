/*
 * Runs the callback only when the editor action matches the configured id, and returns true only
 * then, so other actions fall through to the TextView's default handling.
 */
package app.text

import android.view.KeyEvent
import android.widget.TextView

class EditorActionListener(
    val actionId: Int,
    val listener: () -> Unit
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == this.actionId) {
            this.listener.invoke()
            handled = true
        }
        return handled
    }
}
