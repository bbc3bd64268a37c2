package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.R
import com.garnoto.tile.banners.BannerInfo

/**
 * Replace-battery banner with the standard body text on the alert colour; each fragment instance
 * builds its own BannerInfo.
 */
class ReplaceBatteryBannerFragmentAlert : BasicTileBannerFragment(
    BannerInfo.ReplaceBattery(
        R.string.obj_details_banner_replace_battery_body,
        R.color.obj_details_banner_alert
    )
)
