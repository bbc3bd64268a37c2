package com.pelsaza.tile_settings.screens.contact

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonemetadata
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Collections
import java.util.Locale
import java.util.logging.Level
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The plain vars below are not Compose state, so changing them does not trigger recomposition.
 */
class UniversalContactScreenUIState() {
	var hasInput = false
	var formattedNumber: String? = null
	var displayNumber: String? = null
	var rawNumber: String? = null
	var nationalNumberText: String? = null
	var phoneNumberText: String? = null
	
	var parsedNumber: Phonenumber.PhoneNumber? = null
	
	private val country = Country("US", 1, "United States")
	val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
	val featuredRegionCodes = listOf("US", "CA")
	
	/**
	 * Built on first access and then cached, so names and order follow the locale at that moment.
	 */
	val allCountries: Lazy<List<Country>> = lazy {
		// The wrapper only stops writes; map returns a new list, one Country per element.
		Collections.unmodifiableSet(phoneNumberUtil.f)
			.map { countryForRegion(it) }.sortedBy { it.name }
	}
	
	/**
	 * Selected and previous country start as the same US instance.
	 */
	private val selectedCountry = mutableStateOf(country)
	val previousCountry = mutableStateOf(country)
	
	private val nationalNumberState = mutableStateOf(TextFieldValue(""))
	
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
	
	/**
	 * Copies the field texts at call time; hasInput is true when either field is non-empty.
	 */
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
	
	
	/**
	 * A new TextFieldValue replaces any earlier selection, leaving the cursor after the last
	 * character.
	 */
	fun setNationalNumber(value: String) {
		nationalNumberState.value = TextFieldValue(
			text = value,
			selection = TextRange(value.length), // Cursor moves to the end
		)
	}
	
