/*
 * Renders a banner into the alert banner layout. onCreateView inflates the binding, then
 * onViewCreated fills in the icon, background colour and close button from the banner info,
 * applies the text and fades the card in. refreshBanner can be called again to reapply title, body
 * and action text, but it uses binding, so it must not run before onCreateView.
 */
package com.garnoto.tile.banners.subfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.databinding.AlertBannerBinding
import com.garnoto.tile.utils.ViewUtils
import com.pelsaza.utils.android.fadeIn

open class TileBannerFragment : AbsTileBannerFragment<BannerInfo>() {

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: AlertBannerBinding

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AlertBannerBinding.inflate(inflater, container, false)

        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true

        val iconId = bannerInfo.iconId
        // A null iconId leaves the image unset, and the next step hides the icon view.
        iconId?.let {
            binding.bannerIcon.setImageResource(it)
        }
        ViewUtils.setVisible(iconId != null, binding.bannerIcon)

        binding.btnCloseCircle.setOnClickListener(closeClickListener)
        binding.bannerBackground.setOnClickListener(bannerClickListener)

        // backgroundColorId is a colour resource resolved against the current context;
        // requireContext throws if the fragment is detached.
        val color = ContextCompat.getColor(requireContext(), bannerInfo.backgroundColorId)
        binding.bannerBackground.setCardBackgroundColor(color)

        // Non-dismissable banners hide the close button, so closeClickListener cannot be triggered
        // for them.
        ViewUtils.setVisible(bannerInfo.dismissable, binding.btnCloseCircle)
        refreshBanner()

        // The card fades in over 250 ms.
        binding.bannerBackground.fadeIn(250L)
    }

    fun refreshBanner() {
        // A literal title takes precedence over titleStringId.
        if (bannerInfo.title != null) {
            binding.bannerTitle.text = bannerInfo.title
        } else {
            binding.bannerTitle.setText(bannerInfo.titleStringId)
        }

        val bannerBodyId = bannerInfo.bodyStringId

        // a resource id of 0 means the banner has no body text
        if (bannerBodyId != 0) {
            binding.bannerBody.setText(bannerBodyId)
            binding.bannerBody.visibility = View.VISIBLE
        } else {
            binding.bannerBody.visibility = View.GONE
        }

        val actionButtonId = bannerInfo.actionStringId
        // As with the body, an id of 0 means no action button, and the action listener is attached
        // only when an action string exists.
        if (actionButtonId != 0) {
            binding.actionButton.setText(actionButtonId)
            binding.actionButton.setOnClickListener(actionClickListener)
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
        }
    }
}
