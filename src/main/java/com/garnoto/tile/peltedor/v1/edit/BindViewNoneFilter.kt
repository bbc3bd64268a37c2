/*
 * A predicate that is true only when its argument equals Optional.None and false for every other
 * value.
 */
package com.garnoto.tile.peltedor.v1.edit

import com.pelsaza.android.data.objectbox.Optional

internal object BindViewNoneFilter : (Any) -> Boolean {
    override fun invoke(optional: Any): Boolean {
        return when (optional) {
            Optional.None -> true
            else -> false
        }
    }
}
