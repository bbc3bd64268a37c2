/*
 * The three outcomes of activating a tag: success with its tile id, a conflict, or an error.
 */
package com.garnoto.tile.tag

sealed class TagActivationResult {
    class Success(val tileId: String) : TagActivationResult()
    object Conflict : TagActivationResult()
    object Error : TagActivationResult()
}
