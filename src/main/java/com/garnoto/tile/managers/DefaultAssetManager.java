/*
 * Builds Picasso image requests for product artwork. Images named in the product's portfolio
 * resources are preferred; bundled resources chosen by ViewUtils are the fallback. Each public
 * method asks hasAsset whether the product has that image, then loads it through PicassoDiskBacked
 * via createRequest, using the bundled image as placeholder. Otherwise, or when the load returns
 * null, the bundled image is loaded directly. Three methods return null instead of falling back,
 * and phone-type tiles skip portfolio art for default photo, background and activation images.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.mapwrappers.google.GoogleTileMarkerOptions;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.tables.MediaResource;
import com.garnoto.tile.tables.PortfolioResources;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.utils.MapUtils;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.utils.ViewUtils;

public class DefaultAssetManager implements DefaultAssetDelegate {

    public static final String TAG = DefaultAssetManager.class.getName();

    private final Context context;
    private final ProductArchetypeDelegate productArchetypeDelegate;
    private final PicassoDiskBacked picassoDiskBacked;

    public DefaultAssetManager(Context context,
                               ProductArchetypeDelegate productArchetypeDelegate,
                               PicassoDiskBacked picassoDiskBacked) {
        this.context = context;
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.picassoDiskBacked = picassoDiskBacked;
    }

    @Override
    public RequestCreator getBackgroundDetailRequest(String tileUuid,
                                                     String type,
                                                     String productId) {
        if (hasAsset(productId, DefaultAssetType.BACKGROUND_DETAIL_IMAGE) && !isPhone(type)) {
            return createRequest(productArchetypeDelegate.getProductById(productId).portfolio_resources.background_detail_image,
                    ViewUtils.getDefaultPhotoRes(tileUuid, type));
        }
        return null;
    }

    @Override
    public RequestCreator getUserAuthorizationRequest(String productId) {
        if (hasAsset(productId, DefaultAssetType.USER_AUTHORIZATION_IMAGE)) {
            return picassoDiskBacked.load(productArchetypeDelegate.getProductById(productId).portfolio_resources.user_authorization_image);
        }
        return null;
    }

    @Override
    public RequestCreator getDefaultPhotoRequest(String tileUuid,
                                                 String type,
                                                 String productId) {
        if (hasAsset(productId, DefaultAssetType.DEFAULT_PHOTO) && !isPhone(type)) {
            RequestCreator requestCreator = createRequest(productArchetypeDelegate.getProductById(productId).portfolio_resources.photo,
                    ViewUtils.getDefaultPhotoRes(tileUuid, type));

            if (requestCreator != null) {
                return requestCreator;
            }
        }
        return Picasso.with(context).load(ViewUtils.getDefaultPhotoRes(tileUuid, type));
    }

    @Override
    public void loadDefaultIcon(final GoogleTileMarkerOptions markerOptions,
                                String type,
                                String productId) {
        Picasso.with(context).load(ViewUtils.getDefaultIconRes(type)).into(markerOptions);
    }

    @Override
    public RequestCreator getActivationImageRequest(String type, String productId) {
        if (hasAsset(productId, DefaultAssetType.ACTIVATION_IMAGE) && !isPhone(type)) {
            RequestCreator requestCreator = createRequest(productArchetypeDelegate.getProductById(productId).portfolio_resources.activation_image,
                    ViewUtils.getActivationImageRes(type));

            if (requestCreator != null) {
                return requestCreator;
            }
        }

        return Picasso.with(context).load(ViewUtils.getActivationImageRes(type));
    }

    @Override
    public RequestCreator getActivationPhotoRequest(String productId) {
        if (hasAsset(productId, DefaultAssetType.ACTIVATION_PHOTO)) {
            return picassoDiskBacked.load(productArchetypeDelegate.getProductById(productId).portfolio_resources.activation_photo);
        }
        return null;
    }

    @Override
    public RequestCreator getRingtoneShadowRequest(String productId) {
        if (hasAsset(productId, DefaultAssetType.RINGTONE_SHADOW_IMAGE)) {
            RequestCreator requestCreator = createRequest(productArchetypeDelegate.getProductById(productId).portfolio_resources.ringtone_shadow_image,
                    ViewUtils.getRingtoneShadowRes(productId));

            if (requestCreator != null) {
                return requestCreator;
            }
        }

        return Picasso.with(context).load(ViewUtils.getRingtoneShadowRes(productId));
    }

    @Override
    public MapUtils.RingtoneSaveSuccessImagePreload getRingtoneSaveSuccessPreload(String productId) {
        MapUtils.RingtoneSaveSuccessImagePreload bitmapTarget = new MapUtils.RingtoneSaveSuccessImagePreload(context, productId);
        if (hasAsset(productId, DefaultAssetType.RINGTONE_SAVE_SUCCESS_IMAGE)) {
            RequestCreator requestCreator = createRequest(productArchetypeDelegate.getProductById(productId).portfolio_resources.ringtone_save_success_image,
                    ViewUtils.getRingtoneSaveSuccessRes(productId));

            if (requestCreator != null) {
                requestCreator.into(bitmapTarget);
                return bitmapTarget;
            }
        }

        Picasso.with(context).load(ViewUtils.getRingtoneSaveSuccessRes(productId)).into(bitmapTarget);
        return bitmapTarget;
    }

    private boolean isPhone(String type) {
        // Exact, case-sensitive match on PHONE.
        return "PHONE".equals(type);
    }

    /**
     * A null request from picassoDiskBacked is passed through so callers can fall back; a
     * placeholder is set only on a non-null request.
     */
    private RequestCreator createRequest(MediaResource mediaResource, int placeHolder) {
        RequestCreator requestCreator = picassoDiskBacked.load(mediaResource);

        if (requestCreator != null) {
            requestCreator.placeholder(placeHolder);
        }

        return requestCreator;
    }

    /**
     * Returns null when the delegate or the product is missing, which makes hasAsset false.
     */
    private PortfolioResources getPortfolioResources(String productId) {
        if (productArchetypeDelegate != null) {
            Product productInfo = productArchetypeDelegate.getProductById(productId);
            if (productInfo != null) {
                return productInfo.portfolio_resources;
            }
        }
        return null;
    }

    /**
     * Each asset type maps to a null check on the matching portfolio field; with no resources at
     * all the answer is false.
     */
    private boolean hasAsset(String productId, DefaultAssetType defaultAssetType) {
        PortfolioResources resources = getPortfolioResources(productId);
        if (resources == null) {
            return false;
        }

        switch (defaultAssetType) {
            case DEFAULT_PHOTO:
                return resources.photo != null;
            case ACTIVATION_IMAGE:
                return resources.activation_image != null;
            case ACTIVATION_PHOTO:
                return resources.activation_photo != null;
            case RINGTONE_SHADOW_IMAGE:
                return resources.ringtone_shadow_image != null;
            case RINGTONE_SAVE_SUCCESS_IMAGE:
                return resources.ringtone_save_success_image != null;
            case BACKGROUND_DETAIL_IMAGE:
                return resources.background_detail_image != null;
            case USER_AUTHORIZATION_IMAGE:
                return resources.user_authorization_image != null;
            case DEFAULT_ICON:
                return resources.icon != null;

        }
        return false;
    }

    /**
     * Picks which portfolio field hasAsset checks.
     */
    public enum DefaultAssetType {
        DEFAULT_PHOTO("Default Photo"),
        DEFAULT_ICON("Default Icon"),
        ACTIVATION_IMAGE("Activation Image"),
        ACTIVATION_PHOTO("Activation Photo"),
        RINGTONE_SHADOW_IMAGE("Ringtone Shadow Image"),
        RINGTONE_SAVE_SUCCESS_IMAGE("Ringtone Save Success Image"),
        BACKGROUND_DETAIL_IMAGE("Background Detail Image"),
        USER_AUTHORIZATION_IMAGE("User Authorization Image");

        private String name;

        DefaultAssetType(String name) {
            this.name = name;
        }

    }

}
