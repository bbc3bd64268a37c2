/*
 * Contract for assemblies keyed by product group code: single and batch reads, saving one,
 * synchronizing a whole collection, and clearing.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.Assembly

interface AssemblyDb {
    fun clear()

    fun getAssembly(productGroupCode: String): Assembly?

    fun getAssemblies(productGroupCodes: List<String>): List<Assembly>

    fun saveAssembly(assembly: Assembly)

    fun synchronizeAssemblies(assemblies: Collection<Assembly>)
}
