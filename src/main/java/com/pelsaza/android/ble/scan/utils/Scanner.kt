/*
 * Names two scanner kinds; the enum has no fields or behavior of its own.
 */
package com.pelsaza.android.ble.scan.utils

enum class Scanner {
    SCANNER_2,
    REVERSE_RING;
}
