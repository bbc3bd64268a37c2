/*
 * Hosts the replacements screens and reports the launching tile id as its node id. start writes
 * the extras with ReplacementStartFragmentArgs, and onCreate parses the same extras to read
 * tileId. The flow and DCS data in those extras are read later by ReplacementStartFragment from
 * the intent.
 */
package com.garnoto.tile.replacements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import com.garnoto.tile.databinding.ReplacementsActivityBinding
import com.garnoto.tile.di.modules.NodeIdProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReplacementsActivity : Hilt_ReplacementsActivity(), NodeIdProvider {

    private var nodeId: String? = null

    /**
     * The binding is created on first use, in onCreate or getToastFrame, without synchronization.
     */
    private val binding: ReplacementsActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ReplacementsActivityBinding.inflate(layoutInflater)
    }

    override fun isMainActivity(): Boolean = false
    override fun getScreenName(): String = ""
    override fun getToastFrame(): FrameLayout = binding.frameToast.rootLayout
    override fun getNodeId() = nodeId

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = intent.extras?.let {
            ReplacementStartFragmentArgs.fromBundle(it)
        } ?: ReplacementStartFragmentArgs()

        // nodeId is set before super.onCreate, so getNodeId already returns the tile id while the
        // superclass setup runs.
        nodeId = args.tileId
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    companion object {
        fun start(
            context: Context,
            tileId: String? = null,
            flow: ReplacementFlow,
            replacementsDcsData: ReplacementsDcsData,
            activityResultLauncher: ActivityResultLauncher<Intent>?
        ) {
            val intent = Intent(context, ReplacementsActivity::class.java)
            intent.putExtras(
                ReplacementStartFragmentArgs(
                    flow = flow,
                    tileId = tileId,
                    dcsData = replacementsDcsData
                ).toBundle()
            )
            // With a launcher, the result comes back to the caller's registered callback. Without
            // one, the activity is started with no way to return a result.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }

        const val  DEFAULT_CODE = 0
    }
}
