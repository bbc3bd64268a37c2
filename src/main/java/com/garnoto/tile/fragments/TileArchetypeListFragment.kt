/*
 * Shows a product's archetypes in a list and reports the tapped one to the host activity.
 * newInstance packs the product code and the back-button flag into the arguments, and onCreate
 * reads them back. onViewCreated wires the list's click handler before handing the work to the
 * injected executor, and that work fills the adapter and product fields. A tap before an adapter
 * exists does nothing.
 */
package com.garnoto.tile.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.os.bundleOf
import com.garnoto.tile.R
import com.garnoto.tile.listeners.TileArchetypeListListener
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.garnoto.tile.views.TileArchetypeListAdapter
import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.data.table.Product
import com.pelsaza.productcatalog.ProductCatalog
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The archetypes of a product to choose from. The list is built off the main thread
 * (ActionRunnable 0) and set on the main thread (app.room.tracking.SwitchRunnable 17); a picked
 * archetype goes to the host activity, a TileArchetypeListListener.
 */
class TileArchetypeListFragment : Hilt_TileArchetypeListFragment() {

    @Inject
    lateinit var productCatalog: ProductCatalog

    @Inject
    lateinit var handler: Handler

    @Inject
    lateinit var executor: Executor

    @Inject
    lateinit var imageBackend: ImageBackend

    /**
     * Read from the arguments in onCreate; null when newInstance was given null or no arguments
     * were set.
     */
    var productCode: String? = null
    var product: Product? = null
    var archetypeAdapter: TileArchetypeListAdapter? = null
    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var tileArchetypeList: ListView
    private var shouldShowBackButton = false

    companion object {
        const val TAG = "com.garnoto.tile.fragments.TileArchetypeListFragment"

        @JvmStatic
        fun newInstance(productCode: String?, shouldShowBackButton: Boolean): TileArchetypeListFragment {
            return TileArchetypeListFragment().also {
                it.arguments = bundleOf(
                    "EXTRA_TILE_PRODUCT_CODE" to productCode,
                    "EXTRA_SHOULD_SHOW_BACK_BUTTON" to shouldShowBackButton
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productCode = arguments?.getString("EXTRA_TILE_PRODUCT_CODE")
        // Gives false when there are no arguments at all; getBoolean also gives false for an
        // absent key.
        shouldShowBackButton = arguments?.getBoolean("EXTRA_SHOULD_SHOW_BACK_BUTTON") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_tile_archetype_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tileArchetypeList = view.findViewById(R.id.tileArchetypeList)
        tileArchetypeList.setOnItemClickListener { _, _, position, _ ->
            // Header rows are no archetypes and pick nothing.
            val archetype = archetypeAdapter?.getItem(position) as? Archetype ?: return@setOnItemClickListener
            (activity as? TileArchetypeListListener)?.onArchetypeSelected(archetype)
        }
        // Runs after tileArchetypeList is assigned and its click listener set; each new view,
        // including one rebuilt after the old view is destroyed, starts this work again.
        executor.execute(ActionRunnable(this, 0))
    }
}
