package com.garnoto.tile.listeners;

import android.view.View;

/**
 * The screen that hosts adding a Tile of a chosen type: AddTileTypeManager tells it what the user
 * picked, and the info video asks it for the texts of that type.
 */
public interface AddTileTypeListener {

    void showConfirmationDialog(String packageName, String productName, View.OnClickListener actionTaken, View.OnClickListener notNow);

    void onAddTileClicked();

    String[] getTileTypes();

    void onAddTileTypeDismissed();

    void onAddTileTypeCancelled();
}
