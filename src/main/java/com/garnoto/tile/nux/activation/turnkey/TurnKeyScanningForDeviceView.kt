/*
 * TurnKeyScanningForDeviceFragment implements these calls, moving each onto the main thread and
 * ignoring it once the views are gone.
 */
package com.garnoto.tile.nux.activation.turnkey

/**
 * The scanning-for-device screen of the turnkey activation, as NuxActivationPresenter and its
 * posted tasks drive it.
 */
interface TurnKeyScanningForDeviceView {
    /**
     * Shows progress and hides retry.
     */
    fun showScanning()
    fun hideScanning()
    fun resumeScanning()
    fun resetScanning()
    /**
     * Hides progress and shows retry, like showEmptyState, but with different body text.
     */
    fun stopScanning()
    fun showEmptyState()
    fun showConnecting()
    fun hideProgress()
    fun showToast(resId: Int)
    fun showDialogMessage(resId: Int)
    fun showProductCode(productCode: String)
    fun showProductCodeError()
    fun showProductNotFound(productCode: String?)
    fun showDetectedProduct(productCode: String)
    /**
     * The fragment passes the second argument as the product code and wraps the first in an array.
     */
    fun showConfirmActivation(scannedProductPartNumber: String, snapshotProductPartNumber: String)
    fun showProductMismatch(currentProductPartNumber: String, switchingProductPartNumber: Array<String>)
    fun showActivationScreen(productCode: String?, displayName: String)
    fun showServerError()
    fun showImageError()
    fun showAddTileError()
    fun showAlreadyAssociated()
    /**
     * This and the next three do nothing in the fragment.
     */
    fun cancelPairingHandler()
    fun removeLeScanView()
    fun startInitTimer()
    fun stopPairingPhaseTimer()
}
