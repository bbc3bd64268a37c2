/*
 * Callbacks for closing the QR step or delivering a scanned code with its screen context.
 */
package com.garnoto.tile.nux.activation.turnkey

interface NuxActivationScanningQrInteractionListener {
    fun onQrClosed()
    fun onQrCodeScanned(qrCode: String, screenContext: String)
}
