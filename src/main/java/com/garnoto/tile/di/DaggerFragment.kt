/*
 * Base fragment that asks the hosting DaggerActivity for a fresh fragment component or for the Lir
 * error view injector, and calls onViewDestroyed after super.onDestroyView.
 */
package com.garnoto.tile.di

import androidx.fragment.app.Fragment
import com.garnoto.tile.lir.LirErrorViewMixin
import dagger.MembersInjector

abstract class DaggerFragment : Fragment() {

    fun getFragmentComponent(): FragmentComponent {
        // The unchecked cast throws if the fragment is detached or hosted by another activity
        // type.
        return (activity as DaggerActivity).createFragmentComponent(this)
    }

    fun getLirErrorViewMembersInjector(): MembersInjector<LirErrorViewMixin> =
        (activity as DaggerActivity).lirErrorViewMembersInjector()

    override fun onDestroyView() {
        super.onDestroyView()

        onViewDestroyed()
    }

    /**
     * Invoked from onDestroyView()
     */
    open fun onViewDestroyed() = Unit
}
