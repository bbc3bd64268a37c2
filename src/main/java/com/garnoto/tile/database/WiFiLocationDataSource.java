/*
 * Implements WiFiLocationData by passing each call straight to an ORMLite RuntimeExceptionDao
 * keyed by Integer. Because the DAO is a RuntimeExceptionDao, database failures reach callers as
 * unchecked exceptions rather than SQLException.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.WiFiLocation;

import java.util.List;

public class WiFiLocationDataSource implements WiFiLocationData
{
  private static final String TAG = WiFiLocationDataSource.class.getName();
  private RuntimeExceptionDao<WiFiLocation, Integer> wiFiLocationDao;
  
  public WiFiLocationDataSource(RuntimeExceptionDao<WiFiLocation,Integer> wiFiLocationDao)
  {
    this.wiFiLocationDao = wiFiLocationDao;
  }
  
  @Override
  public void createOrUpdate(WiFiLocation location)
  {
    // ORMLite inserts the object when no row with its id exists and otherwise updates that row.
    this.wiFiLocationDao.createOrUpdate(location);
  }
  
  @Override
  public void delete(WiFiLocation location)
  {
    this.wiFiLocationDao.delete(location);
  }
  
  @Override
  public List<WiFiLocation> getAll()
  {
    return this.wiFiLocationDao.queryForAll();
  }
}
