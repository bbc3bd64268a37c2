/*
 * Holds the state that the code-check listener reads when it moves on: the flow name and optional
 * email suffixes, next to an email field.
 */
package com.garnoto.tile.nux.emailconfirmation

import androidx.lifecycle.LifecycleObserver
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.utils.LocalizationUtils

class NuxEmailConfirmationPresenter2(
    private val accountManager: AccountDelegate,
    private val localizationUtils: LocalizationUtils
) : BaseMvpPresenter<NuxEmailConfirmationView2>(),
    LifecycleObserver {
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var flow: String
    private lateinit var email: String
    internal var emailSuffixes: Array<String>? = null
}
