/*
 * Exposes the current Locale as a property behind an interface.
 */
package com.pelsaza.utils.common

import java.util.Locale

interface LocaleWrapper {
    val locale: Locale
}
