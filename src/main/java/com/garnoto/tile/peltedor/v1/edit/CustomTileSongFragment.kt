/*
 * Shows one tile's songs as radio buttons and lets the user preview and save a choice, redrawing
 * itself as songManager reports progress through the CustomSongChangedListener callbacks.
 * onCreateView finds the tile from the "ARG_TILE_UUID" argument, registers this fragment with
 * songManager, and builds the radio list from songsByIndex, using each map key as the button's
 * view id. onResume attaches the radio listener and onPause removes it, so the radio listener only
 * reacts while the fragment is resumed. Most callbacks return early once the fragment is no longer
 * added, then toggle the play icon, progress bar, preview text or the host activity's loading
 * layout.
 */
package com.garnoto.tile.peltedor.v1.edit

import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.garnoto.tile.R
import com.garnoto.tile.databinding.FragCustomRingTileFragBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.fragments.ActionRunnable
import com.garnoto.tile.fragments.UpdatingCustomSongFragment
import com.garnoto.tile.listeners.CustomSongChangedListener
import com.garnoto.tile.nux.postactivation.PostActivationRunnable
import com.garnoto.tile.responsibilities.CustomizableSongDelegate
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.tileringtone.TileRingtoneActivity
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.data.table.Tile
import dagger.hilt.android.AndroidEntryPoint
import app.peltedor.edit.CustomTileSongClickListener
import app.peltedor.edit.CustomTileSongRadioListener
import timber.log.Timber
import java.util.concurrent.Executor
import javax.inject.Inject

@AndroidEntryPoint
public class CustomTileSongFragment public constructor() : Hilt_CustomTileSongFragment(), CustomSongChangedListener {
    public companion object {
        public const val FRAGMENT_ID: Int = 0
    }

    /**
     * Assigned in onCreateView; any callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var binding: FragCustomRingTileFragBinding
    /**
     * Stays null when nodeCache has no tile for the id; the name label, the save dialog and the
     * onPause work all check or tolerate that.
     */
    public var tile: Tile? = null

    @Inject
    public lateinit var defaultAssetDelegate: DefaultAssetDelegate

    @Inject
    public lateinit var nodeCache: NodeCache

    @Inject
    public lateinit var songManager: CustomizableSongDelegate

    @Inject
    public lateinit var soundProvider: SoundProvider

    @Inject
    public lateinit var tilesDelegate: TilesDelegate

    @Inject
    public lateinit var uiHandler: Handler

    @Inject
    public lateinit var workExecutor: Executor

    override public fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragCustomRingTileFragBinding.bind(
            inflater.inflate(R.layout.frag_custom_ring_tile_frag, container, false)
        )
        // May be null when the argument is absent; it is still passed on unchanged to nodeCache,
        // songManager and tilesDelegate.
        val tileId = arguments?.getString("ARG_TILE_UUID")
        tile = nodeCache.getTileById(tileId)
        val currentTile = tile
        if (currentTile != null) {
            binding.customSongTileName.text = currentTile.name
        }

        // Passes this fragment as the listener, which is how the callback methods further down get
        // called.
        songManager.setSongWithListener(tileId, this)
        val songsByIndex = songManager.songsByIndex
        // Clears any existing check before buttons are added, so only the initial selection below
        // ends up checked.
        binding.radioGroupSongChoices.clearCheck()

        // navigableKeySet makes buttons appear in ascending key order.
        val keys: Set<Int> = songsByIndex.navigableKeySet()
        val iterator: Iterator<Int> = keys.iterator()
        while (iterator.hasNext()) {
            val i = iterator.next()
            val songName = songsByIndex[i]
            // Inflated without a parent, so the layout root's own layout params are dropped; that
            // is why params are built and set by hand below.
            val button = inflater.inflate(R.layout.custom_ring_tile_radio_button, null, false) as RadioButton
            button.text = songName
            // Key doubles as view id, so RadioGroup.check(key) selects the matching song, e.g. key
            // 3 gives a button with id 3.
            button.id = i

            val lp = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 1 dp in pixels, truncated; at density 2.0 this is 2 px, at 0.75 it is 0 px.
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, resources.displayMetrics).toInt()
            lp.setMargins(0, 0, 0, margin)
            button.layoutParams = lp

            binding.radioGroupSongChoices.addView(button)

