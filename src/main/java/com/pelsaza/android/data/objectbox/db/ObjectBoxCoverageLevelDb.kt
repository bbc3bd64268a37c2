/*
 * Maps coverage levels to stored rows inside one transaction, reusing a row whose name, value,
 * currency and premium flag all match and creating one otherwise. cleanUpDatabase deletes rows
 * that no subscription feature refers to.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxCoverageLevel
import com.pelsaza.android.data.objectbox.table.ObjectBoxCoverageLevel_
import com.pelsaza.android.data.table.CoverageLevel
import dagger.Lazy
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

class ObjectBoxCoverageLevelDb(
    private val boxStoreLazy: Lazy<BoxStore>
) {

    private val boxStore get() = boxStoreLazy.get()
    private val box by lazy { boxStore.boxFor<ObjectBoxCoverageLevel>() }

    private fun createOrUpdateInTx(coverageLevels: List<CoverageLevel>): List<ObjectBoxCoverageLevel> {
        return coverageLevels
            .map { coverageLevel ->
                box
                    .query {
                        equal(ObjectBoxCoverageLevel_.name, coverageLevel.name, QueryBuilder.StringOrder.CASE_SENSITIVE)
                        // A tolerance of 0.0 matches only the exact same double value.
                        equal(ObjectBoxCoverageLevel_.value, coverageLevel.value, 0.0)
                        equal(ObjectBoxCoverageLevel_.currency, coverageLevel.currency, QueryBuilder.StringOrder.CASE_SENSITIVE)
                        equal(ObjectBoxCoverageLevel_.isPremium, coverageLevel.isPremium)
                    }
                    .findFirst()
                    ?: ObjectBoxCoverageLevel.fromCoverageLevel(coverageLevel)
            }
            .apply {
                // Putting the whole list inserts the new rows, which then receive ids, and
                // rewrites the found ones; the result keeps the input order with one entry per
                // input.
                box.put(this)
            }
    }

    fun createOrUpdate(coverageLevels: List<CoverageLevel>): List<ObjectBoxCoverageLevel> {
        return when {
            // An empty input returns at once without opening a transaction.
            coverageLevels.isEmpty() -> {
                emptyList()
            }
            else -> {
                boxStore.callInTx {
                    createOrUpdateInTx(coverageLevels)
                }
            }
        }
    }

    fun cleanUpDatabase() {
        // Runs without its own transaction and removes each level whose subscriptionFeatures
        // relation is empty.
        box.remove {
            it.subscriptionFeatures.isEmpty()
        }
    }

    fun clear() {
        box.removeAll()
    }
}
