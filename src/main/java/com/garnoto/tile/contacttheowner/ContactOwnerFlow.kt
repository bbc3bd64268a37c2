/*
 * Two flow variants that ContactTheOwnerActivity.start serialises with toJson2 into intent extras.
 */
package com.garnoto.tile.contacttheowner

import androidx.annotation.Keep

@Keep
enum class ContactOwnerFlow {
    NWF_ON,
    NWF_OFF,
}
