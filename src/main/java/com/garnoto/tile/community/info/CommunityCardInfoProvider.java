/*
 * Declares an empty interface that requires no methods of implementers.
 */
package com.garnoto.tile.community.info;

public interface CommunityCardInfoProvider {}
