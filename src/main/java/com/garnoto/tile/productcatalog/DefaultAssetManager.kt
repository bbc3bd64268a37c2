/*
 * Builds image requests for product artwork, preferring media from the product catalog and falling
 * back to bundled drawables. Each getter asks hasAsset whether the product's portfolio has the
 * matching media field, then reads that field and hands it to loadRequester, which asks the image
 * backend for the media with a drawable as placeholder. If the media is missing, most getters
 * request the drawable itself, while getAssetImageRequesterForSize and getProductImageRequester
 * return null instead. Product code "DUTCH1" and tile type "PHONE" select between drawable
 * variants. Because hasAsset and the getter each call getProduct, every lookup queries the catalog
 * twice.
 */
package com.garnoto.tile.productcatalog

import com.garnoto.tile.R
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.utils.imageloader.CoilImageRequester
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.data.table.MediaResource
import com.pelsaza.productcatalog.ProductCatalog

class DefaultAssetManager(
    val productCatalog: ProductCatalog,
    val imageBackend: ImageBackend
) : DefaultAssetDelegate {

    override fun getAssetImageRequester(globalPartnerCode: String?): ImageRequester {
        // No tile type is resolved for this lookup.
        val tileType: String? = null
        val defaultImageResourceId = if ("PHONE" == tileType)
            R.drawable.generic_phone_icon
        else
            R.drawable.tile_details

        if (hasAsset(
                globalPartnerCode,
                DefaultAssetType.ACTIVATION_IMAGE
            ) && "PHONE" != tileType
        ) {
            val wrapper = productCatalog.getProduct(globalPartnerCode)
            var activationImage: MediaResource? = null
            if (wrapper != null) {
                val portfolio = wrapper.portfolio
                if (portfolio != null) {
                    activationImage = portfolio.activationImage
                }
            }
            // If loadRequester yields nothing, the method falls through to a plain request for the
            // default drawable.
            loadRequester(activationImage, defaultImageResourceId)?.let {
                return it
            }
        }

        return imageBackend.requestResource(defaultImageResourceId)
    }

    override fun getAssetIconRequester(productCode: String?): ImageRequester {
        // Only the exact code "DUTCH1" gets the slim icon; any other code, including null, gets
        // the other icon.
        val resourceId =
            if ("DUTCH1" == productCode){
                R.drawable.ic_slim_default
            } else{
                R.drawable.ic_quaid_default
            }


        if (hasAsset(
                productCode,
                DefaultAssetType.RINGTONE_SAVE_SUCCESS_IMAGE
            )
        ) {
            val wrapper = productCatalog.getProduct(productCode)
            var activationImage: MediaResource? = null
            if (wrapper != null) {
                val portfolio = wrapper.portfolio
                if (portfolio != null) {
                    activationImage = portfolio.ringtoneSaveSuccessImage
                }
            }

            val requester = loadRequester(activationImage, resourceId)
            if (requester != null){
                (requester as CoilImageRequester).placeholder(resourceId)
                return requester
            }
        }

        // The fallback shows the same drawable as both placeholder and content.
        val requester = imageBackend.requestResource(resourceId)
        requester.placeholder(resourceId)
        return requester
    }

    override fun getAssetResourceId(tileType: String?): Int {
        // Any tile type other than exactly "PHONE", including null, maps to the tile drawable.
        return if ("PHONE" == tileType){
            R.drawable.default_product_img_phone
        }else{
            R.drawable.default_product_img_tile
        }
    }

    override fun getTileImageRequester(productCode: String?): ImageRequester {
        val resourceId =
            if ("DUTCH1" == productCode){
                R.drawable.img_dutch_ringtone
            } else{
                R.drawable.img_quaid_app_ringtone
            }


        if (hasAsset(
                productCode,
                DefaultAssetType.RINGTONE_SHADOW_IMAGE
            )
        ) {
            val wrapper = productCatalog.getProduct(productCode)
            var activationImage: MediaResource? = null
            if (wrapper != null) {
                val portfolio = wrapper.portfolio
                if (portfolio != null) {
                    activationImage = portfolio.ringtoneShadowImage
                }
            }

            loadRequester(activationImage, resourceId)?.let {
                return it
            }
        }

        return imageBackend.requestResource(resourceId)
    }

    /**
     * This method has no drawable fallback: it returns null when the product has no background
     * detail image or the tile type is "PHONE".
     */
    override fun getAssetImageRequesterForSize(
        tileType: String?,
        globalPartnerCode: String?
    ): ImageRequester? {
        if (hasAsset(
                globalPartnerCode,
                DefaultAssetType.BACKGROUND_DETAIL_IMAGE
            ) && "PHONE" != tileType
        ) {
            val wrapper = productCatalog.getProduct(globalPartnerCode)
            var activationImage: MediaResource? = null
            if (wrapper != null) {
                val portfolio = wrapper.portfolio
                if (portfolio != null) {
                    activationImage = portfolio.backgroundDetailImage
                }
            }
           // Passing -1 tells loadRequester to set no placeholder.
           return loadRequester(activationImage, -1)
        }
        return null
    }

    override fun getAssetImageRequesterWithTint(
        tileType: String?,
        globalPartnerCode: String?
    ): ImageRequester {
        if (hasAsset(
                globalPartnerCode,
                DefaultAssetType.DEFAULT_PHOTO
            ) && "PHONE" != tileType
        ) {
            val wrapper = productCatalog.getProduct(globalPartnerCode)
            var activationImage: MediaResource? = null
            if (wrapper != null) {
                val portfolio = wrapper.portfolio
                if (portfolio != null) {
                    activationImage = portfolio.photo
                }
            }
            // The same tile-type drawable serves as placeholder here and as the fallback below.
            loadRequester(activationImage, getAssetResourceId(tileType))?.let {
                return it
            }
        }
        return imageBackend.requestResource(getAssetResourceId(tileType))
    }

    /**
     * Returns a media request with no placeholder, or null when the product, its portfolio or its
     * activation photo is missing.
     */
    override fun getProductImageRequester(globalPartnerCode: String?): ImageRequester? {
        val wrapper =
            productCatalog.getProduct(globalPartnerCode)
        if (wrapper != null) {
            val portfolio = wrapper.portfolio
            if (portfolio != null) {
                val image = portfolio.activationPhoto
                if (image != null && hasAsset(
                        globalPartnerCode,
                        DefaultAssetType.ACTIVATION_PHOTO
                    )
                ) {
                    return imageBackend.requestMedia(image)
                }
            }
        }

        return null
    }

    /**
     * Returns null when the media is null, which lets callers fall back. A resourceId of -1 means
     * no placeholder is set.
     */
    fun loadRequester(
        mediaResource: MediaResource?,
        resourceId: Int
    ): ImageRequester? {
        val requester = mediaResource?.let { imageBackend.requestMedia(it) }
        if (requester != null && resourceId != -1) {
            requester.placeholder(resourceId)
        }
        return requester
    }

    /**
     * Returns false when the catalog has no product or the product has no portfolio. The when
     * covers every enum constant, so adding a constant will not compile until this method gets a
     * branch for it.
     */
    fun hasAsset(
        globalPartnerCode: String?,
        assetType: DefaultAssetType
    ): Boolean {
        val wrapper =
            productCatalog.getProduct(globalPartnerCode)
        val portfolio = wrapper?.portfolio ?: return false

        return when (assetType) {
            DefaultAssetType.DEFAULT_PHOTO -> portfolio.photo != null
            DefaultAssetType.ACTIVATION_IMAGE -> portfolio.activationImage != null
            DefaultAssetType.ACTIVATION_PHOTO -> portfolio.activationPhoto != null
            DefaultAssetType.RINGTONE_SHADOW_IMAGE -> portfolio.ringtoneShadowImage != null
            DefaultAssetType.RINGTONE_SAVE_SUCCESS_IMAGE -> portfolio.ringtoneSaveSuccessImage != null
            DefaultAssetType.BACKGROUND_DETAIL_IMAGE -> portfolio.backgroundDetailImage != null
        }
    }

    /**
     * Each constant corresponds to exactly one nullable portfolio field checked in hasAsset.
     */
    enum class DefaultAssetType {
        DEFAULT_PHOTO, ACTIVATION_IMAGE, ACTIVATION_PHOTO, RINGTONE_SHADOW_IMAGE, RINGTONE_SAVE_SUCCESS_IMAGE, BACKGROUND_DETAIL_IMAGE
    }
}
