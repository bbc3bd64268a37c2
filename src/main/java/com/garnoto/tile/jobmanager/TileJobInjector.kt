/*
 * Holds the injection component globally; reading it before assignment throws.
 */
package com.garnoto.tile.jobmanager

object TileJobInjector {

    lateinit var component: TileJobDIComponent

}
