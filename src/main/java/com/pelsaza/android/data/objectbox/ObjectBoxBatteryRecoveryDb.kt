/*
 * Stores per-node battery recovery records in an ObjectBox box and exposes reads and writes as
 * RxJava types. Reads build a query on the box, wrap it with RxQuery and cast the entity list to
 * the domain list type. Writes run inside a BoxStore transaction, wrapped in
 * Completable.fromCallable and subscribed on the io2 scheduler. Each write first looks up existing
 * rows by node id and changes them in place, so put overwrites them; it creates a new entity only
 * for ids with no row. Both the BoxStore and the box are resolved on first use, not at
 * construction.
 */
package com.pelsaza.android.data.objectbox

import com.pelsaza.android.data.db.BatteryRecoveryDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatteryRecoveryData
import com.pelsaza.android.data.objectbox.table.ObjectBoxBatteryRecoveryData_
import com.pelsaza.android.data.table.BatteryRecoveryData
import com.pelsaza.android.data.table.BatteryRecoveryData.Event
import com.pelsaza.android.data.table.BatteryRecoveryData.State
import com.pelsaza.utils.android.TileSchedulers
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import io.objectbox.rx.RxQuery
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ObjectBoxBatteryRecoveryDb(
    private val boxStoreLazy: Lazy<BoxStore>,
    private val schedulers: TileSchedulers
) : BatteryRecoveryDb {

    /**
     * Resolved once on first access; later calls reuse the same Box instance.
     */
    private val box: Box<ObjectBoxBatteryRecoveryData> by lazy {
        boxStore.boxFor(ObjectBoxBatteryRecoveryData::class.java)
    }

    /**
     * Goes through the dagger Lazy each time; the Lazy builds the store on the first call and
     * returns that same instance afterwards.
     */
    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    override fun getAllRecoveryData(): Single<List<BatteryRecoveryData>> {
        val boxQuery = box.query().build()
        // Because of generic erasure the unchecked cast is a plain reference cast with no
        // per-element check, and it depends on the entity type being a BatteryRecoveryData.
        @Suppress("UNCHECKED_CAST")
        return RxQuery.single(boxQuery).subscribeOn(schedulers.io2()) as Single<List<BatteryRecoveryData>>
    }

    override fun getExpiredRecoveryData(): Single<List<BatteryRecoveryData>> {
        val boxQuery = box.query().run {
            // Case-sensitive equality against a literal, in the same string form that the filter
            // query builds from State.name.
            equal(ObjectBoxBatteryRecoveryData_.state, "EXPIRED", QueryBuilder.StringOrder.CASE_SENSITIVE)
            build()
        }
        @Suppress("UNCHECKED_CAST")
        return RxQuery.single(boxQuery).subscribeOn(schedulers.io2()) as Single<List<BatteryRecoveryData>>
    }

    override fun getRecoveryData(nodeId: String): Single<BatteryRecoveryData> {
        val boxQuery = box.query().run {
            equal(ObjectBoxBatteryRecoveryData_.nodeId, nodeId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            build()
        }
        // Emits only the first matching row. An empty result becomes a MissingException error, and
        // any extra rows with the same node id are ignored.
        return RxQuery.single(boxQuery)
            .subscribeOn(schedulers.io2())
            .flatMap { list: List<ObjectBoxBatteryRecoveryData> ->
                list.firstOrNull()?.let {
                    Single.just(it)
                } ?: Single.error(MissingException("RecoveryState Not Found"))
            }
    }

    override fun getRecoveryDataWithFilter(state: BatteryRecoveryData.State?): Single<List<BatteryRecoveryData>> {
        val boxQuery = box.query().run {

            // A null state adds no condition, so the query returns every row; State.EXPIRED, for
            // example, filters on the string EXPIRED.
            state?.let {
                equal(ObjectBoxBatteryRecoveryData_.state, it.name, QueryBuilder.StringOrder.CASE_SENSITIVE)
            }

            build()
        }

        @Suppress("UNCHECKED_CAST")
        return RxQuery.single(boxQuery) as Single<List<BatteryRecoveryData>>
    }

    /**
     * RxQuery.observable emits the current results and emits again each time the box changes,
     * until it is disposed.
     */
    override fun observeRecoveryData(): Observable<List<BatteryRecoveryData>> {
        @Suppress("UNCHECKED_CAST")
        return RxQuery.observable(box.query().build()) as Observable<List<BatteryRecoveryData>>
    }

    override fun putBulkRecoveryData(recoveryDataList: List<BatteryRecoveryData>): Completable =
        Completable.fromCallable {
            // The lookup and the put share one transaction, so no other write can add a row for
            // the same node id between them.
            boxStore.callInTx {
                // One IN query fetches the existing rows for all incoming ids, instead of running
                // one query per item.
                val nodeIds = recoveryDataList.map { it.nodeId }.toTypedArray()

                // use closes the built query once find returns.
                val results: List<ObjectBoxBatteryRecoveryData> = box.query().run {
                    `in`(ObjectBoxBatteryRecoveryData_.nodeId, nodeIds, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    build()
                }.use { it.find() }

                // If the box holds several rows with one node id, associateBy keeps the last one
                // found, and only that row is updated.
                val resultMap = results.associateBy { it.nodeId }

                box.put(
                    recoveryDataList.map { recoveryData ->
                        resultMap[recoveryData.nodeId]?.apply {
                            state = recoveryData.state
                            event = recoveryData.event
                            timestamp = recoveryData.timestamp
                        } ?: let {
                            ObjectBoxBatteryRecoveryData(
                                nodeId = recoveryData.nodeId,
                                state = recoveryData.state,
                                event = recoveryData.event,
                                timestamp = recoveryData.timestamp
                            )
                        }
                    }
                )
            }
        }.subscribeOn(schedulers.io2())

    override fun putBulkRecoveryDataState(
        ids: List<String>,
        state: State,
        event: Event,
        timestamp: Long
    ): Completable =
        Completable.fromCallable {
            // Same lookup-then-put pattern as the bulk put, except that every id gets the same
            // state, event and timestamp.
            boxStore.callInTx {
                val results: List<ObjectBoxBatteryRecoveryData> = box.query().run {
                    `in`(ObjectBoxBatteryRecoveryData_.nodeId, ids.toTypedArray(), QueryBuilder.StringOrder.CASE_SENSITIVE)
                    build()
                }.use { it.find() }

                val resultMap = results.associateBy { it.nodeId }

                box.put(
                    ids.map { nodeId ->
                        resultMap[nodeId]?.apply {
                            // this. is needed because the parameters shadow the entity's
                            // properties inside apply.
                            this.state = state
                            this.event = event
                            this.timestamp = timestamp
                        } ?: let {
                            ObjectBoxBatteryRecoveryData(
                                nodeId = nodeId,
                                state = state,
                                event = event,
                                timestamp = timestamp
                            )
                        }
                    }
                )
            }
        }.subscribeOn(schedulers.io2())

    override fun putRecoveryData(
        nodeId: String,
        state: State,
        event: Event,
        timestamp: Long
    ): Completable =
        Completable.fromCallable {
            this.createOrUpdate(nodeId, state, event, timestamp)
        }.subscribeOn(schedulers.io2())

    override fun updateExpiredRecoveryData(expirationThreshold: Long, currentTimeMillis: Long): Completable =
        Completable.fromCallable {
            boxStore.callInTx {
                val boxQuery = box.query().run {
                    equal(ObjectBoxBatteryRecoveryData_.state, "IN_PROGRESS", QueryBuilder.StringOrder.CASE_SENSITIVE)
                    // less is strict, so adding one makes the bound inclusive: with a threshold of
                    // 1000, a row stamped 1000 expires and a row stamped 1001 does not.
                    less(ObjectBoxBatteryRecoveryData_.timestamp, expirationThreshold + 1)
                    build()
                }

                // Each matching row is stamped with the current time rather than the threshold,
                // and is written back with its own put inside the transaction.
                boxQuery.use { it.find() }.forEach { data ->
                    data.state = BatteryRecoveryData.State.EXPIRED
                    data.event = BatteryRecoveryData.Event.TIMED_OUT
                    data.timestamp = currentTimeMillis
                    box.put(data)
                }
            }
        }.subscribeOn(schedulers.io2())

    /**
     * Single-node form of the bulk upsert. It overwrites the first row with this node id or
     * inserts a new entity, and use closes the query before put runs.
     */
    private fun createOrUpdate(nodeId: String, state: State, event: Event, timestamp: Long) {
        //Apply an updated state_eventTime
        boxStore.callInTx {
            val boxQuery = box.query().run {
                equal(ObjectBoxBatteryRecoveryData_.nodeId, nodeId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                build()
            }
            box.put(
                boxQuery.use { it.find() }.firstOrNull()?.apply {
                    this.state = state
                    this.event = event
                    this.timestamp = timestamp
                } ?: let {
                    ObjectBoxBatteryRecoveryData(
                        nodeId = nodeId,
                        state = state,
                        event = event,
                        timestamp = timestamp
                    )
                }
            )
        }
    }
}
