/*
 * Holds the database file name and the preference key that records its one-time deletion.
 */
@file:JvmName("DbHelperKt")

package com.garnoto.tile.database

internal const val DATABASE_NAME = "tileAndroidDb.db"
internal const val DID_CLEAR_DB = "did_clear_db"
