package com.pelsaza.brinotia.ui.intro

/**
 * The user actions the intro screen reports; the screen itself never navigates.
 */
sealed class ScanAndSecureIntroScreenEvent {
    object StartIntroScreen : ScanAndSecureIntroScreenEvent()
    object BackPress : ScanAndSecureIntroScreenEvent()
    object ScanQrCode : ScanAndSecureIntroScreenEvent()
    object ScanQrCodeFAQ : ScanAndSecureIntroScreenEvent()
    object ScanUnknownTiles : ScanAndSecureIntroScreenEvent()
    object ScanUnknownTileFAQ : ScanAndSecureIntroScreenEvent()
}
