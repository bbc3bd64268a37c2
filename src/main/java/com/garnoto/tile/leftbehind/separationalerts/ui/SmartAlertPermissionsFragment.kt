package com.garnoto.tile.leftbehind.separationalerts.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.views.DynamicActionBarView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The smart alert permissions screen: the SmartAlertPermissionViewGroup list under the action bar.
 * Back (from the bar or the device) goes to the host activity, which decides where the flow
 * continues (SeparationAlertsActivity.onBackPressed looks this fragment up by TAG).
 */
@AndroidEntryPoint
class SmartAlertPermissionsFragment : Hilt_SmartAlertPermissionsFragment() {

    /**
     * Implemented by the activities that host this screen: SeparationAlertsActivity and
     * LeftHomeWithoutXFeedbackActivity.
     */
    interface InteractionListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_smart_alert_permissions, container, false)

    // The host's layout has no bar, so the page brings its own.
    override fun getActionBarView(): DynamicActionBarView? = view?.findViewById(R.id.dynamicActionBar)

    override fun configureActionBar(actionBarView: DynamicActionBarView) =
        actionBarView.formatActionBar(DEFAULT_ACTION_BAR_CONFIG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.smart_alerts))
    }

    companion object {
        const val TAG = "SmartAlertPermissionsFragment"
    }
}
