/*
 * Reuses or inserts stored capabilities and prunes unused ones: createOrGet searches all rows for
 * one equal to the input inside a transaction, and cleanUpCapabilities drops rows with no
 * products.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxCapability
import com.pelsaza.android.data.table.Capability
import dagger.Lazy
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query

class ObjectBoxCapabilityDb(
    private val boxStoreLazy: Lazy<BoxStore>
) {

    private val boxStore get() = boxStoreLazy.get()
    private val box by lazy { boxStore.boxFor<ObjectBoxCapability>() }

    /**
     * A db id of 0 marks the object as new, so put inserts it and assigns it an id.
     */
    private fun buildObjectBoxCapability(capability: Capability): ObjectBoxCapability {
        return ObjectBoxCapability(
            name = capability.name,
            value = capability.value,
            defaultValue = capability.defaultValue,
            dbId = 0L
        )
    }

    /**
     * The empty query loads every row, and singleOrNull yields a row only when exactly one equals
     * the input; otherwise a new row is built and put.
     */
    private fun createOrGetInTx(capability: Capability): ObjectBoxCapability {
        return box
            .query {
            }
            .find()
            .singleOrNull {
                it == capability
            } ?: buildObjectBoxCapability(capability).apply {
            box.put(this)
        }
    }

    private fun cleanUpCapabilitiesInTx() {
        box.remove {
            it.products.isEmpty()
        }
    }

    fun createOrGet(capability: Capability?): ObjectBoxCapability? {
        return capability?.let {
            boxStore.callInTx {
                createOrGetInTx(capability)
            }
        }
    }

    fun cleanUpCapabilities() {
        boxStore.runInTx {
            cleanUpCapabilitiesInTx()
        }
    }

    fun clear() {
        box.removeAll()
    }
}
