/*
 * Links a hashed tile UUID to its tile UUID and an optional counter.
 */
package com.pelsaza.android.data.table

interface PrivateIdHashMapping {
    val hashedTileUuid: String
    val tileUuid: String
    val counter: Short?
}
