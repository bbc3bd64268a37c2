/*
 * Declares asynchronous account operations. Every method returns Unit and reports its outcome only
 * through the TileCallback it is given. That callback is typed either with the shared TileResponse
 * or with a response class nested in one of the endpoint types.
 */
package com.garnoto.tile.api

import com.garnoto.tile.endpoints.GetUserStatusEndpoint
import com.garnoto.tile.endpoints.PutUserEmailEndpoint
import com.garnoto.tile.endpoints.PutUserInfoEndpoint
import com.garnoto.tile.endpoints.PutUserLocaleEndpoint
import com.garnoto.tile.endpoints.PutUserOpsResetPasswordEndpoint
import com.garnoto.tile.network.TileCallback
import com.garnoto.tile.network.TileResponse

import java.io.File

interface AccountApi {
    fun sendConfirmationEmail(
        email: String,
        callback: TileCallback<TileResponse>
    )

    fun sendConfirmationCode(
        email: String?,
        confirmationCode: String?,
        callback: TileCallback<TileResponse>
    )

    fun changeGiftRecipient(
        userUuid: String?,
        isAGift: Boolean,
        callback: TileCallback<TileResponse>
    )

    fun dismissThanks(
        notificationUuid: String?,
        tileUuid: String?,
        callback: TileCallback<TileResponse>
    )

    fun sayThanks(
        notificationUuid: String?,
        tileUuid: String?,
        clientUuid: String?,
        callback: TileCallback<TileResponse>
    )

    /**
     * Takes the old and new passwords as non-null plain strings alongside nullable hash forms, so
     * callers may pass null hashes but never null passwords.
     */
    fun changePassword(
        userUuid: String?,
        oldPassword: String,
        newPassword: String,
        oldPasswordHash: String?,
        newPasswordHash: String?,
        callback: TileCallback<TileResponse>
    )

    fun resetPassword(
        email: String,
        callback: TileCallback<PutUserOpsResetPasswordEndpoint.PutUserOpsResetPasswordResponse>
    )

    fun getUserStatus(
        userUuid: String?,
        callback: TileCallback<GetUserStatusEndpoint.GetUserStatusResponse>
    )

    fun changeWrongEmail(
        userUuid: String?,
        newEmail: String,
        callback: TileCallback<PutUserEmailEndpoint.PutUserEmailResponse>
    )

    /**
     * imageFile is nullable, so a profile edit can be sent without a picture; email may also be
     * null, while fullName is required.
     */
    fun editProfile(
        email: String?,
        fullName: String,
        imageFile: File?,
        callback: TileCallback<PutUserInfoEndpoint.PutUserInfoResponse>
    )

    /**
     * The callback is typed with the PutUserInfoResponse nested in PutUserLocaleEndpoint, which is
     * a different class from the same-named response in PutUserInfoEndpoint used by editProfile.
     */
    fun editUserLocale(
        userLocale: String,
        callback: TileCallback<PutUserLocaleEndpoint.PutUserInfoResponse>
    )
}
