/*
 * Backs the full name screen. saveName sets Loading, sends the name through the account delegate
 * and turns each listener callback into a FullNameStatus on one state flow. On success it also
 * navigates up with the given controller, so the screen closes only after the server accepted the
 * name.
 */
package com.pelsaza.tile_settings.viewmodels.accounts

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.garnoto.tile.responsibilities.AccountDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.network.GenericCallListener
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * The state of the full name screen.
 */
sealed class FullNameStatus {
    object None : FullNameStatus()
    object Loading : FullNameStatus()
    object Error : FullNameStatus()
    object NoInternetError : FullNameStatus()
}

/**
 * The stored profile of the signed-in user.
 */
class FullNameUserInfo(private val persistenceDelegate: PersistenceDelegate) {
    /**
     * Reads the stored name anew on each call rather than keeping a copy from construction; the
     * result is null when no name is stored.
     */
    fun fullName(): String? = persistenceDelegate.userProfileName
}

@HiltViewModel
class FullNameViewModel @Inject constructor(
    private val accountDelegate: AccountDelegate,
    persistenceDelegate: PersistenceDelegate
) : ViewModel() {

    val userInfo = FullNameUserInfo(persistenceDelegate)

    private val mutableStatus = MutableStateFlow<FullNameStatus>(FullNameStatus.None)
    val status: StateFlow<FullNameStatus> = mutableStatus.asStateFlow()

    /**
     * Saves the name and goes back once the server took it.
     */
    fun saveName(navController: NavController, fullName: String) {
        // The name is passed on as given; no trimming or emptiness check happens here.
        mutableStatus.value = FullNameStatus.Loading
        accountDelegate.editProfile(fullName, object : GenericCallListener {
            override fun onSuccess() {
                mutableStatus.value = FullNameStatus.None
                navController.navigateUp()
            }

            override fun onComplete() {
                // onComplete leads to the plain error state, which differs from the
                // NoInternetError state that onError sets.
                mutableStatus.value = FullNameStatus.Error
            }

            override fun onError() {
                mutableStatus.value = FullNameStatus.NoInternetError
            }
        })
    }
}
