package com.garnoto.tile.privatetileid

import com.pelsaza.utils.GeneralUtils
import java.nio.charset.StandardCharsets
import java.util.Random

/** Number of private ID hashes computed for each tile. */
const val EXPECTED_HASH_COUNT = 8641

private val random: Random = GeneralUtils.random

/**
 * This is mixed into every tile's derived key, so changing it invalidates all stored hashes.
 */
val identityKey = "identity".toByteArray(StandardCharsets.UTF_8)
