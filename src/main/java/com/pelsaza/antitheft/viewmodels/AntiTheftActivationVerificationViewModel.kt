/*
 * Runs the verification step of anti-theft activation and publishes its progress through three
 * state flows. startBratavia starts verification, and the activity result returns through
 * receivedBrataviaResult, which hands it to handleBrataviaResult. On success, activation runs on
 * the app foreground scope. A user exit pops back to the agreement screen, and any error sets
 * Failed with a message.
 */
package com.pelsaza.antitheft.viewmodels

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.garnoto.tile.R
import com.pelsaza.antitheft.managers.AntiTheftManager
import com.pelsaza.antitheft.managers.BrataviaResult
import com.pelsaza.utils.coroutines.TileCoroutines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AntiTheftActivationVerificationViewModel(
    private val antiTheftManager: AntiTheftManager,
    private val tileCoroutines: TileCoroutines,
    private val appForegroundScope: CoroutineScope
) : ViewModel() {

    private val mutableVerificationState =
        MutableStateFlow<VerificationState>(VerificationState.FetchingToken)
    val verificationState = mutableVerificationState.asStateFlow()

    internal val mutableError = MutableStateFlow<Error>(Error.None)
    val error = mutableError.asStateFlow()

    private val mutableIsLoading = MutableStateFlow(true)
    val isLoading = mutableIsLoading.asStateFlow()

    internal var isCheckingAntiTheftMode = false
    private var antiTheftCheckJob: Job? = null

    /**
     * Called from receivedBrataviaResult on the IO dispatcher. For the error cases, a null message
     * becomes an empty string, so a BrataviaError without a message yields
     * Error.BrataviaError("").
     */
    suspend fun handleBrataviaResult(result: BrataviaResult, navController: NavController) {
        when (result) {
            is BrataviaResult.Success -> {
                checkAntiTheftMode()
            }
            is BrataviaResult.UserExit -> {
                // Navigation runs on the main dispatcher because receivedBrataviaResult calls this
                // from the IO dispatcher.
                withContext(tileCoroutines.getMainDispatcher()) {
                    // With inclusive = false, activationUserAgreement itself stays on the back
                    // stack and ends up on top.
                    navController.popBackStack(R.id.activationUserAgreement, false)
                }
            }
            is BrataviaResult.NoCameraPermission,
            is BrataviaResult.UnableToLaunchCamera,
            is BrataviaResult.BrataviaError,
            is BrataviaResult.UnknownError -> {
                mutableVerificationState.emit(VerificationState.Failed)
                mutableError.emit(Error.BrataviaError(result.message.orEmpty()))
            }
        }
    }

    /**
     * Stops loading and reports the token error; verificationState stays FetchingToken, as
     * startBratavia left it.
     */
    suspend fun handleFetchingTokenFailure() {
        mutableIsLoading.emit(false)
        mutableError.emit(Error.FetchTokenError)
    }

    /**
     * isCheckingAntiTheftMode is true only while activateAntiTheftMode(true) runs, and its Boolean
     * result becomes Success or Failed.
     */
    internal fun checkAntiTheftMode() {
        // Runs in appForegroundScope rather than viewModelScope, so activation is not tied to this
        // view model's scope. The job reference is released in onCleared.
        antiTheftCheckJob = appForegroundScope.launch(tileCoroutines.getIoDispatcher()) {
            isCheckingAntiTheftMode = true
            val result = antiTheftManager.activateAntiTheftMode(true)

            if (result) {
                mutableVerificationState.emit(VerificationState.Success)
            } else {
                mutableVerificationState.emit(VerificationState.Failed)
            }

            isCheckingAntiTheftMode = false
        }
    }

    /**
     * Maps the activity result to a BrataviaResult on the IO dispatcher, then handles it.
     */
    fun receivedBrataviaResult(navController: NavController, requestCode: Int, data: Intent?) {
        // Clearing the view model cancels this coroutine, but not an activation job it has already
        // started in appForegroundScope.
        viewModelScope.launch(tileCoroutines.getIoDispatcher()) {
            val brataviaResult = antiTheftManager.getBrataviaResult(requestCode, data)
            handleBrataviaResult(brataviaResult, navController)
        }
    }

    /**
     * Resets error, state and loading synchronously so the UI shows loading at once, then launches
     * on viewModelScope's main dispatcher. A true result moves to InProgress; false goes to
     * handleFetchingTokenFailure.
     */
    fun startBratavia(fragment: Fragment) {
        mutableError.value = Error.None
        mutableVerificationState.value = VerificationState.FetchingToken
        mutableIsLoading.value = true

        viewModelScope.launch {
            if (antiTheftManager.startBrataviaVerification(fragment)) {
                mutableVerificationState.value = VerificationState.InProgress
            } else {
                handleFetchingTokenFailure()
            }
        }
    }

    /**
     * Releases the reference to the activation job, which keeps running in appForegroundScope after
     * the view model is cleared.
     */
    override fun onCleared() {
        antiTheftCheckJob = null
        super.onCleared()
    }
}
