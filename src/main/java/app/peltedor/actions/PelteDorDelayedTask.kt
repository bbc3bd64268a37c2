/*
 * Runnable with two modes. Flags 0 posts a DetailsActionRunnable with code 0x9 to the UI handler,
 * so it runs as a later message rather than inline.
 */
package app.peltedor.actions

import androidx.fragment.app.FragmentManager
import com.garnoto.tile.peltedor.PelteDorActivity
import com.garnoto.tile.peltedor.DetailsActionRunnable

class PelteDorDelayedTask(private val context: PelteDorActivity, private val flags: Int): Runnable {
    override final fun run() {
        if(flags == 0) {
            context.uiHandler.post(
                DetailsActionRunnable(
                    0x9,
                    null,
                    context
                )
            )
        } else {
            // The fragment manager call is skipped while the activity is finishing or when the nav
            // controller's o returns true.
            if(!(context.isFinishing() || context.getNavController().o())) {
                val fragment: FragmentManager = context.getSupportFragmentManager()
                fragment.S()
            }
        }
    }
}
