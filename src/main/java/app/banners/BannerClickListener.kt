/*
 * Forwards a view click to the fragment's banner listener, choosing a dismiss, interaction or
 * action callback by kind.
 */
package app.banners

import android.view.View
import com.garnoto.tile.banners.subfragments.AbsTileBannerFragment

class BannerClickListener(
    val fragment: AbsTileBannerFragment,
    val kind: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        // Kind 0 dismisses, 1 interacts and any other value acts; nothing happens when
        // bannerListener is null.
        when (kind) {
            0 -> fragment.bannerListener?.onBannerDismiss(fragment.getBannerInfo())
            1 -> fragment.bannerListener?.onBannerInteraction(fragment.getBannerInfo())
            else -> fragment.bannerListener?.onBannerAction(fragment.getBannerInfo())
        }
    }

}
