/*
 * View side of the registration card, which adds a debouncer reset to the base MVP view.
 */
package com.garnoto.tile.homescreen.fragment.cards.registration;

import com.garnoto.tile.presenters.BaseMvpView;

public interface LirRegistrationTileCardMvp$View extends BaseMvpView {
    void resetDebouncer();
}
