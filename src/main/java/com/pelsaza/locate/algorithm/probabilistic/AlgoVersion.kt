/*
 * Lists the Pmf implementations; PmfFactory picks one by this value.
 */
package com.pelsaza.locate.algorithm.probabilistic

enum class AlgoVersion {
    VIKTOR,
}
