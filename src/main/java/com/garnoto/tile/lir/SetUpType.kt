/*
 * Distinguishes partner from non-partner set-ups; the presenter reports Partner as
 * "partner_product".
 */
package com.garnoto.tile.lir

import androidx.annotation.Keep

@Keep
enum class SetUpType {
    Partner,
    NonPartner
}
