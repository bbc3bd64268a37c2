package com.garnoto.tile.premium.protect

import com.garnoto.tile.premium.legal.LegalView

/**
 * The premium protect legal screen: the common legal view plus the web payment screen that a web
 * payment provider gets instead of in-app billing.
 */
interface PremiumProtectLegalView : LegalView {
    fun showWebPayment()
}
