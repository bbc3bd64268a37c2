package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.common.CommonVideoController
import com.garnoto.tile.databinding.TurnKeyTurnOnActivationSingleInstructionViewBinding

/**
 * The video listener of a single turn-on instruction (app/ble/TileActionTask 5): once the video
 * is prepared, the video view takes the height the video is scaled to, so no offset is needed.
 */
class `TurnKeyTurnOnActivationFragment$setTurnOnActivationVideoInstruction$1$1`(
    val fragment: TurnKeyTurnOnActivationFragment,
    val binding: TurnKeyTurnOnActivationSingleInstructionViewBinding
) : CommonVideoController.VideoAdjustListener {

    override fun onAdjust(second: Int): Boolean {
        // Nothing to adjust once the fragment's view is gone.
        if (fragment.view == null) {
            return false
        }
        val videoView = binding.deviceVideo
        val params = videoView.layoutParams ?: return false
        params.height = second
        videoView.layoutParams = params
        return true
    }
}
