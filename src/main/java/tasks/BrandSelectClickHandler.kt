package tasks

import android.view.View
import com.garnoto.tile.nux.product.OnBrandItemClickListener

/**
 * Click handler for the buttons of the Tile row in the brand list. Kind 0 is the activate-label
 * button, 1 the Tile+ link and any other kind the shop-now button. With no listener a click does
 * nothing.
 */
class BrandSelectClickHandler(
    private val listener: OnBrandItemClickListener?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> listener?.onActivateLabelClicked()
            1 -> listener?.onLinkHaveATilePlusClicked()
            else -> listener?.onShopNowClicked()
        }
    }
}
