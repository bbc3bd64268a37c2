/*
 * Hosts a renewal-tiles banner and acts as the view for its presenter. Creating the view attaches
 * the presenter with this fragment's lifecycle, hands it the banner's input data and registers it
 * with the renewal observer, then inflates and binds the layout. onViewCreated wires the
 * presenter's four click listeners to the two period buttons, the close image and the root. The
 * presenter's updates then call back into the view methods below, and onDestroyView detaches it
 * again.
 */
package com.garnoto.tile.banners.bannerretrievers.tilerenewalbanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.garnoto.tile.R
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.databinding.RenewTilesLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TileRenewalBannerFragment :
    BaseTileBannerFragment<BannerInfo.RenewalTile>(),
    TileRenewalBannerView {

    @Inject
    lateinit var presenter: TileRenewalBannerPresenter

    /**
     * Set in onCreateView; every view method reads it, so the presenter must not call them before
     * the layout is bound.
     */
    lateinit var binding: RenewTilesLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        presenter.apply {
            attach(this@TileRenewalBannerFragment, this@TileRenewalBannerFragment.lifecycle)
            info = inputData
            observer.registerListener(this)
        }

        // Not attached to the container, because the fragment host adds the returned view itself;
        // the cast fails if the layout's root is not a RelativeLayout.
        val layout = inflater.inflate(
            R.layout.renew_tiles_layout,
            container,
            false
        ) as RelativeLayout
        binding = RenewTilesLayoutBinding.bind(layout)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters the presenter from the observer and clears its banner info, balancing the
        // registration made in onCreateView.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true
        presenter.apply {
            binding.btnOneDay.setOnClickListener(oneDayClickListener)
            binding.btnThirtyDays.setOnClickListener(thirtyDaysClickListener)
            binding.imgCloseBanner.setOnClickListener(closeClickListener)
            binding.root.setOnClickListener(dismissClickListener)
        }
    }

    override fun onRetileClicked(view: View) {
        retileListener.onClick(view)
    }

    override fun onDismissClicked(view: View) {
        dismissListener.onClick(view)
    }

    override fun updateDismissVisibility() {
        // INVISIBLE rather than GONE, so the hidden panel still takes up its space in the layout.
        if (presenter.dismissVisible) {
            binding.linearRenewalDismiss.visibility = View.VISIBLE
            binding.relativeBanner.visibility = View.INVISIBLE
        } else {
            binding.linearRenewalDismiss.visibility = View.INVISIBLE
            binding.relativeBanner.visibility = View.VISIBLE
        }
    }

    override fun showRenewalMessage(
        message: String,
        tileCount: Int
    ) {
        with(binding) {
            // The count is hidden when it is 0, which a one-day warning passes.
            txtTileCountNumber.visibility = if (tileCount == 0) View.GONE else View.VISIBLE
            txtTileCountNumber.text = tileCount.toString()
            txtBanner.text = message
        }
    }

    override fun setBannerBackgroundColor(colorRes: Int) {
        with(binding.root as ViewGroup) {
            setBackgroundResource(colorRes)
        }
    }
}
