/*
 * Shows one tile's notify-when-found details with a Done button. onAttach takes the host as
 * InteractionListener and builds the presenter. onViewCreated wires Done, enables navigation and
 * registers the presenter as a lifecycle observer. On resume the presenter pushes the tile's name
 * and icon into showTileInfo.
 */
package com.garnoto.tile.peltedor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.squareup.picasso.RequestCreator
import com.garnoto.tile.R
import com.garnoto.tile.di.DaggerTileApplicationComponent
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.views.AutoFitFontTextView
import com.garnoto.tile.views.ColoredCircleFrameView
import de.hdodenhof.circleimageview.CircleImageView

class DetailsNotifyWhenFoundFragment : BaseFragment(), DetailsNotifyWhenFoundView {

    companion object {
        val TAG: String = DetailsNotifyWhenFoundFragment::class.java.name
    }

    lateinit var presenter: DetailsNotifyWhenFoundPresenter
    /**
     * Held only between onAttach and onDetach; calls made through ?. are skipped while it is null.
     */
    private var listener: InteractionListener? = null

    override fun showTileInfo(picassoRequest: RequestCreator, name: String) {
        // Every lookup uses requireView, which throws IllegalStateException if the fragment has no
        // view at that moment.
        picassoRequest.into(requireView().findViewById<CircleImageView>(R.id.imgTileIcon))
        // The panic badge and lost circle are shown and the connected indicator is hidden, so the
        // icon reads as lost rather than connected.
        requireView().findViewById<ImageView>(R.id.iconBadgePanic).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.lost_circle).visibility = View.VISIBLE
        requireView().findViewById<ColoredCircleFrameView>(R.id.connectedIndicator).visibility = View.GONE
        // The name is the format argument of the obj_details_nwf_title string.
        requireView().findViewById<AutoFitFontTextView>(R.id.obj_details_nwf_title).text =
                getString(R.string.obj_details_nwf_title, name)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host context implements InteractionListener.
        listener = context as InteractionListener
        val comp = fragmentComponent() as DaggerTileApplicationComponent.ActivityComponentImpl.FragmentComponentImpl
        synchronousHandler = comp.activityComponent.synchronousHandler.get()
        // Each attach builds a new presenter from the icon helper, the activity's shared tile
        // subject and the schedulers.
        presenter = DetailsNotifyWhenFoundPresenter(
                comp.activityComponent.applicationComponent.nodeIconHelper.get(),
                comp.activityComponent.tileSubject.get(),
                comp.activityComponent.applicationComponent.tileSchedulers.get()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.obj_details_nwf_fragment, container, false)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true
        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            listener?.onDoneClicked()
        }
        listener?.setNavigationEnabled(true)
        // view is set before observing so that showTileInfo has a target once ON_RESUME triggers
        // onForeground.
        presenter.view = this
        // Observes the fragment's lifecycle, not the view's, so the presenter's ON_DESTROY handler
        // runs when the fragment is destroyed.
        lifecycle.addObserver(presenter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface InteractionListener {
        fun onDoneClicked()
        fun setNavigationEnabled(enable: Boolean)
    }
}
