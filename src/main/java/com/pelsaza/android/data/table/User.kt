/*
 * Describes a user's profile fields and when they were last modified.
 */
package com.pelsaza.android.data.table

interface User {
    val id: String
    val fullName: String
    val imageUrl: String
    val email: String
    val lastModifiedTimestamp: Long
}
