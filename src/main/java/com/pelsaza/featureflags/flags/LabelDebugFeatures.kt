/*
 * Exposes a single boolean query; callers depend on this interface alone.
 */
package com.pelsaza.featureflags.flags

interface LabelDebugFeatures {
    fun isLabelDebugEnabled(): Boolean
}
