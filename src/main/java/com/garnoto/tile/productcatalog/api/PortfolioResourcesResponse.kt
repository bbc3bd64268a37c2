/*
 * Holds the portfolio's images and instruction text as parsed from JSON by Gson, and exposes them
 * through the PortfolioResources interface. SerializedName maps the snake-case keys, while photo
 * and icon use their property names as keys. Every field is nullable, so an absent key leaves it
 * null. The instruction list comes from a parsed array through a computed property.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.PortfolioResources

/**
 * Keep stops the shrinker from removing or renaming these properties, which Gson finds by
 * reflection.
 */
@Keep
data class PortfolioResourcesResponse(

    @SerializedName("ringtone_shadow_image")
    override var ringtoneShadowImage: MediaResourceResponse?,

    @SerializedName("ringtone_save_success_image")
    override var ringtoneSaveSuccessImage: MediaResourceResponse?,

    override var photo: MediaResourceResponse?,

    override var icon: MediaResourceResponse?,

    @SerializedName("activation_image")
    override var activationImage: MediaResourceResponse?,

    @SerializedName("listed_icon")
    override var listedIcon: MediaResourceResponse?,

    @SerializedName("activation_photo")
    override var activationPhoto: MediaResourceResponse?,

    @SerializedName("background_detail_image")
    override var backgroundDetailImage: MediaResourceResponse?,

    @SerializedName("user_authorization_image")
    override var userAuthorizationImage: MediaResourceResponse?,

    @SerializedName("user_authorization_title")
    override var userAuthorizationTitle: String?,

    @SerializedName("user_authorization_instruction")
    var userAuthorizationInstructionArray: Array<String>?,

    @SerializedName("post_activation_pre_find_instruction")
    override var postActivationPreFindInstruction: String?,

    @SerializedName("post_activation_post_find_instruction")
    override var postActivationPostFindInstruction: String?,

    @SerializedName("full_product_photo")
    override var fullProductPhoto: MediaResourceResponse?,

    @SerializedName("post_activation_reverse_ring_photo")
    override val postActivationReverseRingPhoto: MediaResourceResponse?,

    @SerializedName("post_activation_reverse_ring_instruction")
    override val postActivationReverseRingInstruction: String?

) : PortfolioResources {

    // Each read copies the array into a new list: a missing array gives null, and an empty array
    // gives an empty list.
    override val userAuthorizationInstructions: List<String>?
        get() = userAuthorizationInstructionArray?.toList()
}
