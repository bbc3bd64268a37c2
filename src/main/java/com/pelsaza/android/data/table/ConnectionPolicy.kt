package com.pelsaza.android.data.table

/**
 * How eagerly a device should be connected to, as read from its advertised service data flags.
 */
enum class ConnectionPolicy {
    DEFAULT,
    URGENT,
    DISCOURAGED,
    NEVER
}
