/*
 * Wraps one message type, and defaults to Unknown when none is given.
 */
package com.pelsaza.core.replacements

import androidx.annotation.Keep

@Keep
data class TileWebMessageData(val type: TileWebMessage = TileWebMessage.Unknown)
