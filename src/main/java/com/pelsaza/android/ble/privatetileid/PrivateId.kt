/*
 * Resolved private id; tileId and counter are null when the resolver could not supply them.
 */
package com.pelsaza.android.ble.privatetileid

data class PrivateId(val hashedId: String, val tileId: String?, val counter: Short?, val version: Int)
