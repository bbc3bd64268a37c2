/*
 * Geocoding callback that mirrors request progress onto the weakly held AddressTarget: it writes
 * text into the target's place-name error slot and toggles its save button. Only a resolved
 * address with a non-null street address enables saving; the start and finish hooks both disable
 * it. All three do nothing once the target is gone.
 */
package com.garnoto.tile.searchaddress;

import android.location.Address;

import com.garnoto.tile.R;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.leftbehind.leftywithoutx.ui.AddressTarget;

class TileMapWithReverseGeocoder$1 implements GeoTarget {

  public final TileMapWithReverseGeocoder geocoder;

  public TileMapWithReverseGeocoder$1(TileMapWithReverseGeocoder geocoder) {
    this.geocoder = geocoder;
  }

  @Override
  public final void onStarted() {
    TileMapWithReverseGeocoder geocoder = this.geocoder;
    AddressTarget target = geocoder.addressTarget.get();

    if (target != null) {
      // addressBuilder holds the string passed to init as backgroundDialogString.
      target.showPlaceNameError(geocoder.addressBuilder.toString());
      target.setSaveButtonEnabled(false);
    }
  }

  @Override
  public final void onAddressResolved(Address address) {
    TileMapWithReverseGeocoder geocoder = this.geocoder;

    AddressTarget target = geocoder.addressTarget.get();
    if (target != null) {
      String streetAddress = GeoUtils.getStreetAddress(address);
      // A null street address leaves the previous text and button state unchanged.
      if (streetAddress != null) {
        target.showPlaceNameError(streetAddress);
        target.setSaveButtonEnabled(true);
      }
    }
  }

  @Override
  public final void onFinished() {
    TileMapWithReverseGeocoder geocoder = this.geocoder;
    AddressTarget target = geocoder.addressTarget.get();

    if (target != null) {
      target.showPlaceNameError(geocoder.themeContext.getString(R.string.dialog_branded_base_loading));
      target.setSaveButtonEnabled(false);
    }
  }
}
