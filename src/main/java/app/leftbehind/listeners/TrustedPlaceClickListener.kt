/*
 * One click listener serves two screens, with type deciding how target is cast. Type 0 treats
 * target as the trusted place list fragment and forwards the click to its interaction listener's
 * onAddClicked. Every other type treats target as the configure adapter and calls
 * onTitleViewClicked on its listener cast to ConfigureTileToTrustedPlaceFragment.
 */
package app.leftbehind.listeners

import android.view.View
import com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTileToTrustedPlaceFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTileToTrustedPlaceAdapter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceListFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.TitleViewClickListener

/**
 * The target's class must match the type, since the cast happens only when the click arrives.
 */
public class TrustedPlaceClickListener(target: Any, type: Int) : View.OnClickListener {

    val type: Int = type
    val target: Any = target

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment: LeftYWithoutXTrustedPlaceListFragment =
                    target as LeftYWithoutXTrustedPlaceListFragment
                val listener: LeftYWithoutXTrustedPlaceListFragment.InteractionListener? =
                    fragment.interactionListener
                // With no interaction listener set, the add click is ignored.
                if (listener != null) {
                    listener.onAddClicked()
                }
            }
            else -> {
                val adapter: LeftYWithoutXConfigureTileToTrustedPlaceAdapter =
                    target as LeftYWithoutXConfigureTileToTrustedPlaceAdapter
                // Unlike type 0, this listener is cast without a null check.
                val titleListener: TitleViewClickListener? = adapter.listener
                (titleListener as ConfigureTileToTrustedPlaceFragment).onTitleViewClicked()
            }
        }
    }
}
