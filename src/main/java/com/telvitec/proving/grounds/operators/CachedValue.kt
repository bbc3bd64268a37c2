/*
 * Times one cached value by the scheduler's clock. setValue sets the expiry to now plus timeout,
 * and hasValue stays true up to and including that instant; for example, a value set at 100 with
 * timeout 30 holds through 130. clearValue drops the value but keeps the expiry.
 */
package com.telvitec.proving.grounds.operators

import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

// Holds the last value together with the time until which it may be reused.
internal class CachedValue<T>(private val timeout: Long, private val timeUnit: TimeUnit, private val scheduler: Scheduler) {

    private var value: T? = null
    private var expiryTime = 0L

    fun hasValue(): Boolean {
        val currentTime = scheduler.now(timeUnit)
        return currentTime <= expiryTime
    }

    fun getValue(): T? {
        return if (hasValue()) {
            value
        } else {
            null
        }
    }

    fun setValue(value: T) {
        this.value = value
        expiryTime = timeout + scheduler.now(timeUnit)
    }

    fun clearValue() {
        value = null
    }
}
