/*
 * Supplies the usage agreement screen with six fixed agreement items, a processing flag and a
 * one-shot dialog stream. Item texts are read from resources once, when the view model is built.
 * Two items also carry link text and a click action that calls the web launcher. Both state flows
 * are backed by internal mutable flows that are exposed read-only.
 */
package com.pelsaza.antitheft.viewmodels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.garnoto.tile.R
import com.pelsaza.antitheft.utils.AntiTheftWebLauncher
import com.pelsaza.core.permissions.AndroidSystemPermissionHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class AntiTheftActivationUsageAgreementViewModel(
    resources: Resources,
    val webLauncher: AntiTheftWebLauncher,
    val permissionHelper: AndroidSystemPermissionHelper
) : ViewModel() {

    /**
     * Items 1 and 4 pass the same localized link text twice: as the format argument of their
     * message and as linkText. Tapping the first opens the terms of service; tapping the fourth
     * calls openWebPage with a fixed key string.
     */
    internal val mutableUsageAgreementItems = MutableStateFlow(
        listOf(
            UsageAgreementItem(
                resources.getString(
                    R.string.anti_theft_activation_usage_agreement_1,
                    resources.getString(R.string.terms_of_service)
                ),
                linkText = resources.getString(R.string.terms_of_service),
                onLinkClick = { webLauncher.openTermsOfService() }
            ),
            UsageAgreementItem(resources.getString(R.string.anti_theft_activation_usage_agreement_2)),
            UsageAgreementItem(resources.getString(R.string.anti_theft_activation_usage_agreement_3)),
            UsageAgreementItem(
                resources.getString(
                    R.string.anti_theft_activation_usage_agreement_4,
                    resources.getString(R.string.privacy_policy)
                ),
                linkText = resources.getString(R.string.privacy_policy),
                onLinkClick = { webLauncher.openWebPage("antitheft_privacypolicy") }
            ),
            UsageAgreementItem(resources.getString(R.string.anti_theft_activation_usage_agreement_5)),
            UsageAgreementItem(resources.getString(R.string.anti_theft_activation_usage_agreement_6))
        )
    )
    val usageAgreementItems: StateFlow<List<UsageAgreementItem>> = mutableUsageAgreementItems.asStateFlow()

    /**
     * Starts false; only code with internal access can change it, since the public view is
     * read-only.
     */
    internal val mutableIsProcessing = MutableStateFlow(false)
    val isProcessing: StateFlow<Boolean> = mutableIsProcessing.asStateFlow()

    /**
     * Capacity 1 lets one dialog state be sent before any collector is waiting. receiveAsFlow
     * hands each sent state to a single collector, so a dialog is delivered once and not replayed.
     */
    val dialogStatesChannel = Channel<DialogStates>(1)
    val dialogStates: Flow<DialogStates> = dialogStatesChannel.receiveAsFlow()
}
