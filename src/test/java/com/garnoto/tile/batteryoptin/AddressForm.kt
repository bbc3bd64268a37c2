package com.garnoto.tile.batteryoptin

import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getListAdapter
import com.garnoto.tile.R
import com.garnoto.tile.apiserver.AddressServer
import com.garnoto.tile.auth.idle
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowDialog

// The shipping-address form as the tests fill it, and the address service its save verifies with.

/**
 * Fills the form (ShippingAddressOptInFragment) with a full US address, less [leaveOut] (a
 * field's id), with [postalCode], picking the country and state from the form's list dialogs;
 * then saves.
 */
internal fun fillAndSave(form: View, leaveOut: Int? = null, postalCode: String = "94107") {
    fun type(id: Int, text: String) = form.findViewById<EditText>(id)!!.setText(if (id == leaveOut) "" else text)
    type(R.id.first_name_field, "Ada")
    type(R.id.last_name_field, "Lovelace")
    type(R.id.address_line_1_field, "1 Main St")
    type(R.id.city_field, "Springfield")
    form.findViewById<View>(R.id.country_selector)!!.performClick()
    pick(0) // United States
    form.findViewById<View>(R.id.administrative_area_selector)!!.performClick()
    pick(0) // California
    type(R.id.postal_code_field, postalCode)
    form.findViewById<View>(R.id.save_cta_btn)!!.performClick()
    idle()
}

/** Picks the item of the list dialog that the form opened. */
private fun pick(index: Int) {
    val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
    // The plain list's adapter (internal to the library) takes the tap on an item.
    val adapter = dialog.getListAdapter()!!
    adapter.javaClass.getMethod("itemClicked", Int::class.javaPrimitiveType).invoke(adapter, index)
    idle()
}

/**
 * The address-verification service for one test class (the app's setting
 * com.pelsaza.lib.swagger.address.doctor.baseUrl points at it): verifies from the app's countries.
 */
class AddressServiceRule : ExternalResource() {
    lateinit var server: AddressServer

    override fun before() {
        server = AddressServer().start()
        System.setProperty(PROPERTY, server.baseUrl())
    }

    override fun after() {
        System.clearProperty(PROPERTY)
        server.stop()
    }

    private companion object {
        const val PROPERTY = "com.pelsaza.lib.swagger.address.doctor.baseUrl"
    }
}