            // The value getSongCount() returns is compared with song keys, so the button whose key
            // equals it starts checked.
            if (i == songManager.getSongCount()) {
                button.isChecked = true
            }
        }

        // -1 is handled as no selection: blank preview name and a disabled save button.
        if (songManager.getSongCount() == -1) {
            binding.customSongPreviewSongName.text = ""
            binding.customRingToneSaveButton.isEnabled = false
        } else {
            // Save stays disabled when the selected entry already equals the tile's stored song
            // path.
            if (isSongSelected(songManager.getSongCount())) {
                binding.customRingToneSaveButton.isEnabled = false
            }
            binding.customSongPreviewSongName.text =
                getString(R.string.custom_tile_preview_song_string, songManager.getSongName())
        }

        defaultAssetDelegate.getTileImageRequester(tilesDelegate.getTileStatus(tileId))
            .into(binding.tileTypeIcon, null)

        // The integer tells CustomTileSongClickListener which of the three views was clicked.
        binding.customTilePlayStopIcon.setOnClickListener(CustomTileSongClickListener(this, 0))
        binding.customRingToneSaveButton.setOnClickListener(CustomTileSongClickListener(this, 1))
        binding.progressBarWaitingForSong.setOnClickListener(CustomTileSongClickListener(this, 2))

        return binding.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // playSong() stops the preview and lets go of this fragment as the song listener.
        songManager.playSong()
    }

    public override fun onPause() {
        super.onPause()
        songManager.onPause()
        // Detached while paused and reattached in onResume, so check changes made while paused
        // don't reach the radio listener.
        binding.radioGroupSongChoices.setOnCheckedChangeListener(null)

        val currentTile = tile
        if (currentTile != null) {
            // Skipped when no tile was found; the runnable is handed to workExecutor rather than
            // run inline.
            workExecutor.execute(PostActivationRunnable(3, this, currentTile))
        }
    }

    public override fun onResume() {
        super.onResume()

        requireActivity().title = resources.getString(R.string.custom_ring_tone_title)

        // Runs once after the first layout pass, then unregisters itself
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                songManager.releaseSongResources()
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        // A new listener is made on every resume to pair with its removal in onPause.
        val radioListener = CustomTileSongRadioListener(this)
        binding.radioGroupSongChoices.setOnCheckedChangeListener(radioListener)
    }

    /**
     * True only when the key exists and its entry equals getSongPath for this tile; e.g. key 2
     * mapped to "A" with stored path "A" gives true, a missing key gives false.
     */
    public fun isSongSelected(songId: Int): Boolean {
        return songManager.songsByIndex.containsKey(songId) &&
                songManager.songsByIndex[songId] == songManager.getSongPath(tile?.id)
    }

    /**
     * Shows or hides TileRingtoneActivity's loading layout; does nothing when not added or hosted
     * by another activity.
     */
    public fun setActionBarVisible(visible: Boolean) {
        if (!isAdded) return
        val activity = activity as? TileRingtoneActivity
        if (activity != null) {
            val barBinding = activity.binding
            if (visible) {
                ViewUtils.setVisibility(View.VISIBLE, barBinding.loadingLayout.root)
            } else {
                ViewUtils.setVisibility(View.GONE, barBinding.loadingLayout.root)
            }
        }
    }

    /**
     * Undoes onSongPlayStarted: hides the progress bar and brings back an enabled play icon.
     */
    override public fun onSongUploadStarted() {
        if (!isAdded) return
        binding.customTilePlayStopIcon.isEnabled = true
        binding.customTilePlayStopIcon.contentDescription = getString(R.string.play_preview)
        binding.customTilePlayStopIcon.setImageResource(R.drawable.ic_play)
        binding.progressBarWaitingForSong.visibility = View.GONE
        binding.customTilePlayStopIcon.visibility = View.VISIBLE
    }

    /**
     * showToast only decides whether the preview label is refreshed; the check always moves to the
     * button whose id is songId.
     */
    override public fun onSongSelectionChanged(songId: Int, showToast: Boolean) {
        Timber.d("updateCheckmark isAdded: $isAdded songID: $songId")
        if (!isAdded) return
        if (showToast) {
            binding.customSongPreviewSongName.text =
                getString(R.string.custom_tile_preview_song_string, songManager.getSongName())
        }
        binding.radioGroupSongChoices.clearCheck()
        binding.radioGroupSongChoices.check(songId)
    }

    override public fun onSongNameChanged(songId: Int, songName: String) {
        if (!isAdded) return
        binding.customSongPreviewSongName.text = getString(R.string.custom_tile_preview_song_string, songName)
        // songId serves both as a child position and as a view id, so the button is checked only
        // when the child at that position has or contains that id.
        binding.radioGroupSongChoices.getChildAt(songId)?.findViewById<RadioButton>(songId)?.isChecked = true
    }

    /**
     * Pairs with onSongListRefreshed, which shows the same loading layout again.
     */
    override public fun onSongCancelled() {
        setActionBarVisible(false)
    }

    public fun onActionBarBack(actionBar: DynamicActionBarView) {
        if (!isAdded) return
        activity?.onBackPressed()
    }

    override public fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_CONFIG)
        actionBarView.setActionBarTitle(getString(R.string.tile_ringtone))
    }

    override public fun onSongDeleted() {
        if (!isAdded) return
        Toast.makeText(context, R.string.custom_tile_song_media_volume_off, Toast.LENGTH_SHORT).show()
    }

    override public fun onUpdatingFragmentAttached(updatingCustomSongFragment: UpdatingCustomSongFragment) {
        // Hands the updating fragment to the host activity to display.
        if (!isAdded) return
        (activity as TileRingtoneActivity).showUpdatingSongFragment(updatingCustomSongFragment)
    }

    override public fun onSongUploadFinished() {
        if (!isAdded) return
        MaterialDialog(requireContext(), ModalDialog).apply {
            // Both title and body put the tile name into their format strings.
            title(text = String.format(getString(R.string.save_on_disconnect_header_alert), tile?.name))
            val dialog = this
            val message = String.format(getString(R.string.save_on_disconnect_body_alert), tile?.name)
            dialog.message(text = message)
            dialog.positiveButton(R.string.done)
            show()
        }
    }

    override public fun onSongListRefreshed() {
        setActionBarVisible(true)
    }

    /**
     * Swaps the play icon for the progress bar until onSongUploadStarted swaps them back.
     */
    override public fun onSongPlayStarted() {
        if (!isAdded) return
        binding.customTilePlayStopIcon.visibility = View.GONE
        binding.progressBarWaitingForSong.visibility = View.VISIBLE
    }

    override public fun onSongSaved() {
        // Posted rather than run directly, so the action with code 22 runs later on uiHandler's
        // looper.
        uiHandler.post(ActionRunnable(this, 22))
    }

    override public fun onSongVisibilityChanged(visible: Boolean) {
        // Sets the activated state, not the enabled state; it has no isAdded check and so relies
        // on binding having been set.
        binding.customRingToneSaveButton.isActivated = visible
    }
}
