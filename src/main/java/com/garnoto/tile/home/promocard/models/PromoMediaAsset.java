/*
 * One media file of a promo card as Gson parses it, exposed through the app's
 * MediaAssetUrlHelper.MediaAsset interface so a helper can choose among assets by content type,
 * platform and density. toMediaAssetExtension wraps the same asset for the other helper's
 * extension type. isValid needs only a content type and a URL.
 */
package com.garnoto.tile.home.promocard.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garnoto.tile.helpers.MediaAssetUrlHelper;
import com.garnoto.tile.tables.MediaAsset;

@Keep
public class PromoMediaAsset implements MediaAssetUrlHelper.MediaAsset {

    /**
     * The platform must equal this string exactly, including case.
     */
    private static final String ANDROID = "ANDROID";

    @SerializedName("content_type")
    private String contentType;
    private String platform;
    private String url;
    private MediaAsset.Density density;

    @Override
    public boolean isImageType() {
        // A substring match, so any content type containing "image" counts; isValid rejects a null
        // content type, which this call depends on.
        return contentType.contains("image");
    }

    @Override
    public MediaAsset.Density getDensity() {
        return density;
    }

    @Override
    public boolean isAndroidPlatform() {
        return ANDROID.equals(platform);
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * The same asset for pelsaza's MediaAssetUrlHelper (getBestUrlToUse). Its density is the
     * pelsaza constant of the same name.
     */
    public com.pelsaza.android.data.table.MediaAssetUrlHelper.MediaAssetExtension toMediaAssetExtension() {
        final PromoMediaAsset asset = this;
        // The wrapper keeps a reference to this asset and reads from it on each call instead of
        // copying values.
        return new com.pelsaza.android.data.table.MediaAssetUrlHelper.MediaAssetExtension() {
            @Override
            public String getUrl() {
                return asset.getUrl();
            }

            @Override
            public com.pelsaza.android.data.table.MediaAsset.Density getDensity() {
                MediaAsset.Density density = asset.getDensity();
                // The density is carried over by enum constant name through Density.from; a null
                // density stays null.
                return density != null
                        ? com.pelsaza.android.data.table.MediaAsset.Density.from(density.name())
                        : null;
            }

            @Override
            public boolean isAndroidPlatform() {
                return asset.isAndroidPlatform();
            }

            @Override
            public boolean isImageType() {
                return asset.isImageType();
            }
        };
    }

    boolean isValid() {
        if (contentType == null || url == null) {
            return false;
        }
        return true;
    }
}