	fun setPhoneNumber(phoneNumber: String) {
		// Formats only when the text grew. On deletion the text is kept as typed, so a removed
		// separator is not put back.
		val pn = if (phoneNumber.length > formattedPhoneNumberState.value.text.length) {
			formatPhoneNumber(phoneNumber, false)
		} else {
			phoneNumber
		}
		setFormattedPhoneNumber(pn)
	}
	
	
	/**
	 * Stored exactly as given, with no formatting.
	 */
	fun setFormattedPhoneNumber(phoneNumber: String) {
		formattedPhoneNumberState.value = TextFieldValue(
			text = phoneNumber,
			selection = TextRange(phoneNumber.length) // Cursor moves to the end
		)
	}
	
	
	/**
	 * Uses the selected country's region. If the check fails or parsing throws, the input comes
	 * back unchanged.
	 */
	fun formatPhoneNumber(rawNumber: String, showCountryCode: Boolean): String {
		val pn = rawNumber
		val regionCode = getSelectedCountry().regionCode
		val phoneNumberUtil = phoneNumberUtil
		
		val canFormat = try {
			phoneNumberUtil.k(phoneNumberUtil.q(pn, regionCode))
		} catch (e: NumberParseException) {
			false
		}
		if (!canFormat) {
			return pn
		}
		val parsedPN = try {
			phoneNumberUtil.q(pn, selectedCountry.value.regionCode)
		} catch (e: NumberParseException) {
			null  // Return null if parsing fails
		}
		// Side effect: callers can read the last parsed number from parsedNumber.
		parsedNumber = parsedPN
		val num = parsedNumber!!
		
		// Only INTERNATIONAL or NATIONAL can be chosen here.
		val numberFormat = if (showCountryCode) PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL else PhoneNumberUtil.PhoneNumberFormat.NATIONAL
		
		val CC = if (num.c < 0L) {
			-1
		} else {
			if (num.c == 0L) {
				0
			} else {
				1
			}
		}
		
		val formattedNumber = StringBuilder(20)
		formattedNumber.setLength(0)
		val countryCallingCode = num.b
		@Suppress("NAME_SHADOWING") val nationalSignificantNumber = PhoneNumberUtil.f(num)
		if (numberFormat == PhoneNumberUtil.PhoneNumberFormat.E164) {
			formattedNumber.append(nationalSignificantNumber)
			PhoneNumberUtil.r(countryCallingCode, PhoneNumberUtil.PhoneNumberFormat.E164, formattedNumber)
		} else if (!phoneNumberUtil.b.containsKey(countryCallingCode)) {
			formattedNumber.append(nationalSignificantNumber)
		} else {
			val regionCode: String = phoneNumberUtil.i(countryCallingCode)
			val metadata: com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata = phoneNumberUtil.e(countryCallingCode, regionCode)
			val availableFormats: List<Phonemetadata.NumberFormat> = if (metadata.Y.isEmpty() || numberFormat == PhoneNumberUtil.PhoneNumberFormat.NATIONAL) {
				metadata.X
			} else {
				metadata.Y
			}
			var formattingPattern: String? = null
			for (numberFormatx in availableFormats) {
				val size: Int = numberFormatx.d.size
				if (size != 0) {
					val numFormatPattern: String = numberFormatx.d.get(size - 1)
					val nationalPrefixPattern: Pattern = phoneNumberUtil.e.a(numFormatPattern)
					val prefixMatcher: Matcher = nationalPrefixPattern.matcher(nationalSignificantNumber)
					// lookingAt only needs this pattern to match a prefix of the number. Formats
					// with an empty d skip this test.
					if (!prefixMatcher.lookingAt()) {
						continue
					}
				}
				val patternToMatch: Pattern = phoneNumberUtil.e.a(numberFormatx.b)
				val m: Matcher = patternToMatch.matcher(nationalSignificantNumber)
				// matches() needs the whole number; the break below makes the first matching
				// format win.
				if (m.matches()) {
					formattingPattern = numberFormatx.c
					val nationalPrefixFormattingRule: String? = numberFormatx.f
					// The national prefix rule is used only for NATIONAL output and only when it
					// is non-empty.
					if (numberFormat == PhoneNumberUtil.PhoneNumberFormat.NATIONAL
						&& nationalPrefixFormattingRule != null && nationalPrefixFormattingRule.length > 0
					) {
						val fBar: Pattern = PhoneNumberUtil.A
						val fMatcher: Matcher = fBar.matcher(formattingPattern)
						val numFormatRule: String = fMatcher.replaceFirst(nationalPrefixFormattingRule)
						val prefixPattern: Pattern = patternToMatch
						val prefixMatcher: Matcher = prefixPattern.matcher(nationalSignificantNumber)
						
						formattingPattern = prefixMatcher.replaceAll(numFormatRule)
					} else {
						val matcher: Matcher = patternToMatch.matcher(nationalSignificantNumber)
						formattingPattern = matcher.replaceAll(formattingPattern)
					}
					if (numberFormat == PhoneNumberUtil.PhoneNumberFormat.RFC3966) {
						val rBar: Pattern = PhoneNumberUtil.q
						val rMatcher: Matcher = rBar.matcher(formattingPattern)
						if (rMatcher.lookingAt()) {
							formattingPattern = rMatcher.replaceFirst("")
						}
						formattingPattern = rMatcher.reset(formattingPattern).replaceAll("-")
					}
					break
				}
			}
			
			// Without a matching format the national significant number is used as is
			formattedNumber.append(formattingPattern ?: nationalSignificantNumber)
			
			// An extension is added only when num.d is set and num.e is non-empty.
			if (num.d && num.e.length > 0) {
				if (numberFormat == PhoneNumberUtil.PhoneNumberFormat.RFC3966) {
					formattedNumber.append(";ext=").append(num.e)
				} else {
					if (metadata.Q) {
						formattedNumber.append(metadata.R).append(num.e)
					} else {
						formattedNumber.append(" ext. ").append(num.e)
					}
				}
			}
			PhoneNumberUtil.r(countryCallingCode, numberFormat, formattedNumber)
		}
		
		return formattedNumber.toString()
	}
	
	fun isEnabled(): Boolean {
		return isEnabledState.value
	}
	
	fun countryForRegion(region: String): Country {
		// Get the calling code for each region using libphonenumber
		val phoneNumberUtil = phoneNumberUtil
		// A region missing from f logs a warning and gets calling code 0.
		val countryCallingCode = if (phoneNumberUtil.f.contains(region)) {
			phoneNumberUtil.c(region)
		} else {
			PhoneNumberUtil.h.log(Level.WARNING, "Invalid or missing region code ($region) provided.")
			0
		}
		
		// Get the country name using Locale
		val countryName = Locale(
			Locale.getDefault().language,
			region
		).displayCountry
		
		return Country(region, countryCallingCode, countryName)
	}
	
	
}
