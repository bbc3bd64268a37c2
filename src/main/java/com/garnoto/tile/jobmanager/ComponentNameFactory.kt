/*
 * Holds a fixed list of three integer job ids, 300 to 302.
 */
package com.garnoto.tile.jobmanager

object ComponentNameFactory {

    val jobIds = listOf(300, 301, 302)
}
