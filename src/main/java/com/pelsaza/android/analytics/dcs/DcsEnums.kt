/*
 * Nests a four-value Result enum inside a class with no members.
 */
package com.pelsaza.android.analytics.dcs

class DcsEnums {

    enum class Result {
        SUCCESS,
        FAILURE,
        FAIL,
        CANCEL
    }
}
