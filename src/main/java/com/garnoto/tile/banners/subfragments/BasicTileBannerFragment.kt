/*
 * Base fragment that draws one banner from its BannerInfo and forwards taps to its parent
 * fragment. onCreateView takes the parent as the interaction listener and inflates the shared
 * banner layout. onViewCreated then binds the colour, title, body and buttons from the BannerInfo.
 * onDestroyView clears the listener, so taps arriving after teardown do nothing. The three click
 * listeners look up the listener only when clicked, so they can be built once as fields and reused
 * across view recreations.
 */
package com.garnoto.tile.banners.subfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.garnoto.tile.R
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BasicBannerTileInteractionListener
import com.garnoto.tile.di.DaggerTileApplicationComponent
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.utils.ViewUtils
import com.pelsaza.utils.android.animateLayoutChanges
import kotlinx.android.synthetic.main.obj_details_banner.*

abstract class BasicTileBannerFragment(
    @JvmField val bannerInfo: BannerInfo
) : BaseFragment() {

    @JvmField
    var listener: BasicBannerTileInteractionListener? = null

    @JvmField
    val onCloseClickListener = View.OnClickListener {
        listener?.onBannerDismiss(bannerInfo)
    }

    @JvmField
    val onBackgroundClickListener = View.OnClickListener {
        listener?.onBannerInteraction(bannerInfo)
    }

    @JvmField
    val onActionClickListener = View.OnClickListener {
        listener?.onBannerAction(bannerInfo)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the handler from the enclosing activity component
        synchronousHandler = (getFragmentComponent() as DaggerTileApplicationComponent.ActivityComponentImpl.FragmentComponentImpl)
            .`this$1`.synchronousHandlerProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast is unchecked at compile time, so it throws if there is no parent fragment or if
        // the parent does not implement the listener interface.
        listener = parentFragment as BasicBannerTileInteractionListener
        return inflater.inflate(R.layout.obj_details_banner, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true
        btnCloseCircle.setOnClickListener(onCloseClickListener)
        bannerBackground.setOnClickListener(onBackgroundClickListener)
        bannerBackground.setBackgroundColor(ViewUtils.getColor(context, bannerInfo.backgroundColor))
        bannerTitle.setText(bannerInfo.title)
        bannerBody.setText(bannerInfo.body)
        ViewUtils.setVisibility(if (bannerInfo.showCloseButton) View.VISIBLE else View.GONE, btnCloseCircle)
        // An actionText of 0 means the banner has no action. For example, a banner with actionText
        // 0 shows the chevron, hides the action button and keeps the close button fully opaque.
        val hasAction = bannerInfo.actionText != 0
        btnChevron.isVisible = !hasAction
        actionButton.isVisible = hasAction
        if (hasAction) {
            actionButton.setText(bannerInfo.actionText)
            actionButton.setOnClickListener(onActionClickListener)
            // Dims the close button to half opacity when an action button sits beside it.
            btnCloseCircle.alpha = 0.5f
        }
        bannerRoot.animateLayoutChanges(250L)
    }
}
