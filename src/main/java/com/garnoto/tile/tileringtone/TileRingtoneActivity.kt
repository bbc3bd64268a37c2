/*
 * Hosts the ringtone screen for one tile, whose id comes from the launching intent and is kept in
 * nodeId for the fragments, back handling and focus calls. On creation it asks the updating
 * delegate whether a song update is running for that id, then shows either the updating fragment
 * or the custom song editor in the frame container. Back presses are routed by which fragment is
 * visible, whether the loading layout is showing, and the updatingSong flag. The tile is focused
 * on resume and unfocused on pause.
 */
package com.garnoto.tile.tileringtone

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.garnoto.tile.R
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.databinding.ActivityActionbarFrameBinding
import com.garnoto.tile.di.modules.NodeIdProvider
import com.garnoto.tile.findyourphone.ChangeTileRingtoneInteractionListener
import com.garnoto.tile.fragments.UpdatingCustomSongFragment
import com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment
import com.garnoto.tile.toa.UpdatingTileSongDelegate
import com.garnoto.tile.views.DynamicActionBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

@AndroidEntryPoint
class TileRingtoneActivity :
    Hilt_TileRingtoneActivity(),
    ChangeTileRingtoneInteractionListener,
    NodeIdProvider {

    @JvmField
    var nodeId: String? = null
    /**
     * Set to true only in onCreate when an update is already running, which makes a plain back
     * press go to MainActivity instead of finishing normally.
     */
    var updatingSong = false

    @Inject
    lateinit var updatingTileSongDelegate: UpdatingTileSongDelegate

    @Inject
    lateinit var focusDelegate: FocusDelegate

    /**
     * Inflated once on first access; NONE mode does no locking, so this relies on being read from
     * a single thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionbarFrameBinding.inflate(layoutInflater)
    }

    override fun getSmartActionBar(): DynamicActionBarView {
        return binding.actionBar
    }

    fun showCustomSongFragment(nodeId: String?) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val fragment = CustomTileSongFragment()
        // A null nodeId is put into the bundle as is under ARG_TILE_UUID.
        fragment.arguments = bundleOf("ARG_TILE_UUID" to nodeId)
        transaction.replace(
            R.id.frame,
            fragment,
            "com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment"
        )
        transaction.commit()
    }

    fun showUpdatingSongFragment(fragment: UpdatingCustomSongFragment) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // This tag must match the one onBackPressed looks up, or back handling will not find the
        // updating fragment.
        transaction.replace(
            R.id.frame,
            fragment,
            "com.garnoto.tile.fragments.UpdatingCustomSongFragment"
        )
        transaction.commit()
    }

    override fun onEditSongRequested() {
        showCustomSongFragment(nodeId)
    }

    override fun getActionBarTitle(): String {
        return getString(R.string.tile_ringtone)
    }

    override fun getNodeId(): String? {
        return nodeId
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        val updatingCustomSongFragment =
            fm.findFragmentByTag("com.garnoto.tile.fragments.UpdatingCustomSongFragment") as UpdatingCustomSongFragment?
        if (updatingCustomSongFragment != null && updatingCustomSongFragment.isVisible) {
            // The fragment's backPressed flag chooses between leaving to MainActivity and going
            // back to the song editor.
            if (updatingCustomSongFragment.backPressed) {
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TOP brings an existing MainActivity forward and finishes the activities
                // above it, this one included.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } else {
                showCustomSongFragment(nodeId)
            }
        } else if (binding.loadingLayout.root.visibility == View.VISIBLE) {
            Timber.d("[tileId = $nodeId] is connecting")
        } else {
            if (updatingSong) {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } else {
                super.onBackPressed()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate; requireNotNull throws IllegalArgumentException if the
        // NODE_ID extra is missing, so nodeId is non-null from here on.
        nodeId = requireNotNull(intent.getStringExtra("NODE_ID"))
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (updatingTileSongDelegate.isUpdating(nodeId)) {
            nodeId?.let {
                showUpdatingSongFragment(
                    UpdatingCustomSongFragment.newInstance(
                        tileUuid = it,
                        customSongFilename = null,
                        songDisplayName = updatingTileSongDelegate.getUpdatingStatus(it),
                        shouldStartNewSong = false
                    )
                )
            }
            updatingSong = true
            title = getString(R.string.updating_your_tile)
        } else {
            showCustomSongFragment(nodeId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the focus call in onResume.
        nodeId?.let { focusDelegate.unfocus(it) }
    }

    override fun onResume() {
        super.onResume()
        nodeId?.let { focusDelegate.focus(it) }
    }
}
