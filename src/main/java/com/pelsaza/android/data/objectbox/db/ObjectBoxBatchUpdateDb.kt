package com.pelsaza.android.data.objectbox.db

/**
 * Leading text of a tx power value.
 */
private const val TX_POWER_LEADING = "0x"
