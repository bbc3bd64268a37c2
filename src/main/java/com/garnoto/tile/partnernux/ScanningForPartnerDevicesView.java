/*
 * View contract through which the scanning presenter supplies the description text.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.presenters.BaseMvpView;

public interface ScanningForPartnerDevicesView extends BaseMvpView {

    void showDescription(String description);
}
