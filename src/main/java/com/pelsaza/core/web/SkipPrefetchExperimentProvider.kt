/*
 * Returns an experiment label for utm_term, or null to omit it.
 */
package com.pelsaza.core.web

interface SkipPrefetchExperimentProvider {
    fun getPrefetchExperiment(): String?
}
