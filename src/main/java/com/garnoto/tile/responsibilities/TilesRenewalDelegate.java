package com.garnoto.tile.responsibilities;

public interface TilesRenewalDelegate {
}
