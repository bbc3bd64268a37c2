/*
 * Groups the media and text assets used for a product or product group: activation, detail, icon
 * and ringtone images, user-authorization content and post-activation instructions. Every member
 * is nullable, and ProductGroup substitutes default text when an instruction is missing or empty.
 */
package com.pelsaza.android.data.table

interface PortfolioResources {
    val activationImage: MediaResource?
    val photo: MediaResource?
    val fullProductPhoto: MediaResource?
    val activationPhoto: MediaResource?
    val icon: MediaResource?
    val listedIcon: MediaResource?
    val backgroundDetailImage: MediaResource?
    val ringtoneSaveSuccessImage: MediaResource?
    val postActivationReverseRingPhoto: MediaResource?
    val ringtoneShadowImage: MediaResource?
    val userAuthorizationTitle: String?
    val userAuthorizationInstructions: List<String>?
    val userAuthorizationImage: MediaResource?
    val postActivationPreFindInstruction: String?
    val postActivationReverseRingInstruction: String?
    val postActivationPostFindInstruction: String?
}
