/*
 * Declares a class that only holds a Context and has no other behavior.
 */
package com.garnoto.tile.utils

import android.content.Context

class PartnerAppUtils(val context: Context)
