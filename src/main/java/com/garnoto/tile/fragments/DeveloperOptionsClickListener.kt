/*
 * Routes a tap on a developer-options row, using the option fixed at construction. 0 opens the
 * feature-flag activity, 1 navigates to debug options, and any other value shows the endpoint
 * dialog.
 */
package com.garnoto.tile.fragments

import android.content.Intent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.EndpointDialog
import com.garnoto.tile.featureflags.ui.FeatureFlagActivity

class DeveloperOptionsClickListener(
    private val fragment: DeveloperOptionsFragment,
    private val option: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (option) {
            0 -> {
                fragment.startActivity(Intent(fragment.context, FeatureFlagActivity::class.java))
            }
            1 -> {
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_developerOptionsFragment_to_debugOptionsFragment))
            }
            else -> {
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                EndpointDialog().create(fragment.requireContext()).show()
            }
        }
    }
}
