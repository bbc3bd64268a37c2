package com.garnoto.tile.premium.postpremium

import android.os.Bundle
import com.garnoto.tile.R
import com.garnoto.tile.di.modules.NodeIdProvider
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the post-premium steps (nav_post_premium) that PostPremiumLauncher starts. The entry
 * screen, node and progress header travel as extras; the start step reads them.
 */
@AndroidEntryPoint
class PostPremiumActivity : Hilt_PostPremiumActivity(), NodeIdProvider {
    private var nodeId: String? = null

    override fun getNodeId(): String? = nodeId

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so getNodeId already returns the id during base setup.
        nodeId = intent.getStringExtra(EXTRA_NODE_ID)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_premium)
    }

    companion object {
        const val EXTRA_ENTRY_SCREEN = "com.garnoto.tile.postpremium.entry_screen"
        const val EXTRA_NODE_ID = "com.garnoto.tile.postpremium.node_id"
        const val EXTRA_SHOW_PROGRESS_BAR = "com.garnoto.tile.postpremium.show_progress_bar"
    }
}
