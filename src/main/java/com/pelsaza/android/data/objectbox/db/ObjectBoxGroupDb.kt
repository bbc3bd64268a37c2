package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.GroupDb
import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.android.data.objectbox.distinctList
import com.pelsaza.android.data.objectbox.mapOptional
import com.pelsaza.android.data.objectbox.table.ObjectBoxGroup
import com.pelsaza.android.data.objectbox.table.ObjectBoxGroup_
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.utils.rx.share as shareRefCount
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.query.QueryBuilder
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableDefer
import java.util.concurrent.Callable

/**
 * Entry point for interacting with the [ObjectBoxGroup] mapped database.
 */
class ObjectBoxGroupDb constructor(private val boxStoreLazy: Lazy<BoxStore>) : GroupDb {

    /**
     * Reference to the standard [Box] that manages access to [ObjectBoxGroup]s.
     */
    private val box: Box<ObjectBoxGroup> by lazy { boxStore.boxFor<ObjectBoxGroup>() }

    /**
     * Shared implementation for observing changes to all groups in the database.
     */
    @Suppress("UNCHECKED_CAST")
    private val allGroupsObservable: Observable<List<Group>> =
        ObservableDefer<List<ObjectBoxGroup>>(
            Callable {
                // Deferring builds the query only on subscription, so the lazily obtained BoxStore
                // is not touched when this class is constructed; shareRefCount lets all
                // subscribers share one live query.
                RxQuery.observable(box.query().build())
            })
            .shareRefCount()
            .cast(List::class.java) as Observable<List<Group>>

    /**
     * Shared implementation for observing changes to the [Node.Status.ACTIVATED] groups in the
     * database which are also set to be visible.
     */
    @Suppress("UNCHECKED_CAST")
    private val visibleGroupsObservable: Observable<List<Group>> =
        ObservableDefer<List<ObjectBoxGroup>>(
            Callable {
                RxQuery.observable(
                    box.query()
                        .equal(ObjectBoxGroup_.visible, true)
                        .equal(ObjectBoxGroup_.status, "ACTIVATED", QueryBuilder.StringOrder.CASE_SENSITIVE)
                        .build()
                )
            })
            .shareRefCount()
            .cast(List::class.java) as Observable<List<Group>>

    /**
     * Keeps the uiIndex and dbId of the stored row in first, so putting the result overwrites that
     * row and keeps its order. When first is null, dbId 0 makes ObjectBox insert a new row with
     * uiIndex 0.
     */
    private fun buildObjectBox(group: Group, first: ObjectBoxGroup?): ObjectBoxGroup {
        return ObjectBoxGroup(
            id = group.id,
            parentIds = group.parentIds,
            userNodeRelationIds = group.userNodeRelationIds,
            status = group.status,
            ownerUserId = group.ownerUserId,
            nodeType = group.nodeType,
            lastModifiedTimestamp = group.lastModifiedTimestamp,
            activationTimestamp = group.activationTimestamp,
            name = group.name,
            description = group.description,
            thumbnailImage = group.thumbnailImage,
            imageUrl = group.imageUrl,
            productCode = group.productCode,
            archetypeCode = group.archetypeCode,
            visible = group.visible,
            uiIndex = first?.uiIndex ?: 0,
            childIds = group.childIds,
            dbId = first?.dbId ?: 0L
        )
    }

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    override fun clear() {
        box.removeAll()
    }

    override fun getAllGroupsObservable(): Observable<List<Group>> = allGroupsObservable

