/*
 * Tells a GridLayoutManager how many columns each list position takes by asking the card adapter
 * for that position, and takes a value from the layout manager when the adapter returns -1.
 * setAdapter and setLayoutManager must both be called before the grid asks for a span size.
 */
package com.garnoto.tile.homescreen.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garnoto.tile.homescreen.fragment.cards.tile.NodeCardMvp$Adapter;

public class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public NodeCardMvp$Adapter adapter;
    public GridLayoutManager layoutManager;

    // -1 from the adapter means the card spans the full row
    @Override
    public int getSpanSize(int position) {
        int positionForCard = adapter.getPositionForCard(position);
        return positionForCard == -1 ? layoutManager.k3() : positionForCard;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(NodeCardMvp$Adapter adapter) {
        this.adapter = adapter;
    }
}
