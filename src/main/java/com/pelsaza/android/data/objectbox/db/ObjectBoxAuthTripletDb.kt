/*
 * Finds or creates the stored auth triplet row for a tile id and its three values. Both steps run
 * inside one ObjectBox write transaction, so no other write can land between the lookup and the
 * insert.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.AuthTripletDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxAuthTriplet
import com.pelsaza.android.data.objectbox.table.ObjectBoxAuthTriplet_
import dagger.Lazy
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE

class ObjectBoxAuthTripletDb(private val boxStoreLazy: Lazy<BoxStore>) : AuthTripletDb {

    private val boxStore: BoxStore get() = boxStoreLazy.get()
    private val box by lazy { boxStore.boxFor(ObjectBoxAuthTriplet::class.java) }

    override fun getOrCreateAuthTriplet(
        tileId: String,
        randA: String?,
        randT: String?,
        sresT: String?
    ): ObjectBoxAuthTriplet {
        return boxStore.callInTx {
            // All four values are compared exactly, case included. ("t1", "a", null, null) matches
            // a row with randA "a" and both other values null, but not a row whose randT is set.
            var authTriplet = box.query{
                equal(ObjectBoxAuthTriplet_.tileId, tileId, CASE_SENSITIVE)
                // A null argument matches only a stored null, so each value set has one row.
                randA?.let { equal(ObjectBoxAuthTriplet_.randA, it, CASE_SENSITIVE) } ?: isNull(ObjectBoxAuthTriplet_.randA)
                randT?.let { equal(ObjectBoxAuthTriplet_.randT, it, CASE_SENSITIVE) } ?: isNull(ObjectBoxAuthTriplet_.randT)
                sresT?.let { equal(ObjectBoxAuthTriplet_.sresT, it, CASE_SENSITIVE) } ?: isNull(ObjectBoxAuthTriplet_.sresT)
            }.findUnique()
            // When nothing matches, a new row is stored and returned carrying the id ObjectBox
            // assigned on put. Otherwise the existing row is returned unchanged.
            if (authTriplet == null) {
                authTriplet = ObjectBoxAuthTriplet(
                    tileId = tileId,
                    randA = randA,
                    randT = randT,
                    sresT = sresT
                )
                box.put(authTriplet)
            }
            authTriplet
        }
    }
}
