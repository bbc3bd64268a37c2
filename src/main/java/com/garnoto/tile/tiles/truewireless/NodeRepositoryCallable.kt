/*
 * On call, builds one of five Rx streams over the node repository, picked by requestName. 0, 2 and
 * any value above 3 follow the root group id and switch to home nodes, home groups or hidden home
 * nodes for it. 1 pairs the latest group and tile lists, and 3 gives the visible tiles. The result
 * is typed Any, so callers must cast it to the stream they asked for.
 */
package com.garnoto.tile.tiles.truewireless

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.Callable

/**
 * Builds one of the [NodeRepository] node streams, chosen by [requestName].
 */
class NodeRepositoryCallable(
    private val nodeRepository: NodeRepository,
    private val requestName: Int
) : Callable<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any {
        return when (requestName) {
            0 -> {
                // Home nodes, rebuilt whenever the root group id changes.
                val persistor = nodeRepository.trueWirelessPersistor
                // startWith emits the stored root id first, so subscribers get home nodes before
                // any new id is published. distinctUntilChanged drops a repeated id, and switchMap
                // drops the stream for the old id. For example, with "a" stored and then "a" and
                // "b" published, home nodes are built once for "a" and then once for "b".
                persistor.idPublisher.startWith(persistor.getRootGroupId()).distinctUntilChanged()
                    .switchMap(
                        MappingFunction(7) { rootId: String ->
                            nodeRepository.observeHomeNodes(rootId)
                        } as Function<String, ObservableSource<Any>>
                    )
            }
            // combineLatest waits until both tables have emitted once. After that it emits again
            // whenever either table emits, each time as a two-element list with groups first and
            // tiles second.
            1 -> {
                // All groups and tiles combined.
                Observable.combineLatest(
                    nodeRepository.groupDb.getAllGroupsObservable(),
                    nodeRepository.tileDb.getAllTilesObservable(),
                    BiFunction { groups, tiles ->
                        listOf(groups, tiles)
                    }
                )
            }
            2 -> {
                // Home groups, rebuilt whenever the root group id changes.
                val persistor = nodeRepository.trueWirelessPersistor
                persistor.idPublisher.startWith(persistor.getRootGroupId()).distinctUntilChanged()
                    .switchMap(
                        MappingFunction(6) { rootId: String ->
                            nodeRepository.observeHomeGroups(rootId)
                        } as Function<String, ObservableSource<Any>>
                    )
            }
            3 -> {
                nodeRepository.tileDb.getVisibleTilesObservable()
            }
            else -> {
                // Hidden home nodes, rebuilt whenever the root group id changes.
                val persistor = nodeRepository.trueWirelessPersistor
                persistor.idPublisher.startWith(persistor.getRootGroupId()).distinctUntilChanged()
                    .switchMap(
                        MappingFunction(5) { rootId: String ->
                            nodeRepository.observeHiddenHomeNodes(rootId)
                        } as Function<String, ObservableSource<Any>>
                    )
            }
        }
    }
}
