package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.UserNodeRelation
import io.reactivex.Observable

interface UserNodeRelationDb {

    /**
     * Null when no relation has this id. Lookup by nodeId returns a list, since one node may have
     * several relations.
     */
    fun getUserNodeRelation(id: String): UserNodeRelation?

    fun getRelationsObservable(): Observable<List<UserNodeRelation>>

    /**
     * Finds user node relations by [nodeId].
     */
    fun getUserNodeRelationsByNodeId(nodeId: String): List<UserNodeRelation>

    /**
     * Inserts [userNodeRelations] to the table.
     */
    fun saveRelations(userNodeRelations: Set<UserNodeRelation>)

    /**
     * Removes all records from the table.
     */
    fun clear()

    /**
     * Synchronizes locally stored relations with remote changes.
     */
    fun synchronizeUserNodeRelations(userNodeRelations: Set<UserNodeRelation>)
}
