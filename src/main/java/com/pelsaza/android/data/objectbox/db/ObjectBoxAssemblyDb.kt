/*
 * Persists assemblies and their minor lines in two ObjectBox boxes and looks assemblies up by
 * product group code, ignoring case. Each write first builds new entities with their minor lines
 * attached. Then, in one transaction, it deletes the stored minor lines and assemblies for the
 * affected codes and puts the new ones. A save therefore replaces what was stored and does not
 * merge with it.
 */
package com.pelsaza.android.data.objectbox.db

import androidx.annotation.Keep
import com.pelsaza.android.data.db.AssemblyDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxAssembly
import com.pelsaza.android.data.objectbox.table.ObjectBoxAssembly_
import com.pelsaza.android.data.objectbox.table.ObjectBoxMinorLine
import com.pelsaza.android.data.table.Assembly
import dagger.Lazy
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE

@Keep
class ObjectBoxAssemblyDb(
    private val boxStoreLazy: Lazy<BoxStore>
) : AssemblyDb {

    private val boxStore: BoxStore get() = boxStoreLazy.get()

    private val assemblyBox by lazy { boxStore.boxFor(ObjectBoxAssembly::class.java) }
    private val minorLineBox by lazy { boxStore.boxFor(ObjectBoxMinorLine::class.java) }

    override fun clear() {
        assemblyBox.removeAll()
        minorLineBox.removeAll()
    }

    /**
     * The match ignores case, so "ab" finds a row stored as "AB". findFirst returns null when
     * nothing matches.
     */
    override fun getAssembly(productGroupCode: String): Assembly? {
        return assemblyBox.query {
            equal(ObjectBoxAssembly_.productGroupCode, productGroupCode, CASE_INSENSITIVE)
        }.findFirst()
    }

    /**
     * Returns each assembly whose code matches any given code, ignoring case. Codes with no stored
     * assembly are simply absent from the result.
     */
    override fun getAssemblies(productGroupCodes: List<String>): List<Assembly> {
        return assemblyBox.query {
            `in`(ObjectBoxAssembly_.productGroupCode, productGroupCodes.toTypedArray(), CASE_INSENSITIVE)
        }.find()
    }

    override fun saveAssembly(assembly: Assembly) {
        // The new entities are built outside the transaction. The final put saves the assembly
        // and, through its minorLines relation, the newly created minor lines.
        val objectBoxMinorLines = assembly.minorLines.map { minorLine ->
            ObjectBoxMinorLine(
                productGroupCode = minorLine.productGroupCode,
                lastModifiedTimestamp = minorLine.lastModifiedTimestamp,
                quantity = minorLine.quantity
            )
        }
        val objectBoxAssembly = ObjectBoxAssembly(
            productGroupCode = assembly.productGroupCode,
            lastModifiedTimestamp = assembly.lastModifiedTimestamp
        )
        objectBoxAssembly.minorLines.addAll(objectBoxMinorLines)
        boxStore.callInTx {
            // Only the minor lines of the assembly being replaced are removed, found through its
            // link before the assembly itself goes; other assemblies keep theirs.
            minorLineBox.query {
                backlink(ObjectBoxAssembly_.minorLines).equal(
                    ObjectBoxAssembly_.productGroupCode,
                    assembly.productGroupCode,
                    CASE_INSENSITIVE
                )
            }.remove()
            // Every stored assembly with this code, in any letter case, is removed, so after the
            // put only the new one carries it.
            assemblyBox.query {
                equal(
                    ObjectBoxAssembly_.productGroupCode,
                    assembly.productGroupCode,
                    CASE_INSENSITIVE
                )
            }.remove()
            assemblyBox.put(objectBoxAssembly)
        }
    }

    override fun synchronizeAssemblies(assemblies: Collection<Assembly>) {
        // assemblyCodes is filled as a side effect of the map below and drives both deletes.
        // Assemblies whose codes are not in the collection are left untouched.
        val assemblyCodes = ArrayList<String>()
        val assembliesToPatch = assemblies.map { assembly ->
            assemblyCodes.add(assembly.productGroupCode)
            val minorLines = assembly.minorLines.map { minorLine ->
                ObjectBoxMinorLine(
                    productGroupCode = minorLine.productGroupCode,
                    lastModifiedTimestamp = minorLine.lastModifiedTimestamp,
                    quantity = minorLine.quantity
                )
            }
            val objectBoxAssembly = ObjectBoxAssembly(
                productGroupCode = assembly.productGroupCode,
                lastModifiedTimestamp = assembly.lastModifiedTimestamp
            )
            objectBoxAssembly.minorLines.addAll(minorLines)
            objectBoxAssembly
        }
        // This follows the same order as saveAssembly. Minor lines are found through the backlink
        // before their assemblies are deleted, and then all new assemblies are put. An empty
        // collection removes nothing and puts nothing.
        boxStore.callInTx {
            minorLineBox.query {
                backlink(ObjectBoxAssembly_.minorLines).`in`(
                    ObjectBoxAssembly_.productGroupCode,
                    assemblyCodes.toTypedArray(),
                    CASE_INSENSITIVE
                )
            }.remove()
            assemblyBox.query {
                `in`(
                    ObjectBoxAssembly_.productGroupCode,
                    assemblyCodes.toTypedArray(),
                    CASE_INSENSITIVE
                )
            }.remove()
            assemblyBox.put(assembliesToPatch)
        }
    }

}
