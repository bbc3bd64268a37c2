/*
 * Sends the device's current language tag to the account on each app foreground, when a user is
 * signed in and the stored locale differs. On success it notifies every registered locale change
 * listener. An atomic flag keeps requests from overlapping.
 */
package com.garnoto.tile.managers

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.endpoints.PutUserLocaleEndpoint
import com.garnoto.tile.listeners.LocaleChangeListeners
import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.utils.callback
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import java.util.concurrent.atomic.AtomicBoolean

class LocaleManager(
    private val accountDelegate: AccountDelegate,
    private val localeChangeListeners: LocaleChangeListeners,
    persistenceManager: PersistenceDelegate,
    private val authenticationDelegate: AuthenticationDelegate
) : AppLifecycleObject {

    private val persistenceDelegate: PersistenceDelegate = persistenceManager
    /**
     * Set to true before the request is made and cleared in both callback branches, so it stays
     * true until one of them runs.
     */
    private val localeUpdateInProgress = AtomicBoolean(false)

    override fun onAppForeground() {

        // Do not run if the user is not authenticated
        if (authenticationDelegate.userUuid.isNullOrEmpty()) {
            return
        }

        val preferredLocale = persistenceDelegate.userLocale
        // A missing or blank stored locale always leads to an update; a stored tag equal to the
        // current one skips it.
        if (!preferredLocale.isNullOrBlank() && preferredLocale == LocalizationUtils.getCurrentLanguageTag()) {
            return
        }

        // Only the caller that switches the flag from false to true goes on; any other returns
        // while a request is pending.
        if (!localeUpdateInProgress.compareAndSet(false,true)) {
            return
        }

        val language = LocalizationUtils.getCurrentLanguageTag()

        // Both lambdas clear the flag; only the first, whose two arguments are ignored, notifies
        // the listeners.
        val callback = callback<PutUserLocaleEndpoint.PutUserInfoResponse>({ _, _ ->
            localeUpdateInProgress.set(false)
            for (listener in localeChangeListeners.getIterable()) {
                listener.onLocaleChanged()
            }
        },{
            localeUpdateInProgress.set(false)
        })
        accountDelegate.editUserLocale(language, callback)
    }

}
