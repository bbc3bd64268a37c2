/*
 * Menu row data: the title goes to the superclass with false, plus a flag for the new-label badge,
 * an icon resource where 0 means no icon, and the option that performAction switches on.
 */
package com.garnoto.tile.homescreen.fragment.cards.popup;

import com.skydoves.powermenu.PowerMenuItem;

public class CardPopupMenuItem extends PowerMenuItem {

    public boolean showNewLabel;
    public CardPopupBuilder.CardPopupOption option;
    public int iconRes;

    public CardPopupMenuItem(String title,
                             boolean showNewLabel,
                             int iconRes,
                             CardPopupBuilder.CardPopupOption option) {
        super(title, false);
        this.showNewLabel = showNewLabel;
        this.option = option;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean shouldShowNewLabel() {
        return showNewLabel;
    }

    public CardPopupBuilder.CardPopupOption getOption() {
        return option;
    }
}
