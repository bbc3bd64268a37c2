/*
 * Declares tile callbacks keyed by tile id. The transfer callbacks carry a
 * ToaAlertDelegate.ToaTransferType together with a message, a float progress or an event name. The
 * others report an int value or whether a ToaSupportedFeature is supported.
 */
package com.garnoto.tile.ble;

import com.pelsaza.toa.ToaAlertDelegate;
import com.pelsaza.toa.ToaSupportedFeature;

public interface ToaControlDelegate {
   void onTransferMessage(String tileId, ToaAlertDelegate.ToaTransferType transferType, String message);

   void onTransferProgress(String tileId, ToaAlertDelegate.ToaTransferType transferType, float progress);

   void onTransferEvent(String tileId, String name, ToaAlertDelegate.ToaTransferType transferType);

   void onToaValue(String tileId, int value);

   void onFeatureSupport(String tileId, ToaSupportedFeature feature, boolean supported);
}
