/*
 * ORMLite row for a tile seen by the device, keyed by MAC address. It holds authentication state,
 * battery level, diagnostic data and a link to a ScannedTile. All three filling constructors use
 * init for the identity fields and then set one group: a scanned-tile link, a diagnostic record
 * marked as authenticated, or a battery reading marked as not authenticated. Identity in equals
 * and hashCode depends only on macAddress.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="discovered_tiles_table")
public class DiscoveredTile {

  /**
   * Primary key, and the only field equals and hashCode compare, so two objects with the same MAC
   * count as one tile in sets and maps.
   */
  @DatabaseField(id = true)
  public String macAddress;

  /**
   * The unique constraint makes a second row with an existing tileUuid fail to insert.
   */
  @DatabaseField(unique = true)
  public String tileUuid;

  /**
   * Foreign field: ORMLite stores the referenced ScannedTile's id in this column rather than its
   * contents.
   */
  @DatabaseField(foreign = true)
  public ScannedTile scanned_tile;

  @DatabaseField
  public long lastModifiedTimestamp;

  @DatabaseField
  public boolean hasAuthentication;

  @DatabaseField
  public boolean hasBeenValidated;

  @DatabaseField
  public String randA;

  @DatabaseField
  public String randT;

  @DatabaseField
  public String sresT;

  @DatabaseField
  public String authTimestamp;

  @DatabaseField
  public int batteryLevel;

  @DatabaseField
  public String diagData;

  @DatabaseField
  public String diagLastModifiedTimestamp;

  @DatabaseField
  public String diagUuid;

  /**
   * ORMLite needs a no-argument constructor to build objects when it reads rows.
   */
  public DiscoveredTile() {
  }

  public DiscoveredTile(String macAddress, String tileUuid, long lastModifiedTimestamp, boolean hasAuthentication, ScannedTile scannedTile) {
    init(macAddress, tileUuid, lastModifiedTimestamp, hasAuthentication);
    this.scanned_tile = scannedTile;
  }

  public DiscoveredTile(String macAddress, String tileUuid, long lastModifiedTimestamp,
      String diagData, String diagLastModifiedTimestamp, String diagUuid) {
    init(macAddress, tileUuid, lastModifiedTimestamp, true);
    this.diagData = diagData;
    this.diagLastModifiedTimestamp = diagLastModifiedTimestamp;
    this.diagUuid = diagUuid;
  }

  public DiscoveredTile(String macAddress, String tileUuid, long lastModifiedTimestamp, int batteryLevel) {
    init(macAddress, tileUuid, lastModifiedTimestamp, false);
    this.batteryLevel = batteryLevel;
  }

  private void init(String macAddress, String tileUuid, long lastModifiedTimestamp,
      boolean hasAuthentication) {
    this.macAddress = macAddress;
    this.tileUuid = tileUuid;
    this.lastModifiedTimestamp = lastModifiedTimestamp;
    this.hasAuthentication = hasAuthentication;
  }

  @Override
  public String toString() {
    return "macAddress=" + macAddress +
        " tileUuid=" + tileUuid +
        " last_modified_timestamp=" + lastModifiedTimestamp +
        " hasAuthentication=" + hasAuthentication +
        " hasBeenValidated=" + hasBeenValidated +
        " randA=" + randA +
        " randT=" + randT +
        " sresT=" + sresT +
        " authTimestamp=" + authTimestamp +
        " doesNeedAuth=" + hasAuthentication +
        " batteryLevel=" + batteryLevel+
        " diagnostic="+diagData+
        " lastModifiedDiagTimestamp="+diagLastModifiedTimestamp+
        "scanned_tile="+(scanned_tile == null?"null":scanned_tile.toString());

  }

  @Override
  public boolean equals(Object other) {
    return other != null && other instanceof DiscoveredTile && macAddress.equals(((DiscoveredTile) other).macAddress);
  }

  @Override
  public int hashCode() {
    // Kept consistent with equals: equal MACs give equal hashes, and a null MAC hashes to 0.
    return macAddress == null ? 0 : macAddress.hashCode();
  }
}
