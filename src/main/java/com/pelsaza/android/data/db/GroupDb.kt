/*
 * Contract for groups of nodes: single lookup, Observable feeds of all, visible, and per-parent
 * hidden or visible children, saving, set synchronization, and list ordering.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import io.reactivex.Observable

interface GroupDb {
    fun clear()

    fun getAllGroupsObservable(): Observable<List<Group>>

    fun getGroupById(groupId: String): Group?

    fun getMaxUiIndex(): Int

    fun getVisibleGroupsObservable(): Observable<List<Group>>

    /**
     * status and visible may be null. The group is wrapped in Optional because an io.reactivex
     * Observable cannot emit null, so a missing group still arrives as an item.
     */
    fun observeGroup(groupId: String, status: Node.Status?, visible: Boolean?): Observable<Optional<Group>>

    fun observeHiddenChildrenOfParent(parentIdFilter: String): Observable<List<Group>>

    fun observeVisibleChildrenOfParent(parentIdFilter: String): Observable<List<Group>>

    fun saveGroup(group: Group)

    fun synchronizeGroups(groups: Set<Group>)

    /**
     * Takes the node ids in their new display order instead of group objects.
     */
    fun updateGroupListOrder(orderedNodeIds: List<String>)
}
