/*
 * Holds the state of a phone-number entry screen. It keeps Compose mutable states for the selected
 * country, the national-number and formatted-number text fields, and several UI flags, plus plain
 * fields that cache values derived from them. setPhoneNumber sends typed text through
 * formatPhoneNumber, which parses it with libphonenumber for the selected country's region and
 * stores parsedNumber. setFormattedPhoneNumber then writes the result with the cursor placed at
 * the end. updateHasInput reads both field states, so it reflects them only after the setters have
 * run.
 */
package com.pelsaza.tile_settings.screens.contact

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

class UniversalContactScreenUIState() {
	/**
	 * Set only by updateHasInput: true when either the national field or the formatted field holds
	 * text.
	 */
	var hasInput = false
	var formattedNumber: String? = null
	var displayNumber: String? = null
	var rawNumber: String? = null
	var nationalNumberText: String? = null
	var phoneNumberText: String? = null
	
	/**
	 * Written by formatPhoneNumber whenever a number passes its possibility check. Otherwise it
	 * keeps the last successful parse.
	 */
	var parsedNumber: Phonenumber.PhoneNumber? = null
	
	private val country = Country("US", 1, "United States")
	val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
	val featuredRegionCodes = listOf("US", "CA")
	
	/**
	 * The list is built the first time value is read. Names come from the default locale's
	 * language, so the sort order follows that language too.
	 */
	val allCountries: Lazy<List<Country>> = lazy {
		// The set is read-only; map returns a new list, one Country per element.
		phoneNumberUtil.supportedRegions
			.map { countryForRegion(it) }.sortedBy { it.name }
	}
	
	val selectedCountry = mutableStateOf(country)
	val previousCountry = mutableStateOf(country)
	
	val nationalNumberState = mutableStateOf(TextFieldValue(""))
	
	val isValid: MutableState<Boolean> = mutableStateOf(false)
	private val formattedPhoneNumberState = mutableStateOf(TextFieldValue(""))
	
	val isFocused: MutableState<Boolean> = mutableStateOf(false)
	
	val isSubmitting: MutableState<Boolean> = mutableStateOf(false)
	val pendingText: MutableState<String> = mutableStateOf("")
	
	
	val isEnabledState = mutableStateOf(false)
	val isError = mutableStateOf(false)
	val isLoading = mutableStateOf(false)
	val isKeyboardVisibleState = mutableStateOf(false)
	
	val isDialogShown = mutableStateOf(false)
	
	fun getNationalNumberState(): TextFieldValue {
		return nationalNumberState.value
	}
	
	fun getFormattedPhoneNumberState(): TextFieldValue {
		return formattedPhoneNumberState.value
	}
	
	fun getSelectedCountry(): Country {
		return selectedCountry.value
	}
	
	fun updateHasInput() {
		nationalNumberText = nationalNumberState.value.text
		phoneNumberText = formattedPhoneNumberState.value.text
		hasInput = nationalNumberState.value.text.isNotEmpty() || formattedPhoneNumberState.value.text.isNotEmpty()
	}
	
	fun setEnabled(value: Boolean) {
		isEnabledState.value = value
	}
	
	fun setKeyboardVisible(value: Boolean) {
		isKeyboardVisibleState.value = value
	}
	
	
	fun setNationalNumber(value: String) {
		nationalNumberState.value = TextFieldValue(
			text = value,
			selection = TextRange(value.length), // Cursor moves to the end
		)
	}
	
	fun setPhoneNumber(phoneNumber: String) {
		// Formats only when the text grows, for example 4 characters against a current 3. Shorter
		// or equal input is kept as typed, so deleting characters never puts formatting back in.
		val displayedNumber = if (phoneNumber.length > formattedPhoneNumberState.value.text.length) {
			formatPhoneNumber(phoneNumber, false)
		} else {
			phoneNumber
		}
		setFormattedPhoneNumber(displayedNumber)
	}
	
	
	fun setFormattedPhoneNumber(phoneNumber: String) {
		formattedPhoneNumberState.value = TextFieldValue(
			text = phoneNumber,
			selection = TextRange(phoneNumber.length) // Cursor moves to the end
		)
	}
	
	
	fun formatPhoneNumber(rawNumber: String, showCountryCode: Boolean): String {
		val regionCode = getSelectedCountry().regionCode
		
		// If parsing throws, or the library judges the number impossible for the region, the input
		// is returned unchanged and parsedNumber is left as it was.
		val canFormat = try {
			phoneNumberUtil.isPossibleNumber(phoneNumberUtil.parse(rawNumber, regionCode))
		} catch (e: NumberParseException) {
			false
		}
		if (!canFormat) {
			return rawNumber
		}
		// Parses the same input against the same region again, which the check above has already
		// parsed without error.
		val parsedPN = try {
			phoneNumberUtil.parse(rawNumber, selectedCountry.value.regionCode)
		} catch (e: NumberParseException) {
			null  // Return null if parsing fails
		}
		parsedNumber = parsedPN
		val num = parsedNumber!!
		
		val numberFormat = if (showCountryCode) PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL else PhoneNumberUtil.PhoneNumberFormat.NATIONAL
		
		// The library formats the number for the chosen format, with the national prefix rule or
		// the country calling code as that format asks.
		return phoneNumberUtil.format(num, numberFormat)
	}
	
	fun isEnabled(): Boolean {
		return isEnabledState.value
	}
	
	/**
	 * Pairs a region code with its calling code and a display name in the default locale's
	 * language.
	 */
	fun countryForRegion(region: String): Country {
		// Get the calling code for each region using libphonenumber
		// A region the library does not support logs a warning there and gets calling code 0.
		val countryCallingCode = phoneNumberUtil.getCountryCodeForRegion(region)
		
		// Get the country name using Locale
		val countryName = Locale(
			Locale.getDefault().language,
			region
		).displayCountry
		
		return Country(region, countryCallingCode, countryName)
	}
	
	
}
