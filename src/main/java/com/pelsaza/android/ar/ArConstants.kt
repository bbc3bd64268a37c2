/*
 * Holds a fixed two-byte payload that FakeBleUwbSetupClient converts for its ranging-ready event.
 */
package com.pelsaza.android.ar

object ArConstants {
    val PAYLOAD = byteArrayOf(0x11, 0x11)
}
