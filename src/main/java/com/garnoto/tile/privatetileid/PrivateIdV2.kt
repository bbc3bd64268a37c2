/*
 * Holds the mapping manager whose caches and database PrivateIdFactory uses for version 2 lookups.
 */
package com.garnoto.tile.privatetileid

class PrivateIdV2(val privateIdHashMappingManager: PrivateIdHashMappingManager) {

}