    override fun getGroupById(groupId: String): Group? {
        return box.query()
            .equal(ObjectBoxGroup_.id, groupId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .findFirst()
    }

    override fun getMaxUiIndex(): Int {
        return box.query().build()
            .property(ObjectBoxGroup_.uiIndex)
            .max()
            .toInt()
    }

    override fun getVisibleGroupsObservable(): Observable<List<Group>> = visibleGroupsObservable

    /**
     * Observes groups from the database with a supplied ID and, optionally, specified status and/or
     * visibility.
     *
     * @param groupId The Tile ID of the group to be observed.
     * @param status Optional parameter to include [Node.Status] filter for the observed group.
     * @param visible Optional parameter to include visibility filter for the observed group.
     *
     * @return Observable [Optional] containing the matched [Group].
     */
    override fun observeGroup(groupId: String, status: Node.Status?, visible: Boolean?): Observable<Optional<Group>> {
        return ObservableDefer<List<ObjectBoxGroup>>(
            Callable {
                val builder = box.query()
                    .equal(ObjectBoxGroup_.id, groupId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                if (status != null) {
                    // The stored status must equal the enum name exactly, because the match is
                    // case-sensitive.
                    builder.equal(ObjectBoxGroup_.status, status.name, QueryBuilder.StringOrder.CASE_SENSITIVE)
                }
                if (visible != null) {
                    builder.equal(ObjectBoxGroup_.visible, visible)
                }

                RxQuery.observable(builder.build())
            }).mapOptional { it.firstOrNull() }
    }

    /**
     * Observes hidden groups from the database that are direct children (belong to) the given
     * [parentIdFilter].
     *
     * @param parentIdFilter Unique ID of the parent group to query for hidden children.
     *
     * @return Observable [List] containing all hidden [ObjectBoxGroup]s that are direct children of
     * the given [parentIdFilter].
     */
    override fun observeHiddenChildrenOfParent(parentIdFilter: String): Observable<List<Group>> {
        return ObservableDefer<List<ObjectBoxGroup>>(
            Callable {
                val builder = box.query()
                    .equal(ObjectBoxGroup_.visible, false)
                    .equal(ObjectBoxGroup_.status, "ACTIVATED", QueryBuilder.StringOrder.CASE_SENSITIVE)

                RxQuery.observable(builder.build())
            }
        ).map(applyHiddenChildrenFilter(parentIdFilter))
    }

    /**
     * Observes visible groups from the database that are direct children (belong to) the given
     * [parentIdFilter].
     *
     * @param parentIdFilter Unique ID of the parent group to query for visible children.
     *
     * @return Observable [List] containing all visible [ObjectBoxGroup]s that are direct children
     * of the given [parentIdFilter].
     */
    override fun observeVisibleChildrenOfParent(parentIdFilter: String): Observable<List<Group>> {
        // Reuses the shared visible-groups query rather than opening another, then narrows it to
        // this parent in memory.
        return getVisibleGroupsObservable()
            .map(applyVisibleChildrenFilter(parentIdFilter))
            .distinctList()
    }

    override fun saveGroup(group: Group) {
        // The lookup and the put share one transaction, so the row found is the one overwritten.
        boxStore.runInTx {
            buildObjectBox(
                group, box.query().equal(ObjectBoxGroup_.id, group.id, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build().findFirst()
            )
                .let { box.put(it) }
        }
    }

    override fun synchronizeGroups(groups: Set<Group>) {
        boxStore.runInTx {
            // Track current groups
            val currentGroups = box.all.associateBy { it.id }.toMutableMap()

            // Distinctly (by group's id) convert the input groups
            val newObjectBoxGroups = groups.distinctBy { it.id }.map {
                buildObjectBox(it, currentGroups.remove(it.id))
            }

            // Cleanup dangling groups that were not returned in the supplied 'groups' param
            box.remove(*currentGroups.values.map { it.dbId }.toLongArray())
            box.put(newObjectBoxGroups)
        }
    }

    override fun updateGroupListOrder(orderedNodeIds: List<String>) {
        boxStore.runInTx {
            // Each matched group's uiIndex becomes its position in orderedNodeIds. For example,
            // ["b", "a"] gives b 0 and a 1. A repeated id takes its first position, and groups not
            // listed keep their old uiIndex.
            box.query()
                .`in`(ObjectBoxGroup_.id, orderedNodeIds.toTypedArray(), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .find()
                .map { it.apply { uiIndex = orderedNodeIds.indexOf(id) } }
                .let { box.put(it) }
        }
    }

    private fun applyHiddenChildrenFilter(parentIdFilter: String): Function1<List<ObjectBoxGroup>, List<Group>> {
        return { groups ->
            groups.filter { it.parentIds.contains(parentIdFilter) }
        }
    }

    private fun applyVisibleChildrenFilter(parentIdFilter: String): Function1<List<Group>, List<Group>> {
        return { groups ->
            groups.filter { it.parentIds.contains(parentIdFilter) }
        }
    }
}
