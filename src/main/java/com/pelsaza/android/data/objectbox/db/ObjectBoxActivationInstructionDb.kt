/*
 * Stores activation instructions in ObjectBox, reusing a stored row when an identical one exists
 * and otherwise building a new one with its image linked through the media resource store.
 * createOrGet handles the whole batch in one transaction: each input goes through getOrBuild, and
 * then all results are put together, so reused rows are rewritten and new rows receive ids.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.ActivationInstructionDb
import com.pelsaza.android.data.objectbox.remove
import com.pelsaza.android.data.objectbox.table.ObjectBoxActivationInstruction
import com.pelsaza.android.data.objectbox.table.ObjectBoxActivationInstruction_
import com.pelsaza.android.data.table.ActivationInstruction
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

class ObjectBoxActivationInstructionDb(
    private val boxStoreLazy: Lazy<BoxStore>,
    private val mediaResourceDb: ObjectBoxMediaResourceDb
) : ActivationInstructionDb {

    /**
     * The BoxStore is read from the Lazy on every access, but the box below is fetched only once,
     * on first use.
     */
    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val activationInstructionBox: Box<ObjectBoxActivationInstruction> by lazy {
        boxStore.boxFor()
    }

    override fun createOrGet(activationInstructions: List<ActivationInstruction>?): List<ObjectBoxActivationInstruction> {
        return if (activationInstructions == null) {
            emptyList()
        } else {
            // Image creation in buildObjectBoxActivationInstruction also runs inside this
            // transaction, because it is reached only through getOrBuild.
            boxStore.callInTx {
                val instructions = ArrayList<ObjectBoxActivationInstruction>()
                for (instruction in activationInstructions) {
                    val tip = getOrBuild(instruction)
                    instructions.add(tip)
                }
                activationInstructionBox.put(instructions)
                instructions
            }
        }
    }

    private fun getOrBuild(activationInstruction: ActivationInstruction): ObjectBoxActivationInstruction {
        // The query narrows rows by exact, case-sensitive instruction text, then keeps the one row
        // equal to the input; if none or more than one row is equal, a new entity is built
        // instead.
        return activationInstructionBox.query {
            equal(ObjectBoxActivationInstruction_.instruction, activationInstruction.instruction, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.find()
            .singleOrNull { it == activationInstruction } ?: buildObjectBoxActivationInstruction(activationInstruction)
    }

    private fun buildObjectBoxActivationInstruction(newActivationInstruction: ActivationInstruction): ObjectBoxActivationInstruction {
        // Id 0L marks the entity as not yet stored, so the put in createOrGet assigns its id.
        val newInstruction = ObjectBoxActivationInstruction(
            newActivationInstruction.instruction,
            newActivationInstruction.link,
            newActivationInstruction.order,
            0L
        )
        // The entity is attached to the box before its image relation target is set.
        activationInstructionBox.attach(newInstruction)
        val resource = mediaResourceDb.createOrUpdate(newActivationInstruction.image)
        newInstruction.imageToOne.target = resource
        return newInstruction
    }

    // Removes instructions referenced by neither pre-activation instructions nor troubleshoot tips.
    fun cleanUpActivationInstructions() {
        activationInstructionBox.remove { it.preActivationInstructions.isEmpty() && it.troubleshootTips.isEmpty() }
    }

    /**
     * Unlike cleanUpActivationInstructions, this removes every row, whether or not it is still
     * referenced.
     */
    fun clear() {
        activationInstructionBox.removeAll()
    }
}
