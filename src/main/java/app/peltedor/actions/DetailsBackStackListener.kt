/*
 * Listens for back stack changes and sets the bottom sheet behavior's u field to true when the
 * details options fragment is found by tag and resumed. Nothing here ever sets u back to false.
 */
package app.peltedor.actions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garnoto.tile.peltedor.DetailsOptionsFragment
import com.garnoto.tile.peltedor.PelteDorActivity

class DetailsBackStackListener(private val context: PelteDorActivity): FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val manager: FragmentManager = context.getSupportFragmentManager()
        val optionsFragment: Fragment? = manager.findFragmentByTag(DetailsOptionsFragment.className)
        if(optionsFragment != null && optionsFragment.isResumed()) {
            context.bottomSheetBehavior.u = true
        }
    }
}
