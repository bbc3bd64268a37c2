/*
 * Contract for battery recovery records keyed by node id, in RxJava types. Reads return Single,
 * the live feed is an Observable of the whole list, and writes return Completable. Each state
 * write carries both a state and an event with a caller-supplied timestamp.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.BatteryRecoveryData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface BatteryRecoveryDb {
    fun getAllRecoveryData(): Single<List<BatteryRecoveryData>>

    fun getExpiredRecoveryData(): Single<List<BatteryRecoveryData>>

    fun getRecoveryData(nodeId: String): Single<BatteryRecoveryData>

    fun getRecoveryDataWithFilter(state: BatteryRecoveryData.State?): Single<List<BatteryRecoveryData>>

    fun observeRecoveryData(): Observable<List<BatteryRecoveryData>>

    fun putBulkRecoveryData(recoveryDataList: List<BatteryRecoveryData>): Completable

    fun putBulkRecoveryDataState(ids: List<String>, state: BatteryRecoveryData.State, event: BatteryRecoveryData.Event, timestamp: Long): Completable

    fun putRecoveryData(nodeId: String, state: BatteryRecoveryData.State, event: BatteryRecoveryData.Event, timestamp: Long): Completable

    /**
     * Both the expiry threshold and the current time come from the caller, so the store itself
     * needs no clock.
     */
    fun updateExpiredRecoveryData(expirationThreshold: Long, currentTimeMillis: Long): Completable
}
