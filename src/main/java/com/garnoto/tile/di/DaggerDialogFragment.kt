/*
 * Base dialog fragment that gets its fragment component from the hosting DaggerActivity and offers
 * subclasses an onViewDestroyed hook after view teardown.
 */
package com.garnoto.tile.di

import androidx.fragment.app.DialogFragment

open class DaggerDialogFragment : DialogFragment() {

    fun getFragmentComponent(): FragmentComponent {
        return (activity as DaggerActivity).createFragmentComponent(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        onViewDestroyed()
    }

    /**
     * Invoked from onDestroyView()
     */
    open fun onViewDestroyed() = Unit
}
