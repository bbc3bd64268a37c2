package com.pelsaza.tile_settings.viewmodels.accounts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garnoto.tile.R

/**
 * The title of an option row and the semantics tag its text carries.
 */
data class OptionInfo(
    @StringRes val titleRes: Int,
    val tag: String
)

/**
 * The rows of the manage account screen: the email row, then one option row per setting.
 */
sealed class AccountItems {

    /**
     * label holds the label string (value) and its view id (idRes). An unverified address leads to
     * verification instead of the change email screen.
     */
    data class Email(
        val label: ValuePair<Int>,
        val email: String,
        val pendingEmail: String? = null,
        val needsVerification: Boolean = false,
        val canBeClicked: Boolean = true,
        val isChevronVisible: Boolean = true
    ) : AccountItems()

    /**
     * status is the text shown at the row's end and statusIcon the drawable beside it; either may
     * be missing.
     */
    sealed class OptionItems(
        val info: OptionInfo,
        val status: ValuePair<String>? = null,
        val statusIcon: ValuePair<Int>? = null
    ) : AccountItems()

    class VerifyAccount : OptionItems(
        OptionInfo(R.string.verify_email, "verify_account"),
        statusIcon = ValuePair(R.id.status, R.drawable.ic_alert)
    )

    class FullName(fullName: String?) : OptionItems(
        OptionInfo(R.string.full_name, "full_name"),
        status = fullName?.let { ValuePair(R.id.txt_status, it) }
    )

    class Password(val hasPassword: Boolean) : OptionItems(
        OptionInfo(R.string.password, "password")
    )

    class ConnectedFacebook : OptionItems(
        OptionInfo(R.string.com_facebook_loginview_logged_in_using_facebook, "facebook")
    )

    class ContactInfo : OptionItems(
        OptionInfo(R.string.contact_info_option_name, "contact_info")
    )

    class Shipping(address: String?) : OptionItems(
        OptionInfo(R.string.shipping_address, "shipping_address"),
        status = address?.let { ValuePair(R.id.txt_status, it) }
    )
}
