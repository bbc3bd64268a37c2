/*
 * Builds the in-app web links for privacy, terms and checkout pages. It starts from a fixed or
 * provider-supplied base URL and appends query parameters with OkHttp's URL builder. Those
 * parameters carry the in-app flag, the device locale, campaign tracking and an optional prefetch
 * experiment label. Checkout links for countries in noInAppCheckoutCountries are returned bare,
 * with no parameters.
 */
package com.pelsaza.core.web

import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.pelsaza.utils.common.LocaleWrapper
import com.pelsaza.utils.common.LocaleWrapperImpl
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrl

class TileWebUrlProvider(
    localeWrapperImpl: LocaleWrapperImpl,
    appPoliciesManager: AppPoliciesManager,
    private val skipPrefetchExperimentProvider: SkipPrefetchExperimentProvider,
    private val appVersionProvider: AppVersionProvider
) {

    val localeWrapper: LocaleWrapper = localeWrapperImpl
    /**
     * The assignment compiles only because AppPoliciesManager is itself a CheckoutUrlProvider, so
     * the policies manager decides the checkout base URL.
     */
    private val checkoutUrlProvider: CheckoutUrlProvider = appPoliciesManager

    fun privacyUrl(campaign: String): String {
        return buildUrl("https://legal.vendor.example/privacy", campaign)
    }

    fun termsUrl(campaign: String): String {
        return buildUrl("https://legal.vendor.example/terms", campaign)
    }

    fun getCheckoutUrl(campaign: String): String {
        return buildCheckoutUrl(campaign, null)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun buildCheckoutUrl(campaign: String, refreshProductsCampaign: String?): String {
        // Both an empty and a whitespace-only policy value fall back to the default products page.
        val checkoutUrl = checkoutUrlProvider.getCheckoutUrl().takeIf { it.isNotBlank() }
            ?: "https://vendor.example/products"
        // The country comes from the current locale, so a device set to ja-JP gets the base URL
        // with no campaign, locale or in-app parameters.
        return if (noInAppCheckoutCountries.contains(localeWrapper.locale.country)) {
            checkoutUrl
        } else {
            buildUrl(checkoutUrl, campaign, refreshProductsCampaign)
        }
    }

    @Suppress("SameParameterValue")
    fun buildUrl(
        url: String,
        campaign: String,
        refreshProductsCampaign: String? = null
    ): String {
        val bcp47Locale = localeWrapper.locale.toLanguageTag()

        // toHttpUrl throws IllegalArgumentException for a string that is not a valid http or https
        // URL, so a malformed policy checkout URL fails here.
        val urlBuilder = url.toHttpUrl().newBuilder()
        // This is a substring test on the whole URL, so "inapp" or "targetlocale" anywhere, even
        // in the path, suppresses the parameter. For example, privacy with campaign "x", locale
        // en-US and no experiment yields
        // ...privacy?inapp=1&targetlocale=en-US&utm_source=vendor&utm_medium=app&utm_campaign=x.
        if (!url.contains("inapp")) {
            urlBuilder.addQueryParameter("inapp", "1")
        }
        if (!url.contains("targetlocale")) {
            urlBuilder.addQueryParameter("targetlocale", bcp47Locale)
        }
        // utm_term and app_version are added together or not at all, depending only on whether an
        // experiment label is returned.
        skipPrefetchExperimentProvider.getPrefetchExperiment()?.let { prefetchExperiment ->
            urlBuilder.addQueryParameter("utm_term", prefetchExperiment)
            urlBuilder.addQueryParameter("app_version", appVersionProvider.getAppVersion())
        }
        urlBuilder.apply {
            addQueryParameter("utm_source", "vendor")
            addQueryParameter("utm_medium", "app")
            addQueryParameter("utm_campaign", campaign)
        }
        refreshProductsCampaign?.let {
            urlBuilder.addQueryParameter("refresh_products", it)
        }

        urlBuilder.build()
        return urlBuilder.toString()
    }

    companion object {
        private val noInAppCheckoutCountries = setOf(Locale.JAPAN.country)
    }
}
