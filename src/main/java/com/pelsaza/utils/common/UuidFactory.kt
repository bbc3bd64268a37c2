package com.pelsaza.utils.common

/**
 * Callers receive the UUID as text rather than a java.util.UUID.
 */
interface UuidFactory {

    /**
     * Generates a UUID
     */
    fun generateUuid(): String
}
