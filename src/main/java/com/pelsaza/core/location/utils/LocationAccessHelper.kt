/*
 * Declares a helper class that keeps an Android Context and has no members.
 */
package com.pelsaza.core.location.utils

import android.content.Context

class LocationAccessHelper(private val context: Context)
