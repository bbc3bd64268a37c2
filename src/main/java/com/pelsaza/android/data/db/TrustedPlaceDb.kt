/*
 * Declares how trusted places are read, one by id or all at once as a list or Observable stream,
 * and how they are written: singly, by bulk sync, or cleared.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.TrustedPlace
import io.reactivex.Observable

interface TrustedPlaceDb {

    fun getTrustedPlace(id: String?): TrustedPlace?

    fun getTrustedPlacesList(): List<TrustedPlace>

    fun getTrustedPlaces(): Observable<List<TrustedPlace>>

    fun removeTrustedPlace(id: String)

    fun saveTrustedPlace(trustedPlace: TrustedPlace)

    fun syncTrustedPlaces(trustedPlaces: List<TrustedPlace>)

    /**
     * Removes all records from the table.
     */
    fun clear()
}
