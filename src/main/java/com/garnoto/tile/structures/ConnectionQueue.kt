/*
 * Keeps device signal entries in a priority queue ordered by the given comparator, plus two maps
 * that look entries up by address or by identifier. add takes any entry registered under the new
 * entry's address or identifier out of the queue before adding the new one. Every method locks the
 * same instance monitor, and nested calls such as poll into peek and remove re-enter that monitor.
 */
package com.garnoto.tile.structures

import com.garnoto.tile.structures.TileConnectionQueue.DeviceSignalInfo
import java.util.Comparator
import java.util.PriorityQueue

class ConnectionQueue(initialCapacity: Int, private val comparator: Comparator<DeviceSignalInfo>) {
    private val queue: PriorityQueue<DeviceSignalInfo> = PriorityQueue(initialCapacity, comparator)
    // Lookups of queued entries by device address and by identifier
    private val byAddress: MutableMap<String, DeviceSignalInfo> = mutableMapOf()
    private val byIdentifier: MutableMap<String, DeviceSignalInfo> = mutableMapOf()

    @Synchronized
    fun clear() {
        byAddress.clear()
        byIdentifier.clear()
        queue.clear()
    }

    @Synchronized
    operator fun contains(deviceSignalInfo: DeviceSignalInfo): Boolean {
        return queue.contains(deviceSignalInfo)
    }

    @Synchronized
    fun find(address: String, identifier: String?): DeviceSignalInfo? {
        // The identifier wins when it is given and mapped, and otherwise the address is used; for
        // example, find("A", "x") with no "x" entry returns the entry stored for "A".
        return (identifier?.let { byIdentifier[identifier] } ?: byAddress[address])
    }

    @Synchronized
    fun toList(): List<DeviceSignalInfo> {
        // Iterating a PriorityQueue does not follow priority order, so the copy is sorted with the
        // same comparator.
        return queue.sortedWith(comparator)
    }

    @Synchronized
    fun first(): DeviceSignalInfo {
        // Throws NoSuchElementException on an empty queue, while peek returns null there.
        return toList().first()
    }

    @Synchronized
    fun peek(): DeviceSignalInfo? = queue.peek()

    @Synchronized
    fun size(): Int = queue.size

    // Takes the head out of the queue only; the lookup maps keep their entries
    @Synchronized
    fun poll(): DeviceSignalInfo? {
        val info = peek()
        if (info != null) {
            remove(info.address, info.tileIdValue)
        }
        return info
    }

    @Synchronized
    fun removeFirst() {
        // Removes the head from both maps. The address lookup also drops the paired identifier,
        // and the identifier lookup catches an entry whose address slot held something else.
        val first: DeviceSignalInfo = this.first()
        byAddress.remove(first.address)?.also {
            queue.remove(it)
            byIdentifier.remove(it.tileIdValue)
        }
        byIdentifier.remove(first.tileIdValue)?.also {
            queue.remove(it)
            byAddress.remove(it.address)
        }
    }

    @Synchronized
    fun add(deviceSignalInfo: DeviceSignalInfo) {
        // Trace: the queue holds E1 (address "A", id "x") and E2 (address "B", id "x") is added.
        // The old address "A" differs, so E1 leaves the address map and the queue. Both maps then
        // point at E2, and only E2 is queued.
        deviceSignalInfo.run {
            val address = this.address
            tileIdValue?.also { identifier ->
                byIdentifier[identifier]
                    ?.let { it.address }
                    .let { oldAddress ->
                        if (oldAddress != address) {
                            oldAddress?.let { byAddress.remove(it) }?.also {
                                queue.remove(it)
                            }
                        }
                    }
                byIdentifier[identifier]?.let { queue.remove(it) }
                byIdentifier[identifier] = this
            }
            byAddress[address]?.let { queue.remove(it) }
            byAddress[address] = this
            queue.add(this)
        }
    }

    @Synchronized
    fun remove(address: String?, identifier: String?) {
        // Null keys are skipped, and only the queue is changed.
        address?.let { byAddress[address] }?.let {
            queue.remove(it)
        }
        identifier?.let { byIdentifier[identifier] }?.let { queue.remove(it) }
    }
}
