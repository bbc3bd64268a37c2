/*
 * Shows the location error step of the permissions NUX (new user experience) and moves the flow on
 * when its one button is pressed. onViewCreated builds the presenter before it sets the click
 * listener, so a click can always reach presenter.navigator.
 */
package com.garnoto.tile.nux.permissions.fragments.locationerror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.pelsaza.android.analytics.dcs.Dcs
import com.garnoto.tile.R
import com.garnoto.tile.di.DaggerTileApplicationComponent
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.nux.permissions.NuxPermissionsNavigator

class NuxLocationErrorFragment : BaseFragment() {

    companion object

    lateinit var presenter: NuxLocationErrorPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.frag_nux_permission_location_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true
        injectDependencies()
        val button = view.findViewById<Button>(R.id.locationErrorNextBtn)
        button.setOnClickListener {
            // Passes the screen that is being left, not a destination.
            presenter.navigator.onScreenChanged(NuxPermissionsNavigator.Screen.NuxLocationError)
            // The event records action "next" and is logged through the event's own logger.
            val event = Dcs.createEvent("DID_TAKE_ACTION_NUX_LOCATION_ERROR_SCREEN")
            event.put("action", "next")
            event.logger.log(event)
        }
    }

    private fun injectDependencies() {
        // The cast throws ClassCastException if fragmentComponent returns any other
        // implementation.
        val comp = fragmentComponent() as DaggerTileApplicationComponent.ActivityComponentImpl.FragmentComponentImpl
        synchronousHandler = comp.activityComponent.synchronousHandler.get()
        // Each time the view is created, a new presenter is built around the activity's navigator.
        presenter = NuxLocationErrorPresenter(comp.activityComponent.nuxPermissionsNavigator.get())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
