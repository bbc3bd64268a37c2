/*
 * Fragment that shows the gift-recipient banner from a view-binding layout. newInstance puts the
 * banner info in the arguments under arg_banner_info, and onCreateView inflates the layout.
 * onViewCreated then fills the icon and title from bannerInfo and wires the yes and no buttons to
 * the inherited action and close listeners.
 */
package com.garnoto.tile.banners.bannerretrievers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.subfragments.AbsTileBannerFragment
import com.garnoto.tile.databinding.BannerGiftRecipientBinding

class GiftRecipientBannerFragment : AbsTileBannerFragment<BannerInfo.GiftRecipient>() {
    private lateinit var binding: BannerGiftRecipientBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        // attachToParent is false because the fragment's container adds the returned root itself.
        binding = BannerGiftRecipientBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        // Marks the view as created for the inherited state before the views are filled.
        isViewCreated = true

        val info = bannerInfo

        // iconId must be non-null here, or the call throws.
        binding.bannerIcon.setImageResource(info.iconId!!)
        binding.bannerIcon.visibility = View.VISIBLE
        binding.btnYes.setOnClickListener(actionClickListener)
        binding.btnNo.setOnClickListener(closeClickListener)

        val titleStringId = bannerInfo.titleStringId
        binding.bannerTitle.setText(titleStringId)
    }

    companion object {
        fun newInstance(bannerInfo: BannerInfo.GiftRecipient): GiftRecipientBannerFragment {
            val fragment = GiftRecipientBannerFragment()
            fragment.arguments = bundleOf("arg_banner_info" to bannerInfo)
            return fragment
        }
    }
}
