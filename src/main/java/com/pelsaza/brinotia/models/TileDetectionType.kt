/*
 * Splits detections: Tile ids go to the server, Jiobit ids are counted locally.
 */
package com.pelsaza.brinotia.models

enum class TileDetectionType {
    Tile,
    Jiobit
}
