/*
 * Declares screen hooks: setting a tile image on an ImageView, a name, ring start, pause and
 * resume, and close.
 */
package com.garnoto.tile.responsibilities;

import android.content.res.Resources;
import android.widget.ImageView;

public interface RingTileAfterActivationDelegate {

    void setTileImage(Resources resources, ImageView tileImage);
    String getName();
    void onRingTileStarted();
    void onResume();
    void onPause();
    void closeButtonClicked();

}
