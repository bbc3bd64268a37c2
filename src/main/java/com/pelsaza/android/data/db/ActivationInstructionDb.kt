/*
 * Declares createOrGet, which takes a nullable list of activation instructions and returns a
 * non-null list.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.ActivationInstruction

interface ActivationInstructionDb {
    fun createOrGet(activationInstructions: List<ActivationInstruction>?): List<ActivationInstruction>
}
