package com.pelsaza.utils.kotlin

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.Json

/**
 * Serializes and deserializes a polymorphic type with the given [Json]; failed deserialization yields `null`.
 */
class KxSealedClassSerializer<T : Any>(
    val json: Json,
    val serializer: PolymorphicSerializer<T>,
) {

    fun deserialize(s: String): T? {
        return try {
            json.decodeFromString(serializer, s)
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Unlike deserialize, encoding errors reach the caller.
     */
    fun serialize(data: T): String {
        return json.encodeToString(serializer, data)
    }
}
