/*
 * Names the source and type of a handled push message.
 */
package com.garnoto.tile.pushnotification

data class PushResult(val source: String, val type: String)
