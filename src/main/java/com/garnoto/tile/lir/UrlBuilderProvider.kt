package com.garnoto.tile.lir

import com.pelsaza.core.replacements.WebViewUrlBuilder

internal class UrlBuilderProvider(
    private val manager: LirManagerImpl
) : () -> Any? {
    override fun invoke(): WebViewUrlBuilder {
        // the environment check does not affect the builder
        manager.apiEndpoints.config.getEnvironment() == "Development"
        // Each call builds a new instance; none is shared.
        return WebViewUrlBuilder()
    }
}
