/*
 * Handles clicks for the activity: flags 0 navigates back from find through the static helper, and
 * any other value performs an ordinary back press.
 */
package app.peltedor.actions

import android.view.View
import com.garnoto.tile.peltedor.PelteDorActivity

class PelteDorClickListener(private val context: PelteDorActivity, private val flags: Int): View.OnClickListener {
    override final fun onClick(v: View) {
        if(flags == 0) {
            PelteDorActivity.navigateBackFromFind(context)
        } else {
            context.onBackPressed()
        }
    }
}
