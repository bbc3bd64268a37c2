package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.User
import io.reactivex.Observable

interface UserDb {

    /**
     * Null when no user with userId is stored.
     */
    fun getUser(userId: String): User?

    fun getUsersObservable(): Observable<List<User>>

    /**
     * Removes all records from the table.
     */
    fun clear()

    /**
     * Synchronizes locally stored users with remote changes.
     */
    fun synchronizeUsers(users: Set<User>)
}
