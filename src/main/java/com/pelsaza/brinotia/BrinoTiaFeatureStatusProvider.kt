/*
 * Reports whether the scan feature currently counts as active.
 */
package com.pelsaza.brinotia

interface BrinoTiaFeatureStatusProvider {
    fun isFeatureActive(): Boolean
}
