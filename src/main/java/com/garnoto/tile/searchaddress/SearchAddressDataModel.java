/*
 * Declares no methods; SearchAddressDataModelImpl below is its implementation.
 */
package com.garnoto.tile.searchaddress;

public interface SearchAddressDataModel {
}
