package com.pelsaza.utils.common

/**
 * This is used to clear application data.
 */
interface ClearApplicationDelegate {
    /**
     * Implementations decide which data is cleared.
     */
    fun clearApplicationData()
}
