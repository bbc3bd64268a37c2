package app.tilesmap

import com.garnoto.tile.listeners.TilesCommunityInfoListener
import com.garnoto.tile.tilesmap.TilesMapPresenter

class CommunityInfoListener(
    private val presenter: TilesMapPresenter
) : TilesCommunityInfoListener {

    /**
     * The info is shown only when the policies allow it for this community id. Otherwise the click
     * does nothing.
     */
    override fun onCommunityInfoClicked() {
        val tilesCommunityInfo = presenter.communityInfoManager.tilesCommunityInfo
        val communityId = tilesCommunityInfo.communityId
        if (presenter.appPoliciesDelegate.shouldShowCommunityInfo(communityId)) {
            presenter.view.showCommunityInfo(tilesCommunityInfo)
        }
    }
}
