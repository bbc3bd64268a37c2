package app.tilesmap

import com.garnoto.tile.listeners.TilesCommunityInfoListener
import com.garnoto.tile.tilesmap.TilesMapPresenter

class CommunityInfoListener(
    private val presenter: TilesMapPresenter
) : TilesCommunityInfoListener {

    /**
     * The info is shown only when the policies allow it for this community. The loaded info carries
     * no community id; the policies' community rule is their minimum tilers-around and tiles-found
     * counts (as MainActivity.showCommunityInfoIfNeeded applies it). Otherwise the click does nothing.
     */
    override fun onCommunityInfoClicked() {
        val tilesCommunityInfo = presenter.communityInfoManager.communityInfo ?: return
        val policies = presenter.appPoliciesDelegate
        if (policies.isFeatureEnabled(tilesCommunityInfo.numberOfTilers) ||
            policies.isFeatureAvailable(tilesCommunityInfo.tilesFound)
        ) {
            presenter.view.showCommunityInfo(tilesCommunityInfo)
        }
    }
}
