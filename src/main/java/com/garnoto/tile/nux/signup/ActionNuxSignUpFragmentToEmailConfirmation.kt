/*
 * Describes one navigation step from the sign-up screen to email confirmation, carrying the email,
 * a fixed flow name and optional product group codes. getArguments packs these three values into a
 * Bundle under keys named after the fields. equals, hashCode and toString give value-style
 * behaviour over the same fields.
 */
package com.garnoto.tile.nux.signup

import android.os.Bundle

import androidx.navigation.NavDirections

import com.garnoto.tile.R

import java.util.Arrays

class ActionNuxSignUpFragmentToEmailConfirmation(
    val email: String,
    val productGroupCodes: Array<String>?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_nuxSignUpFragment_to_email_confirmation
    /**
     * Fixed for every instance, so it never tells two directions apart in equals, but it is still
     * sent in the arguments.
     */
    val flow: String = "sign_up"
    override fun getArguments(): Bundle = Bundle().apply {
            putString("email", this@ActionNuxSignUpFragmentToEmailConfirmation.email)
            putString("flow", this@ActionNuxSignUpFragmentToEmailConfirmation.flow)
            // A null productGroupCodes is stored as a null entry under its key.
            putStringArray(
                "productGroupCodes",
                this@ActionNuxSignUpFragmentToEmailConfirmation.productGroupCodes
            )
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionNuxSignUpFragmentToEmailConfirmation) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (flow != other.flow) {
            return false
        }
        // Arrays are compared by reference
        if (productGroupCodes != other.productGroupCodes) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + flow.hashCode()
        // Hashes array contents, with null giving 0, so two instances sharing one array reference
        // always hash alike.
        result = 31 * result + (productGroupCodes?.let { Arrays.hashCode(it) } ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionNuxSignUpFragmentToEmailConfirmation(email=" + email +
                ", flow=" + flow +
                ", productGroupCodes=" + Arrays.toString(productGroupCodes) + ")"
    }
}
