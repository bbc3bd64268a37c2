package com.garnoto.tile.searchaddress.visitor;

/**
 * Marker interface with no members; it declares no visit methods.
 */
public interface Visitor {}
