/*
 * Contract to save or update, delete and list every stored WiFiLocation record.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.WiFiLocation;

import java.util.List;

public interface WiFiLocationData
{
  void createOrUpdate(final WiFiLocation location);
  
  void delete(final WiFiLocation location);
  
  List<WiFiLocation> getAll();
}
