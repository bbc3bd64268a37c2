/*
 * Declares an empty class with no members, so its instances carry no state or behaviour.
 */
package com.garnoto.tile.location.motion

class TaskExecutor
