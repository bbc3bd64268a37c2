/*
 * Screen shown once the new ringtone is on the tile. It inflates its binding, wires the back text
 * and the action button to one listener class and shows the song name from the arguments. It binds
 * the presenter after the views exist and unbinds it before they go, and the presenter's ringing
 * updates are passed on to a runnable.
 */
package com.garnoto.tile.findyourphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.databinding.FragChangeTileRingtoneDoneBinding
import ringtone.ChangeTileRingtoneClickListener
import ringtone.ChangeTileRingtoneRunnable
import javax.inject.Inject

/**
 * Shown once the new ringtone is on the tile (arguments NODE_ID and SONG_NAME): back returns to
 * the song screen, the action button plays the ringtone on the tile and, while it rings, finishes.
 */
class ChangeTileRingtoneDoneFragment : Hilt_ChangeTileRingtoneDoneFragment(), ChangeTileRingtoneView {

    companion object {
        val TAG: String = ChangeTileRingtoneDoneFragment::class.java.name
    }

    @Inject
    lateinit var presenter: ChangeTileRingtonePresenter

    lateinit var binding: FragChangeTileRingtoneDoneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragChangeTileRingtoneDoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument picks which action the shared listener class runs: 0 for the back
        // text, 1 for the action button.
        binding.viewTxtBack.setOnClickListener(ChangeTileRingtoneClickListener(this, 0))
        binding.actionButton.setOnClickListener(ChangeTileRingtoneClickListener(this, 1))
        // A missing "SONG_NAME" argument shows the ready text with an empty song name.
        showRingtoneReady(arguments?.getString("SONG_NAME").orEmpty())
        presenter.bindView(this)
    }

    override fun onDestroyView() {
        // Unbinding before super stops state updates from reaching views that are being destroyed.
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun close() {
        activity?.finish()
    }

    override fun showRingtoneReady(songName: String) {
        binding.txtRingtoneBody.text = getString(R.string.ringtone_is_ready, songName)
    }

    override fun showTileRinging(isRinging: Boolean) {
        // Runs at once on the calling thread, which is the main thread, because the presenter
        // observes on it.
        ChangeTileRingtoneRunnable(this, if (isRinging) 0 else 1).run()
    }
}
