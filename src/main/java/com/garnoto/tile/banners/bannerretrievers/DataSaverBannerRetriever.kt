/*
 * Shows the data-saver banner whenever DataSaverUtils reports data saver on for the given context,
 * with a shared banner instance and fixed analytics labels.
 */
package com.garnoto.tile.banners.bannerretrievers

import android.annotation.SuppressLint
import android.content.Context
import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.utils.DataSaverUtils

class DataSaverBannerRetriever(
    private val context: Context,
    private val dataSaverUtils: DataSaverUtils
) : BannerRetriever {

    private val bannerInfo = BannerInfo.DataSaver.instance

    /**
     * With NewApi suppressed, lint does not check the API level that this call needs.
     */
    @SuppressLint("NewApi")
    override fun canShow(): Boolean {
        return dataSaverUtils.isDataSaverOn(context)
    }

    override fun getBannerInfo(): BannerInfo = bannerInfo

    override fun getDcsData() = BannerDcsData("datasaver_on", "datasaver_on")
}
