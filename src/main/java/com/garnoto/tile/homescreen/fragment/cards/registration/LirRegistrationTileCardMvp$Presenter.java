/*
 * Actions the registration card view asks of its presenter: looking up the tile, dismissing the
 * card and recording that registration started.
 */
package com.garnoto.tile.homescreen.fragment.cards.registration;

public interface LirRegistrationTileCardMvp$Presenter {
    String getTileId();
    void dismissCard();
    void onRegistrationStarted();
}
