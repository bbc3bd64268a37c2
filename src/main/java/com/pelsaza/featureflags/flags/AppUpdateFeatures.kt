/*
 * Exposes the app-update flags to callers without the manager class.
 */
package com.pelsaza.featureflags.flags

interface AppUpdateFeatures {
    fun isChangeEmailEnabled(): Boolean
    fun isImmediateUpdateEnabled(): Boolean
    fun getFlexibleUpdateStalenessDays(): Int
}
