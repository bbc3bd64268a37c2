package com.garnoto.tile.nux.activation.turnkey

/**
 * The "verify your product" screen: the product's authorization title, instructions and image,
 * with the verification state that NuxActivationPresenter reports (VerifyDeviceView).
 */
interface TurnKeyVerifyProductView : VerifyDeviceView {
    fun setTitle(title: String)
    fun setBody(body: String)
    fun setImageUrl(url: String?)
    fun prepareForNextStep()
    fun showNextScreen(flow: String, productGroupCode: String)
    fun onFlowSelected(flow: String, productGroupCode: String?)
}
