/*
 * Forwards a click on a custom ring-tone control to the fragment's song manager; actionId 0
 * resumes the song, 1 stops it, and any other id clears it.
 */
package app.peltedor.edit

import android.view.View
import com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment

class CustomTileSongClickListener(
    val fragment: CustomTileSongFragment,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(actionId){
            0 -> fragment.songManager.resumeSong()
            1 -> fragment.songManager.stopSong()
            else -> {
                // Only the clear branch hides the waiting spinner, and it does so before the song
                // is cleared.
                fragment.binding.progressBarWaitingForSong.visibility = View.GONE
                fragment.songManager.clearSong()
            }
        }
    }
}
