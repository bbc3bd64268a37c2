/*
 * Reads the first locale of the context's current resource configuration on every access, so
 * configuration changes show up.
 */
package com.pelsaza.utils.common

import android.content.Context

import java.util.Locale

class LocaleWrapperImpl(private val context: Context) : LocaleWrapper {
    override val locale: Locale
        @Suppress("DEPRECATION")
        get() = context.resources.configuration.locales[0]
}
