/*
 * Contract for reading minor lines by one product group code, or by several.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.MinorLine

interface MinorLineDb {
    fun getMinorLine(productGroupCode: String): MinorLine?

    fun getMinorLines(productGroupCodes: List<String>): List<MinorLine>
}
