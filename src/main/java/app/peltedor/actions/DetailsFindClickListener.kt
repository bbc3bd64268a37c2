/*
 * Click handler for the find fragment that asks the fragment's presenter to stop ringing; mode 0
 * and every other mode make that same call.
 */
package app.peltedor.actions

import android.view.View
import com.garnoto.tile.peltedor.DetailsFindFragment

class DetailsFindClickListener(
    private val fragment: DetailsFindFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> fragment.findPresenter().stopRinging()
            else -> fragment.findPresenter().stopRinging()
        }
    }
}
