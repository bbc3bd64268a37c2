package com.pelsaza.antitheft.managers

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bratavia.berbixverify.activities.BrataviaActivity
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.antitheft.api.AntiTheftApi

/**
 * Reads and switches anti-theft mode for the signed-in user, and runs the identity verification
 * that activation needs: the verification token comes from the server and BrataviaActivity runs
 * the flow, whose activity result is mapped to a [BrataviaResult]. The last status the server
 * reported is kept in memory.
 */
class AntiTheftManager(
    private val antiTheftApi: AntiTheftApi,
    private val authenticationDelegate: AuthenticationDelegate
) {

    @Volatile
    private var cachedStatus: Boolean? = null

    /**
     * Whether anti-theft mode is on. The kept status answers unless [isSkipCache] is true or none
     * is kept yet; then the server is asked. False with no signed-in user or on a failed call.
     */
    suspend fun isAntiTheftModeEnabled(isSkipCache: Boolean): Boolean {
        if (!isSkipCache) {
            cachedStatus?.let { return it }
        }
        val userUuid = authenticationDelegate.userUuid?.ifEmpty { null } ?: return false
        val response = antiTheftApi.getAntiTheftStatus(userUuid)
        if (!response.isSuccessful) return false
        val enabled = response.responseData?.result?.isEnabled == true
        cachedStatus = enabled
        return enabled
    }

    /**
     * True when the server accepted the change; false with no signed-in user or on a failed call
     * (enabling fails until the user is verified).
     */
    suspend fun setAntiTheftModeEnabled(enable: Boolean): Boolean {
        val userUuid = authenticationDelegate.userUuid?.ifEmpty { null } ?: return false
        val response = antiTheftApi.toggleAntiTheftMode(userUuid, enable)
        if (response.isSuccessful) {
            cachedStatus = response.responseData?.result?.isEnabled ?: enable
        }
        return response.isSuccessful
    }

    /**
     * Switches the mode on once verification has succeeded.
     */
    suspend fun activateAntiTheftMode(enable: Boolean): Boolean = setAntiTheftModeEnabled(enable)

    /**
     * Fetches the verification token and starts BrataviaActivity from [fragment] for a result
     * with [BRATAVIA_REQUEST_CODE]. False when no token could be fetched.
     */
    suspend fun startBrataviaVerification(fragment: Fragment): Boolean {
        val userUuid = authenticationDelegate.userUuid?.ifEmpty { null } ?: return false
        val response = antiTheftApi.getVerificationData(userUuid)
        val clientToken = response.responseData?.result?.clientToken
        if (!response.isSuccessful || clientToken.isNullOrEmpty()) {
            return false
        }
        val intent = Intent(fragment.requireContext(), BrataviaActivity::class.java)
            .putExtra(BrataviaActivity.EXTRA_CLIENT_TOKEN, clientToken)
        fragment.startActivityForResult(intent, BRATAVIA_REQUEST_CODE)
        return true
    }

    /**
     * Maps BrataviaActivity's result code: OK is a success, cancelled is the user leaving the
     * flow, RESULT_ERROR carries the error text.
     */
    fun getBrataviaResult(resultCode: Int, data: Intent?): BrataviaResult {
        return when (resultCode) {
            Activity.RESULT_OK -> BrataviaResult.Success
            Activity.RESULT_CANCELED -> BrataviaResult.UserExit
            BrataviaActivity.RESULT_ERROR ->
                BrataviaResult.BrataviaError(data?.getStringExtra(BrataviaActivity.EXTRA_ERROR))
            else -> BrataviaResult.UnknownError(data?.getStringExtra(BrataviaActivity.EXTRA_ERROR))
        }
    }

    companion object {
        const val BRATAVIA_REQUEST_CODE = 1001
    }
}
