package app.tilesmap

import com.garnoto.tile.listeners.TilesCommunityInfoListener
import com.garnoto.tile.tilesmap.TilesMapPresenter

class CommunityInfoListener(
    private val presenter: TilesMapPresenter
) : TilesCommunityInfoListener {

    /**
     * The loaded info carries no community id and the policies hold no community rule, so the info
     * is shown whenever it has been loaded. Otherwise the click does nothing.
     */
    override fun onCommunityInfoClicked() {
        val tilesCommunityInfo = presenter.communityInfoManager.communityInfo ?: return
        presenter.view.showCommunityInfo(tilesCommunityInfo)
    }
}
