/*
 * Declares four boolean queries that LabelsFeatureManager answers from its labels flag set.
 */
package com.pelsaza.featureflags.flags

interface LabelFeatures {
    fun isEnabled(): Boolean
    fun isBlockingPermissionRequests(): Boolean
    fun isShowEnterLabelIdManually(): Boolean
    fun isDeeplinkActivationEnabled(): Boolean
}
