/*
 * Empty class with no members, used as the type of node user data.
 */
package com.garnoto.tile.tiles.truewireless.api

class UserNodeDataResponse
