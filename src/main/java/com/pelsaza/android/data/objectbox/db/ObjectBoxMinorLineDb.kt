/*
 * Reads minor lines by product group code, ignoring letter case, so "abc" matches a stored "ABC".
 * The BoxStore is fetched lazily, and the box is opened on first query.
 */
package com.pelsaza.android.data.objectbox.db

import androidx.annotation.Keep

import com.pelsaza.android.data.db.MinorLineDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxMinorLine
import com.pelsaza.android.data.objectbox.table.ObjectBoxMinorLine_
import com.pelsaza.android.data.table.MinorLine

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

@Keep
class ObjectBoxMinorLineDb(
    private val boxStoreLazy: dagger.Lazy<BoxStore>
) : MinorLineDb {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val box: Box<ObjectBoxMinorLine> by lazy {
        boxStore.boxFor(ObjectBoxMinorLine::class.java)
    }

    /**
     * Returns null when no row matches; rows whose codes differ only in case are candidates in no
     * set order.
     */
    override fun getMinorLine(productGroupCode: String): MinorLine? {
        return box.query {
            equal(
                ObjectBoxMinorLine_.productGroupCode,
                productGroupCode,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
        }.findFirst()
    }

    /**
     * The result can hold fewer lines than codes, has no set order and is not aligned with the
     * input list.
     */
    override fun getMinorLines(productGroupCodes: List<String>): List<MinorLine> {
        return box.query {
            `in`(
                ObjectBoxMinorLine_.productGroupCode,
                productGroupCodes.toTypedArray(),
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
        }.find()
    }
}
