/*
 * Activity that starts the ownership transfer screen. start packs the tile id, name and coverage
 * flag into the intent. onCreate copies them into the arguments of a fresh
 * NativeTransferTileStartFragment placed in the frame. onTransferRequested shows a toast, returns
 * RESULT_OK and closes.
 */
package com.garnoto.tile.transfertile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ActivityActionbarFrameBinding
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.data.table.Tile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the transfer of a tile's ownership to another account (NativeTransferTileStartFragment).
 * Once the server has taken the transfer the screen closes.
 */
@AndroidEntryPoint
class NativeTransferTileActivityImpl : Hilt_NativeTransferTileActivityImpl(), NativeTransferTileActivity {

    @Inject
    lateinit var presenter: NativeTransferTilePresenter

    /**
     * Lazy, so inflating waits until onCreate. A property initializer would run in the
     * constructor, before the activity has a context for layoutInflater.
     */
    private val binding: ActivityActionbarFrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionbarFrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = NativeTransferTileStartFragment()
            fragment.arguments = Bundle().apply {
                // An absent string extra is copied as null, and an absent coverage flag as false.
                putString(EXTRA_TILE_UUID, intent.getStringExtra(EXTRA_TILE_UUID))
                putString(EXTRA_TILE_NAME, intent.getStringExtra(EXTRA_TILE_NAME))
                putBoolean(EXTRA_COVERAGE, intent.getBooleanExtra(EXTRA_COVERAGE, false))
            }
            // The fragment is tagged with its class name so it can be found again by that tag.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame, fragment, NativeTransferTileStartFragment::class.java.name)
                .commit()
        }
    }

    override fun getSmartActionBar(): DynamicActionBarView = binding.actionBar

    override fun getToastFrame(): FrameLayout = binding.frameToast.root

    override fun onTransferRequested(email: String, tileName: String) {
        Toast.makeText(this, getString(R.string.transfering_tile_dialog_content), Toast.LENGTH_LONG).show()
        // The result is set before finish so that it is the one delivered.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /**
         * These keys are used both for the intent extras and for the fragment's arguments.
         */
        const val EXTRA_TILE_UUID = "EXTRA_TILE_UUID"
        const val EXTRA_TILE_NAME = "EXTRA_TILE_NAME"
        const val EXTRA_COVERAGE = "EXTRA_COVERAGE"

        /** Opens the transfer of [tile]; [coverageOn] warns that its coverage goes with it. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, tile: Tile?, coverageOn: Boolean = false) {
            // A null context or tile quietly opens nothing.
            if (context == null || tile == null) return
            val intent = Intent(context, NativeTransferTileActivityImpl::class.java)
                .putExtra(EXTRA_TILE_UUID, tile.id)
                .putExtra(EXTRA_TILE_NAME, tile.name)
                .putExtra(EXTRA_COVERAGE, coverageOn)
            context.startActivity(intent)
        }
    }
}
