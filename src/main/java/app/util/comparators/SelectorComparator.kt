/*
 * Orders two items by applying each selector in turn and returning the first nonzero compareValues
 * result, where null sorts before non-null; all ties or no selectors give 0.
 */
package app.util.comparators

import java.util.Comparator

class SelectorComparator<T>(@Suppress("SpreadOperator") vararg val selectors: (T) -> Comparable<*>?) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        var result = 0
        for (selector in selectors) {
            val comparison = compareValues(selector(a), selector(b))
            if (comparison != 0) {
                result = comparison
                break
            }
        }
        return result
    }
}
