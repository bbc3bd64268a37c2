/*
 * Decides how a tile's location history is shown: formatAddress builds a short label from a
 * geocoded Address, and isHiddenFromHistory combines share status, tile type, a feature switch and
 * the heimdall setting into one visibility flag.
 */
package com.garnoto.tile.locationhistory;

import android.location.Address;
import android.text.TextUtils;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl;
import com.pelsaza.android.data.table.Tile;

public class LocationHistoryHelper {

  public final LocationHistoryHeimdall heimdall;
  public final GeoUtils geoUtils;
  public final NodeShareHelper nodeShareHelper;
  public final LocationHistoryFeatureDelegate featureDelegate;

  public LocationHistoryHelper(LocationHistoryHeimdall heimdall,
                               GeoUtils geoUtils,
                               NodeShareHelper nodeShareHelper,
                               LocationHistoryFeatureDelegate featureDelegate) {
    this.heimdall = heimdall;
    this.geoUtils = geoUtils;
    this.nodeShareHelper = nodeShareHelper;
    this.featureDelegate = featureDelegate;
  }

  public final String formatAddress(Address address) {
    // With no street name the first address line is returned as is; otherwise the street and, if
    // non-empty, the city on a second line, e.g. "Main St" and "Springfield" give "Main
    // St\nSpringfield".
    String streetName = geoUtils.getStreetName(address);
    if (streetName == null) {
      return address.getAddressLine(0);
    } else {
      StringBuilder sb = new StringBuilder(streetName);

      String cityName = geoUtils.getCityName(address);
      if (!TextUtils.isEmpty(cityName)) {
        sb.append("\n");
        sb.append(cityName);
      }

      return sb.toString();
    }
  }

  public final boolean isHiddenFromHistory(Tile tile) {
    // Hidden by default: a null tile, a grantee tile, or a phone tile with phone history off stays
    // hidden; only other tiles fall through to the heimdall setting.
    boolean hidden = true;
    if (tile != null) {
      if (!nodeShareHelper.isGrantee(tile.getId())) {
        if (!tile.isPhoneTileType() || featureDelegate.isPhoneTileHistoryEnabled()) {
          hidden = !heimdall.isLocationHistoryEnabled();
        }
      }
    }
    return hidden;
  }
}
