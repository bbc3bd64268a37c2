/*
 * Reports the outcome of a batch update as one of four results.
 */
package com.garnoto.tile.locationupdate.api

interface BatchUpdateReporter {

    fun getResult(): Result

    enum class Result {
        SUCCESS,
        INCOMPLETE,
        RETRY,
        FAIL
    }
}
