/*
 * Acts only as a dispatcher. In onCreate it reads a tile id and a flow name from the host
 * activity's intent, picks the matching navigation action and navigates at once, so it shows no UI
 * of its own. The tile id becomes the nodeId argument of every destination except the prototype AR
 * config one.
 */
package com.pelsaza.android.ar

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

class ArFindStartFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an EXTRA_TILE_UUID extra, the literal "AR_TILE_ID" is passed on instead.
        val tileUuid = requireActivity().intent.getStringExtra("EXTRA_TILE_UUID") ?: "AR_TILE_ID"

        // check which flow we should start
        val flowName = requireActivity().intent.getStringExtra("EXTRA_TILE_FIND_FLOW")
        // The name is upper-cased before it is compared, so "locate" matches LOCATE; a missing
        // extra or an unknown name ends in the exception below, failing onCreate.
        val flow = TileFindFlow.values().find { it.name == flowName?.uppercase() }
            ?: throw IllegalArgumentException("null flow found.")

        // get the proper direction
        val direction: NavDirections = when (flow) {
            TileFindFlow.LOCATE -> {
                ArFindStartFragmentDirections.navToLocate(tileUuid)
            }
            TileFindFlow.TWO_D_FINDING -> {
                ArFindStartFragmentDirections.navToFind2d(tileUuid)
            }
            TileFindFlow.DIAGNOSTICS -> {
                ArFindStartFragmentDirections.navToDiagnostics(tileUuid)
            }
            TileFindFlow.PROTOTYPE_AR_CONFIG -> {
                // This destination takes no arguments, so the tile id is not forwarded.
                ArFindStartFragmentDirections.navToPrototypeArConfig()
            }
            TileFindFlow.PROTOTYPE_AR -> {
                ArFindStartFragmentDirections.navToPrototypeAr(tileUuid)
            }
            TileFindFlow.TWO_D_FINDING_LEGACY -> {
                ArFindStartFragmentDirections.navToFind2dLegacy(tileUuid)
            }
        }
        // dispatch the navigation
        findNavController().navigate(direction)
    }
}
