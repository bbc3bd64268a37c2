package app.text

import android.view.KeyEvent
import android.widget.TextView

class EditorActionListener(
    val actionId: Int,
    val listener: () -> Unit
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, i: Int, event: KeyEvent?): Boolean {
        var exists = false
        // Only the matching action id runs the listener and returns true, which marks the action
        // handled.
        if (i == this.actionId) {
            this.listener.invoke()
            exists = true
        }
        return exists
    }
}
