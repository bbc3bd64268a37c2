/*
 * Runnable that performs one of three updates, chosen by the action code. The untyped context and
 * productGroup are cast inside each branch, so a value of the wrong type fails with
 * ClassCastException only when run() executes, not at construction.
 */
package app.dispatch

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId
import com.garnoto.tile.R
import com.garnoto.tile.nux.activation.turnkey.TroubleShooterListAdapter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivationTroubleshootFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationRingTileFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationRingTileRunnable
import com.pelsaza.android.data.table.ProductGroup

class FragmentUpdateTask(private val action: Int, private val context: Any?, private val productGroup: Any?, private val flag: Boolean): Runnable {
    /**
     * Fixes action to 2, which has no branch of its own and so reaches the else branch; that
     * branch expects a NuxPostActivationRingTileFragment and a ProductGroup.
     */
    constructor(flag: Boolean, context: NuxPostActivationRingTileFragment, productGroup: ProductGroup): this(2, context, productGroup, flag)

    override final fun run() {
        when(action) {
            // Action 0 expects a Processor as context and a WorkGenerationalId as productGroup.
            0 -> {
                ((context as Processor)).d((productGroup as WorkGenerationalId), flag)
            }
            // Action 1 swaps the progress view for the troubleshoot list, backed by an adapter
            // over productGroup, which must be a List.
            1 -> {
                val frag: TurnKeyActivationTroubleshootFragment = context as TurnKeyActivationTroubleshootFragment
                frag.binding.progressView.visibility = View.GONE
                frag.binding.troubleshootList.visibility = View.VISIBLE
                frag.binding.troubleshootList.adapter = TroubleShooterListAdapter(
                    frag.requireContext(), (productGroup as List<*>), frag.mediaAssetUrlHelper, frag.imageBacked, frag.htmlClickableUtil)
                // A grid with a span count of 1 lays items out in a single column.
                frag.binding.troubleshootList.layoutManager = GridLayoutManager(frag.context, 1)

                // The flag only toggles extraView; the list itself is shown in both cases.
                if(flag) {
                    frag.binding.extraView.visibility = View.VISIBLE
                } else {
                    frag.binding.extraView.visibility = View.GONE
                }
            }
            else -> {
                // Every action other than 0 and 1 lands here.
                val pGroup: ProductGroup = productGroup as ProductGroup

                // The flag picks runnable code 4 or 6. Code 5 runs afterwards in both cases, and
                // the connecting text is then chosen by the product group from two string
                // resources.
                if(flag) {
                    (context as NuxPostActivationRingTileFragment).runAction(NuxPostActivationRingTileRunnable(context, 4))
                } else {
                    (context as NuxPostActivationRingTileFragment).runAction(NuxPostActivationRingTileRunnable(context, 6))
                }

                (context as NuxPostActivationRingTileFragment).runAction(NuxPostActivationRingTileRunnable(context, 5))
                (context as NuxPostActivationRingTileFragment).binding.connectingText.text = pGroup.getTextAccordingToProduct((context as NuxPostActivationRingTileFragment).getString(R.string.hang_tight_connecting_to_tile), (context as NuxPostActivationRingTileFragment).getString(R.string.hang_tight_connecting_to_partner))
            }
        }
    }
}
