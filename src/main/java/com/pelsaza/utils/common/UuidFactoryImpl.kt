/*
 * Implements UuidFactory by returning a fresh random UUID as its standard hyphenated string.
 */
package com.pelsaza.utils.common

import java.util.UUID

class UuidFactoryImpl : UuidFactory {

    override fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

}
