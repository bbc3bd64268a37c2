package app.capture

import android.view.View
import com.garnoto.tile.nux.product.OnBrandItemClickListener
import com.garnoto.tile.nux.product.TileBrandListItem
import com.pelsaza.android.data.table.Brand

/**
 * Click handler shared by several lists. kind decides how target and payload are read:
 * 1: payload is the verification screen's (View) -> Boolean click callback, called with the view.
 * 17: target is the brand list's nullable OnBrandItemClickListener and payload the partner Brand.
 * 18: target is that listener and payload the TileBrandListItem; an item without a brand does
 * nothing.
 */
class ViewClickHandler(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as (View) -> Boolean).invoke(v)
            }
            17 -> (target as OnBrandItemClickListener?)?.onBrandClicked(payload as Brand)
            18 -> {
                val brand = (payload as TileBrandListItem).brand ?: return
                (target as OnBrandItemClickListener?)?.onBrandClicked(brand)
            }
        }
    }
}
