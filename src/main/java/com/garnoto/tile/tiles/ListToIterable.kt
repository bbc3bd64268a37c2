/*
 * Hands back the given List<String> as an Iterable<String>, so TilesManager.onAppForeground can
 * use it as a flatMapIterable mapper.
 */
package com.garnoto.tile.tiles

object ListToIterable : Function1<List<String>, Iterable<String>> {
    override fun invoke(list: List<String>): Iterable<String> = list
}
