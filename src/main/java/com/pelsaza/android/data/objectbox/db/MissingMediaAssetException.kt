/*
 * Exception whose message carries only the missing asset's uuid.
 */
package com.pelsaza.android.data.objectbox.db

class MissingMediaAssetException(uuid: String) : IllegalStateException("uuid=$uuid")
