/*
 * Contract for choosing one URL, given an Android context, from a list of assets that each report
 * platform, density, image type and URL.
 */
package com.garnoto.tile.helpers;

import android.content.Context;

import java.util.List;

public interface MediaAssetUrlHelper {

    interface MediaAsset {

        boolean isAndroidPlatform();

        com.garnoto.tile.tables.MediaAsset.Density getDensity();

        boolean isImageType();

        String getUrl();
    }

    String selectAssetUrl(Context context, List<? extends MediaAsset> assetList);

}
