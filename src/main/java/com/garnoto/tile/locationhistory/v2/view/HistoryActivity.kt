package com.garnoto.tile.locationhistory.v2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.garnoto.tile.R
import com.garnoto.tile.di.modules.NodeIdProvider
import dagger.hilt.android.AndroidEntryPoint

/**
 * Location history screen (version 2) for one Tile: hosts HistoryMapFragment. The Tile id comes in
 * the EXTRA_TILE_UUID extra and is the activity's node id, from which the activity component
 * builds the Tile subject that the map presenter follows.
 */
@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity(), NodeIdProvider {

    private var tileId: String? = null

    override fun getNodeId(): String? = tileId

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, which injects, so getNodeId already answers then.
        tileId = intent.getStringExtra(EXTRA_TILE_UUID)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, HistoryMapFragment(), HistoryMapFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.location_history)

    override fun getToastFrame(): FrameLayout? = findViewById(R.id.frame_toast)

    companion object {
        const val EXTRA_TILE_UUID = "EXTRA_TILE_UUID"

        @JvmStatic
        fun start(context: Context, tileUuid: String?) {
            val intent = Intent(context, HistoryActivity::class.java)
            intent.putExtra(EXTRA_TILE_UUID, tileUuid)
            context.startActivity(intent)
        }
    }
}
