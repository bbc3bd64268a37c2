/*
 * start must run first: it stores the entry screen, the progress flag and the node id before bind,
 * and onCreate reads source for its event. The chosen country, its area list, the chosen area and
 * the postal label are shared state. selectCountry resets all four together, the index callbacks
 * pick from the lists it loaded, and onActionSave reads them to decide which fields are required.
 * Verification and submit run as a Single that is observed on the main thread and tied to
 * viewDisposables.
 */
package com.garnoto.tile.batteryoptin

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.garnoto.tile.R
import com.garnoto.tile.premium.postpremium.EntryScreen
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.core.shipping.address.AdministrativeArea
import com.pelsaza.core.shipping.address.AdministrativeAreaType
import com.pelsaza.core.shipping.address.CountryData
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider
import com.pelsaza.core.shipping.address.ShippingAddressVerifier.VerificationStatus
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Drives the shipping-address form: the countries and their areas come from the app's country
 * list, a saved address fills the form, and save checks the required fields, verifies the address
 * (unless the user chose to go on with an unverified one) and submits it through
 * ShippingAddressOptInManager. Save, skip or back then leave the form: to all set in the
 * post-premium steps (activation, welcome screen), back to where it was opened otherwise.
 */
class ShippingAddressOptInPresenter(
    context: Context,
    private val optInManager: ShippingAddressOptInManager,
    private val tileSchedulers: TileSchedulers,
    private val subscriptionDelegate: SubscriptionDelegate
) : BaseLifecyclePresenter<ShippingAddressOptInView>() {

    /**
     * Countries and their areas are read from the app's assets; the order of the country list is
     * also the index that onActionCountryUpdate receives.
     */
    private val countriesDataProvider = ShippingAddressCountriesDataProvider(context.assets, tileSchedulers)

    lateinit var source: EntryScreen
    private var showProgressBar = false
    /**
     * Passed back unchanged to the entry screen when the form is left.
     */
    private var nodeId: String? = null

    /**
     * Stays null until a country is selected; a save then flags COUNTRY.
     */
    private var country: CountryData? = null
    /**
     * An empty list means the area field is not required on save.
     */
    private var administrativeAreas: List<AdministrativeArea> = emptyList()
    /**
     * Cleared on every country change, which is why a loaded address's area is looked up only
     * after its country has been selected.
     */
    private var administrativeArea: AdministrativeArea? = null
    /**
     * The default keeps the postal code required: a save before any country is picked also flags
     * POSTAL_CODE when it is blank.
     */
    private var postalCodeLabel = PostalCodeLabel.POSTAL_CODE

    fun start(
        lifecycle: Lifecycle,
        view: ShippingAddressOptInView,
        source: EntryScreen,
        showProgressBar: Boolean,
        nodeId: String?
    ) {
        this.source = source
        this.showProgressBar = showProgressBar
        this.nodeId = nodeId
        // The fields are assigned before bind so that they are in place for onCreate, which reads
        // source.
        bind(view, lifecycle)
    }

    override fun onCreate() {
        view?.showTitle(R.string.shipping_address)
        if (showProgressBar) {
            view?.hideProgress()
        }
        logEvent("DID_REACH_SHIPPING_ADDRESS_SCREEN") {
            bundle.put("tier", subscriptionDelegate.getSubscription().tier.dcsName)
            bundle.put("discovery_point", source.dcsDiscoveryPoint)
        }
        // A saved address fills the form; without one (or offline) the form stays empty.
        optInManager.getShippingAddressInfo(useCache = true)
            .observeOn(tileSchedulers.mainThread())
            .subscribeBy(onError = {}, onSuccess = { info ->
                countriesDataProvider.countries.find { it.code == info.countryCode }?.let { selectCountry(it) }
                administrativeArea = administrativeAreas.find { it.code == info.administrativeAreaCode }
                view?.showAddress(info)
            })
            .addTo(viewDisposables)
    }

    /**
     * Countries reuse the area picker as code and name pairs, in provider order, so a picked index
     * maps straight back to countries.
     */
    fun showCountryDropDown() {
        view?.showAdministrativeAreas(ArrayList(countriesDataProvider.countries.map { AdministrativeArea(it.code, it.name) }))
    }

    fun onActionCountryUpdate(index: Int, firstName: String, lastName: String, addressLine1: String, addressLine2: String) {
        // Selecting a country drops any chosen area and relabels the form.
        selectCountry(countriesDataProvider.countries[index])
    }

    private fun selectCountry(countryData: CountryData) {
        country = countryData
        val areas = countriesDataProvider.getAdministrativeAreas(countryData.code)
        administrativeAreas = areas.administrativeAreas
        administrativeArea = null
        // Any area type other than province, region or county is labelled as a state.
        val stateLabel = when (areas.type) {
            AdministrativeAreaType.PROVINCE -> StateLabel.PROVINCE
            AdministrativeAreaType.REGION -> StateLabel.REGION
            AdministrativeAreaType.COUNTY -> StateLabel.COUNTY
            else -> StateLabel.STATE
        }
        // The null check comes first, so a country without a zip format gets NONE even when its
        // code is "US". Otherwise "US" gets ZIP and every other country gets POSTAL_CODE.
        postalCodeLabel = when {
            countryData.zipFormat == null -> PostalCodeLabel.NONE
            countryData.code == "US" -> PostalCodeLabel.ZIP
            else -> PostalCodeLabel.POSTAL_CODE
        }
        view?.showAddressLabels(stateLabel, ArrayList(administrativeAreas), postalCodeLabel)
    }

    fun onActionAdministrativeAreaUpdate(index: Int) {
        // The index points into the current country's areas, the same list that showAddressLabels
        // was given.
        administrativeArea = administrativeAreas[index]
    }

    fun showPostalCodeHint() {
        view?.showPostalCodeHint()
    }

    fun launchPrivacyPolicy() {
        view?.launchPrivacyPolicy()
    }

    fun onActionMissingCountry() {
        view?.showSkipped()
    }

    fun onActionMissCountryDialogClose() {
        // Closing the missing-country dialog leaves the form with no address added.
        leave(false)
    }

    fun onActionSkip() {
        view?.showCancelled()
    }

    /** The skip dialog's yes: the form is left without an address. */
    fun onActionSkipCancel() {
        leave(false)
    }

    /** The skip dialog's cancel: the user stays on the form. */
    fun onActionSkipContinue() {
    }

    fun onActionBack() {
        // Back leaves the form as if no address were added.
        leave(false)
    }

    fun onActionAddressVerifyFail(action: String) {
        // Only records which option the user took on the verification-failure prompt; the form
        // state does not change.
        logEvent("DID_TAKE_ACTION_SHIPPING_ADDRESS_VERIFICATION_FAIL") {
            bundle.put("action", action)
            bundle.put("discovery_point", source.dcsDiscoveryPoint)
        }
    }

    fun onActionSave(
        firstName: String,
        lastName: String,
        addressLine1: String,
        addressLine2: String,
        countryName: String,
        city: String,
        postalCode: String,
        administrativeAreaName: String,
        skipVerify: Boolean
    ) {
        // Errors of an earlier save are cleared first; each missing field is marked.
        view?.showSaveSuccess()
        // Each check yields its field or null, and listOfNotNull keeps the failing ones in form
        // order. For example, a blank city, plus a country that has areas but none picked, gives
        // [CITY, ADMINISTRATIVE_AREA].
        val missing = listOfNotNull(
            ErrorField.FIRST_NAME.takeIf { firstName.isBlank() },
            ErrorField.LAST_NAME.takeIf { lastName.isBlank() },
            ErrorField.ADDRESS.takeIf { addressLine1.isBlank() },
            ErrorField.COUNTRY.takeIf { country == null },
            ErrorField.CITY.takeIf { city.isBlank() },
            ErrorField.POSTAL_CODE.takeIf { postalCodeLabel != PostalCodeLabel.NONE && postalCode.isBlank() },
            ErrorField.ADMINISTRATIVE_AREA.takeIf { administrativeAreas.isNotEmpty() && administrativeArea == null }
        )
        // All missing fields are marked at once, and nothing is verified or sent.
        if (missing.isNotEmpty()) {
            missing.forEach { view?.showFieldError(it) }
            view?.showErrorMessage(R.string.shipping_address_missing_fields)
            return
        }
        // A picked area's name takes precedence over the typed name. Without a picked area, the
        // typed name is kept and the area code is null; readableAddress keeps its default.
        val info = ShippingAddressInfo(
            firstName, lastName, addressLine1, addressLine2, city,
            administrativeArea?.name ?: administrativeAreaName, administrativeArea?.code,
            countryName, country?.code, postalCode
        )
        view?.showVerifying()
        // With skipVerify, the address is submitted as is and counts as OK; otherwise the
        // verifier's status decides.
        val save: Single<VerificationStatus> = if (skipVerify) {
            optInManager.submitAddress(info).toSingleDefault(VerificationStatus.OK)
        } else {
            optInManager.verifyAndSubmitAddress(info)
        }
        // Both outcomes call clearErrors first. An error is shown on the form, and the user stays
        // on it.
        save.observeOn(tileSchedulers.mainThread())
            .subscribeBy(onError = { error ->
                view?.clearErrors()
                view?.showError(error)
            }, onSuccess = { status ->
                view?.clearErrors()
                if (status == VerificationStatus.OK) {
                    leave(true)
                } else {
                    // A status other than OK keeps the user on the form to choose how to go on.
                    view?.showNotVerified()
                }
            })
            .addTo(viewDisposables)
    }

    private fun leave(addressAdded: Boolean) {
        // Only activation and welcome-screen entries return to the post-premium flow, with the
        // node id and whether an address was added. Every other source goes back to its details
        // screen.
        if (source == EntryScreen.ACTIVATION || source == EntryScreen.WELCOME_SCREEN) {
            view?.showEntryScreen(source, nodeId, addressAdded)
        } else {
            view?.showEntryDetails(source)
        }
    }
}
