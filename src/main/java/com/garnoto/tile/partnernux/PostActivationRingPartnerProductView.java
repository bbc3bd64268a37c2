/*
 * View contract that the presenter fills with the device name and product type after activation.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.listeners.AfterActivationTileListener;

interface PostActivationRingPartnerProductView extends AfterActivationTileListener {

    void setDeviceName(String name);

    void setProductType(String productType);
}
