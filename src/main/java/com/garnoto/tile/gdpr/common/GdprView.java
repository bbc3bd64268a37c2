/*
 * Contract between a presenter and a terms screen. The progress and error hooks default to no-ops,
 * so an implementer need only supply onAccepted with the opt-in string and onDeclined.
 */
package com.garnoto.tile.gdpr.common;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.presenters.BaseMvpView;

public interface GdprView extends BaseMvpView {
    default void showProgress(){}
    default void hideProgress() {}
    default void showError() {}
    void onAccepted(@Gdpr.OptIn String optInResponse);
    void onDeclined();
}
