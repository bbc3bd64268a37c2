/*
 * Backs a contact-details screen. initialize copies the tile UUID and its overrides into uiState,
 * logs a reach event, and loads the stored contact info from UniversalContactApi.
 * onSaveAndContinue checks the entered email and phone number before sending an update. Both
 * network paths run in viewModelScope, turn setKeyboardVisible on and off around the call, and
 * turn an IOException into isDialogShown. An empty tileUuid selects the owner endpoints keyed by
 * the signed-in user's UUID, and a non-empty one selects the tile endpoints. initialize must run
 * first, because dcsContext is lateinit and is read by dcsAction, which onSaveAndContinue calls on
 * success.
 */
package com.pelsaza.tile_settings.viewmodels.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.data.sharedprefs.types.UniversalContactInfo
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.utils.launchers.WebLauncher
import com.pelsaza.tile_settings.api.contact.UniversalContactApi
import com.pelsaza.tile_settings.api.contact.UniversalContactResponse
import com.pelsaza.tile_settings.delegates.ContactTheOwnerManagerSettingsDelegate
import com.pelsaza.tile_settings.fragments.contact.UniversalContactScreenDcsContext
import com.pelsaza.tile_settings.screens.contact.UniversalContactScreenUIState
import com.pelsaza.utils.common.ValidationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UniversalContactScreenViewModel @Inject constructor(
    private val authenticationDelegate: AuthenticationDelegate,
    private val universalContactApi: UniversalContactApi,
    val webLauncher: WebLauncher,
    private val contactTheOwnerManagerDelegate: ContactTheOwnerManagerSettingsDelegate
) : ViewModel() {

    /**
     * Stays empty until initialize runs. Whether it is empty decides between the tile and owner
     * endpoints throughout.
     */
    private var tileUuid: String = ""
    val uiState: UniversalContactScreenUIState = UniversalContactScreenUIState()

    /**
     * Starts at Initialized. As a StateFlow it keeps only the latest command, and assigning a
     * value equal to the current one does not emit again.
     */
    val commandFlow =
        MutableStateFlow<UniversalContactViewCommand>(UniversalContactViewCommand.Initialized)
    val commands: StateFlow<UniversalContactViewCommand> = commandFlow.asStateFlow()


    /**
     * Assigned only in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dcsContext: UniversalContactScreenDcsContext

    // Discovery points are matched by their position in the enum
    fun dcsAction(action : String? = null) {
        // Position 5 is reported as OBJECT_DETAIL_SCREEN, and every other discovery point is
        // reported as itself.
        val discoveryPoint = when(dcsContext.discoveryPoint.ordinal) {
            5 -> UniversalContactScreenDcsContext.DcsDiscoveryPoint.OBJECT_DETAIL_SCREEN
            else -> dcsContext.discoveryPoint
        }
        // An explicit action wins. Otherwise positions 2 to 5 supply a default action name, and
        // any other position leaves the action out of the event. For example, dcsAction() at
        // position 3 logs action save_and_continue.
        val dcsAction : String? = action ?: when(dcsContext.discoveryPoint.ordinal) {
            2 -> "save"
            3 -> "save_and_continue"
            4 -> "update"
            5 -> "add_contact_info"
            else -> null
        }

        // Only SETTINGS uses the universal-info event name. Every other point, including the
        // remapped position 5, logs the add-contact event.
        val eventName = if (discoveryPoint == UniversalContactScreenDcsContext.DcsDiscoveryPoint.SETTINGS) {
            "DID_TAKE_ACTION_UNIVERSAL_CONTACT_INFO_SCREEN"
        } else {
            "DID_TAKE_ACTION_ADD_CONTACT_INFO_SCREEN"
        }
        val discoveryPointDcsName = discoveryPoint?.name?.lowercase()
        logEvent(eventName) {
            discoveryPointDcsName?.let {
                put("discovery_point", it)
            }
            dcsAction?.let { put("action", it) }
            if (tileUuid.isNotEmpty()) {
                put("tile_uuid", tileUuid)
            }
            // Only true when uiState is enabled and pendingText is non-empty. initialize enables
            // uiState only for a non-empty tileUuid.
            put("has_message", uiState.isEnabled() && uiState.pendingText.value.isNotEmpty())
        }
    }

    fun initialize(
        tileUuid: String,
        canGoBack: Boolean,
        titleOverride: String?,
        descriptionOverride: String?,
        buttonLabelOverride: String?,
        isoCountryCode: String,
        dcsContext: UniversalContactScreenDcsContext
    ) {
        this.tileUuid = tileUuid
        uiState.setEnabled(tileUuid.isNotEmpty())
        uiState.isError.value = canGoBack
        uiState.formattedNumber = titleOverride
        uiState.displayNumber = descriptionOverride
        uiState.rawNumber = buttonLabelOverride
        // The code is uppercased before lookup, so lowercase and uppercase codes resolve to the
        // same country. This value is also the fallback when the loaded info has no region code.
        uiState.previousCountry.value =
            uiState.countryForRegion(isoCountryCode.uppercase())

        this.dcsContext = dcsContext

        // Position 4 logs the universal-info reach event with no discovery point. Position 5 logs
        // the add-contact event with OBJECT_DETAIL_SCREEN, and any other position logs add-contact
        // with its own point.
        val (pageName, discoveryPointDcs) = when(dcsContext.discoveryPoint.ordinal) {
            4 -> "DID_REACH_UNIVERSAL_CONTACT_INFO_SCREEN" to null
            5 -> "DID_REACH_ADD_CONTACT_INFO_SCREEN" to UniversalContactScreenDcsContext.DcsDiscoveryPoint.OBJECT_DETAIL_SCREEN
            else -> "DID_REACH_ADD_CONTACT_INFO_SCREEN" to this.dcsContext.discoveryPoint
        }

        logEvent(pageName){
            discoveryPointDcs?.let {
                put("discovery_point", it.name.lowercase())
            }
            if (tileUuid.isNotEmpty()) {
                put("tile_uuid", tileUuid)
            }
        }

        viewModelScope.launch {
            try {
                uiState.setKeyboardVisible(true)
                // Without a tile UUID the owner's info is fetched, which requires a non-null
                // userUuid for the !! assertion.
                var response = if (tileUuid.isNotEmpty()) {
                    universalContactApi.getTileContactInfo(tileUuid)
                } else {
                    universalContactApi.getOwnerContactInfo(authenticationDelegate.userUuid!!)
                }
                // A tile with no stored result falls back to the owner's info, so uiState is still
                // filled from the account.
                if (tileUuid.isNotEmpty()
                    && response.responseData?.result == null) {
                    response = universalContactApi.getOwnerContactInfo(authenticationDelegate.userUuid!!)
                }

                // A failed response or a null result leaves the fields untouched, but
                // updateHasInput still runs afterwards.
                if (response.isSuccessful) {
                    response.responseData?.result?.let {
                        // A null email or phone becomes an empty string, while a null message
                        // keeps the current pendingText.
                        uiState.setNationalNumber(it.email ?: "")
                        uiState.setPhoneNumber(it.phone ?: "")
                        uiState.pendingText.value = it.message ?:  uiState.pendingText.value
                        uiState.selectedCountry.value = when {
                            // A null or blank regionCode falls back to the country set in
                            // initialize.
                            it.regionCode.isNullOrBlank() -> uiState.previousCountry.value
                            else -> uiState.countryForRegion(it.regionCode)
                        }
                    }
                }

                uiState.updateHasInput()
            } catch (ex: IOException) {
                uiState.isDialogShown.value = true
            } finally {
                // Runs after success, a failed response or an IOException alike.
                uiState.setKeyboardVisible(false)
            }
        }
    }

    fun onSaveAndContinue(ignoreChangingPhoneNumber : Boolean) {
        val nationalNumberText = uiState.getNationalNumberState().text
        val phoneNumberUtil: PhoneNumberUtil = uiState.phoneNumberUtil
        val isValidEmail = ValidationUtils.isValidEmail(nationalNumberText)
        val phoneText = uiState.getFormattedPhoneNumberState().text
        val regionCode = uiState.getSelectedCountry().regionCode

        // Text that cannot be parsed for the selected region yields null, which counts as an
        // invalid number below.
        val phoneNumber: Phonenumber.PhoneNumber? =
            try {
                phoneNumberUtil.parse(phoneText, regionCode)
            } catch (ignored: NumberParseException) {
                null
            }
        uiState.parsedNumber = phoneNumber
        val isValidNumber: Boolean =
            phoneNumber?.let {
                // Featured regions must be valid numbers; any other region also passes when the
                // number is possible.
                when (uiState.featuredRegionCodes.contains(regionCode)) {
                    true -> phoneNumberUtil.isValidNumber(it)
                    false ->
                        phoneNumberUtil.isValidNumber(it) ||
                                phoneNumberUtil.isPossibleNumber(it)
                }
            } ?: false
        // isValid is true when the email field has text that fails isValidEmail, and isFocused is
        // true when the phone field has text that fails the number check. An empty field sets
        // neither.
        uiState.isValid.value = (nationalNumberText.isNotEmpty() && !isValidEmail)
        uiState.isFocused.value = (phoneText.isNotEmpty() && !isValidNumber)

        // Nothing is sent while the email or the phone number is invalid
        if (uiState.isValid.value || uiState.isFocused.value) {
            return
        }

        // Only true when ignoreChangingPhoneNumber is false, hasInput is set and either stored
        // text differs from the current entry. For example, with hasInput true and the phone
        // edited, a call with false stops here, while a call with true goes on to save.
        uiState.isLoading.value = (!ignoreChangingPhoneNumber &&
                uiState.hasInput &&
                (uiState.nationalNumberText != nationalNumberText || uiState.phoneNumberText != phoneText))

        if (uiState.isLoading.value) {
            return
        }

        viewModelScope.launch {
            try {
                uiState.setKeyboardVisible(true)
                // The same formatted value is sent to the API and, after success, stored in
                // universalContactInfo.
                val formattedPhoneNumber =
                    uiState.formatPhoneNumber(uiState.getFormattedPhoneNumberState().text, true)
                // Only the tile update sends pendingText; the owner update has no message
                // argument.
                val response = if (tileUuid.isNotEmpty()) universalContactApi.updateTileContactInfo(
                    tileUuid,
                    uiState.getNationalNumberState().text,
                    formattedPhoneNumber,
                    uiState.getSelectedCountry().regionCode,
                    uiState.pendingText.value
                ) else universalContactApi.updateOwnerContactInfo(
                    authenticationDelegate.userUuid!!,
                    uiState.getNationalNumberState().text,
                    formattedPhoneNumber,
                    uiState.getSelectedCountry().regionCode
                )

                // On success a tile's contact setting is switched on, the account's
                // universalContactInfo is replaced, the action is logged and then GoToNextPage is
                // emitted. Any unsuccessful response emits FailedToUpdate instead.
                if (response.isSuccessful) {
                    if (tileUuid.isNotEmpty()) {
                        contactTheOwnerManagerDelegate.setContactEnabled(tileUuid, true)
                    }
                    authenticationDelegate.universalContactInfo =
                        UniversalContactInfo(
                            uiState.getNationalNumberState().text,
                            formattedPhoneNumber
                        )

                    // Called with no argument, so the action name comes from the discovery-point
                    // position.
                    dcsAction()
                    commandFlow.value = UniversalContactViewCommand.GoToNextPage
                } else {
                    commandFlow.value = UniversalContactViewCommand.FailedToUpdate
                }
            } catch (ex: IOException) {
                uiState.isDialogShown.value = true
            } finally {
                uiState.setKeyboardVisible(false)
            }
        }
    }
}
