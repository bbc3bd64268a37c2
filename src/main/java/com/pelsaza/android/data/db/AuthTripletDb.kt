/*
 * Declares one operation that returns an auth triplet for a tile id; any of the three values
 * passed may be null.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.AuthTriplet

interface AuthTripletDb {
    fun getOrCreateAuthTriplet(tileId: String, randA: String?, randT: String?, sresT: String?): AuthTriplet
}
