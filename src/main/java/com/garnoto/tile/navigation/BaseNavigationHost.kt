/*
 * Memberless marker interface that bounds the host type of navigation controllers.
 */
package com.garnoto.tile.navigation

interface BaseNavigationHost
