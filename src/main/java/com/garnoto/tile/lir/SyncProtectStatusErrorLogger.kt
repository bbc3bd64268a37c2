package com.garnoto.tile.lir

import timber.log.Timber

internal object SyncProtectStatusErrorLogger : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        value as Throwable

        Timber.e(value.toString())

        // Returns Unit, so a value replaces the throwable instead of rethrowing it.
        return Unit
    }
}
