/*
 * Base for navigation controllers, holding a nullable, settable host of type T.
 */
package com.garnoto.tile.navigation

abstract class BaseNavigationController<T: BaseNavigationHost> {
    var host: T? = null
}
