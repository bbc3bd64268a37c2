/*
 * Exception that keeps the name of a media resource whose media player was null and puts that name
 * in its message.
 */
package com.garnoto.tile.exceptions

class TileMediaPlayerException(val mediaResourceName: String) : Exception("Resource: $mediaResourceName experienced: Media Player Was Null") {

    val errorMessage = "Media Player Was Null"
}
