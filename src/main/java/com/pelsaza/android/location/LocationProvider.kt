package com.pelsaza.android.location

import android.location.Location

/**
 * May return null, which callers treat as having no previous fix.
 */
interface LocationProvider {
    fun getLastLocation(): Location?
}
