package com.garnoto.tile.nux.activation.turnkey

/**
 * What the QR activation screen shows next (TurnKeyActivatingDeviceViewModel.command; the fragment
 * matches the objects by equality and the two data classes by type). NoOp means the view model
 * already set the command itself.
 */
sealed class QrViewCommand {
    object Initialized : QrViewCommand()
    object NoOp : QrViewCommand()
    object InvalidQrCode : QrViewCommand()
    object InvalidIdInQrCode : QrViewCommand()
    object ErrorProductCodeFetch : QrViewCommand()
    object ErrorAlreadyAssociated : QrViewCommand()
    object ErrorActivationFailed : QrViewCommand()
    object NetworkFailure : QrViewCommand()

    /** The scanned tag's product code and the product group code it belongs to. */
    data class ProductCodeMismatch(val productCode: String, val redirectUrl: String) : QrViewCommand()

    /** The activated tile and the scanned tag's product code. */
    data class Success(val tileId: String, val productCode: String) : QrViewCommand()
}
