/*
 * Screen contract the address search presenter drives: showing search results, progress, an empty
 * state and the item the user picked.
 */
package com.garnoto.tile.searchaddress.mvpviews;

import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.searchaddress.listeners.SearchItem;

import java.util.ArrayList;

public interface SearchAddressView extends BaseMvpView {

    void showSearchResults(ArrayList searchItems);

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showSelectedItem(SearchItem searchItem);
}
