/*
 * Builds a tile card's popup menu by collecting menu resource ids through chained add methods.
 * createPopupMenu then inflates each collected resource, in the order added, into one PopupMenu
 * anchored to a view. A click on any item goes to onMenuItemSelected. That method maps the item id
 * to the matching presenter call for the stored tile, then calls onMenuItemHandled in every case.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.garnoto.tile.R;
import com.garnoto.tile.models.Tile;

import java.util.ArrayList;
import java.util.List;

class TileCardPopupBuilder {
    private final TileCardMvp.Presenter presenter;
    private final Tile tile;

    /**
     * Keeps the order of the add calls and allows duplicates: adding the same resource twice
     * inflates its items twice.
     */
    final List<Integer> menuItemIds;

    TileCardPopupBuilder(TileCardMvp.Presenter presenter, Tile tile) {
        this.presenter = presenter;
        this.tile = tile;
        menuItemIds = new ArrayList<>();
    }

    /**
     * Each add method appends one fixed menu resource id and returns this, so calls can be
     * chained.
     */
    TileCardPopupBuilder addMenuItemRes820544() {
        menuItemIds.add(2131820544);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820552() {
        menuItemIds.add(2131820552);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820554() {
        menuItemIds.add(2131820554);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820555() {
        menuItemIds.add(2131820555);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820550() {
        menuItemIds.add(2131820550);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820551() {
        menuItemIds.add(2131820551);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820553() {
        menuItemIds.add(2131820553);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820546() {
        menuItemIds.add(2131820546);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820549() {
        menuItemIds.add(2131820549);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820545() {
        menuItemIds.add(2131820545);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820548() {
        menuItemIds.add(2131820548);
        return this;
    }

    TileCardPopupBuilder addMenuItemRes820547() {
        menuItemIds.add(2131820547);
        return this;
    }

    PopupMenu createPopupMenu(View anchorView) {
        // The popup takes its context from the anchor view and is positioned against it.
        PopupMenu popupMenu = new PopupMenu(anchorView.getContext(), anchorView);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        for (int menuItemId: menuItemIds) {
            // Every resource inflates into the same Menu, so items from later resources follow
            // those from earlier ones.
            menuInflater.inflate(menuItemId, popupMenu.getMenu());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onMenuItemSelected(item.getItemId());
                // Returning false tells PopupMenu that this listener did not consume the click.
                return false;
            }
        });
        return popupMenu;
    }

    void onMenuItemSelected(int itemId) {
        // An id matching no case makes no tile-specific call, but still reaches onMenuItemHandled
        // below.
        switch (itemId) {
            case R.id.popup_menu_item_edit_tile_title:
                presenter.onEditTileSelected(tile);
                break;
            case R.id.popup_menu_item_remove_title:
                presenter.onRemoveSelected(tile);
                break;
            case R.id.popup_menu_item_set_location_title:
                presenter.onSetLocationSelected(tile);
                break;
            case R.id.popup_menu_item_set_reminder_title:
                presenter.onSetReminderSelected(tile);
                break;
            case R.id.popup_menu_item_sound_on_title:
                presenter.onSoundOnSelected(tile);
                break;
            case R.id.popup_menu_item_sound_off_title:
                presenter.onSoundOffSelected(tile);
                break;
            case R.id.popup_menu_item_share_title:
                presenter.onShareSelected(tile);
                break;
            case R.id.popup_menu_item_low_battery_title:
                presenter.onLowBatterySelected(tile);
                break;
            case R.id.popup_menu_item_out_of_range_on_title:
                presenter.onOutOfRangeOnSelected(tile);
                break;
            case R.id.popup_menu_item_out_of_range_off_title:
                presenter.onOutOfRangeOffSelected(tile);
                break;
            case R.id.popup_menu_item_find_on_title:
                presenter.onFindOnSelected(tile);
                break;
            case R.id.popup_menu_item_find_off_title:
                presenter.onFindOffSelected(tile);
                break;
        }
        // Runs after every selection, whether or not a case matched.
        presenter.onMenuItemHandled();
    }
}
