/*
 * Handles clicks on the ringtone-done fragment, with the action code choosing the effect: 0 goes
 * back, 1 starts or stops ringing depending on the tile state, and any other code closes the view.
 * Safe calls skip the view step when the presenter has no view.
 */
package ringtone

import android.view.View
import com.garnoto.tile.findyourphone.ChangeTileRingtoneDoneFragment

class ChangeTileRingtoneClickListener(val fragment: ChangeTileRingtoneDoneFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.presenter.view?.goBack()
            }
            1 -> {
                val presenter = fragment.presenter
                // branch on the position of the current tile state in its enum
                val ordinal = presenter.currentTileState.ordinal
                val delegate = presenter.updatingTileSongDelegate
                val tileId = presenter.tileId
                // Ordinal 3 stops ringing and closes the view. Ordinal 5 starts time-to-ring
                // tracking under "updating_song_screen" before asking the tile to ring. Any other
                // state does nothing.
                if (ordinal != 3) {
                    if (ordinal == 5) {
                        presenter.timeToRingTracker.startTracking(tileId, "updating_song_screen")
                        presenter.tilesDelegate.startTileRing(tileId)
                    }
                } else {
                    delegate.stopRingingTile(tileId)
                    presenter.view?.close()
                }
            }
            else -> {
                fragment.presenter.view?.close()
            }
        }
    }
}
