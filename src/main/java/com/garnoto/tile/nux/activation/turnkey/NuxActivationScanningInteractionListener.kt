/*
 * Callbacks for the scanning step, extending TurnKeyNuxAfterScanningInteractionListener. They
 * report a product code, products found with their tile ids, compatible products, manual entry,
 * cancel, skip, back, help, close, and a device being scanned or added.
 */
package com.garnoto.tile.nux.activation.turnkey

interface NuxActivationScanningInteractionListener : TurnKeyNuxAfterScanningInteractionListener {

    fun onProductCode(productCode: String)

    fun onEnterManually()

    fun onProductsFound(productCode: String, tileIds: Array<String>)

    fun onScanCancelled()

    fun onCompatibleProducts(productIds: Array<String>)

    fun onSkip()

    fun onBackPressed()

    fun onHelp()

    fun onClose()

    fun onDeviceScanned(deviceId: String, product: String, isPlateCompatible: Boolean)

    fun onDeviceAdded(deviceName: String, screenContext: String, isLocalAdd: Boolean)
}
