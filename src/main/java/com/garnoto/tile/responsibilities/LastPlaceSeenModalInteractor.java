/*
 * Contract for a last-place-seen modal. Callers set its title, text, icon resource or bitmap image
 * and two click listeners, then show it. It can also start an activity.
 */
package com.garnoto.tile.responsibilities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

public interface LastPlaceSeenModalInteractor {

    void showModal();

    void setModalText(String title, String body);

    void setPrimaryClickListener(View.OnClickListener primaryClickListener);

    void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

    void setModalTitle(String modalTitle);

    void setModalIcon(int resId);

    void setModalImage(Bitmap bitmap);

    void startActivity(Intent openSettings);
}
