/*
 * Six contact-the-owner screen modes. @Keep stops code shrinking from removing or renaming the
 * constants.
 */
package com.garnoto.tile.contacttheowner

import androidx.annotation.Keep

@Keep
enum class CTOMode {
    OWNER_CONTACT_FORM,
    PARTNER_OR_NO_CONTACT,
    TURN_OFF_NWF_WITH_CONTACT,
    TURN_OFF_NWF_WITHOUT_CONTACT,
    OFF_CONFIRM_WITH_CONTACT,
    OFF_CONFIRM_WITHOUT_CONTACT
}
