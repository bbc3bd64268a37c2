package com.garnoto.tile.peltedor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The tips-for-finding destination of the details screen. While it is shown, the host shows the
 * close button in place of the back chevron; the main destination turns it off again.
 */
@AndroidEntryPoint
class DetailsTipsForFindingFragment : Hilt_DetailsTipsForFindingFragment() {

    interface InteractionListener {
        fun setShowCloseButton(show: Boolean)
    }

    private var interactionListener: InteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement InteractionListener.
        interactionListener = context as InteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.obj_details_tips_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        interactionListener?.setShowCloseButton(true)
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    companion object {
        val TAG: String = DetailsTipsForFindingFragment::class.java.name
    }
}
