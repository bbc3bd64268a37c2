/*
 * Gives the add-a-place row a fixed view type and inflates its layout. At bind time it wires the
 * row's button to the supplied callback. Every AddPlaceItem counts as the same item with the same
 * content as any other, so two such rows compare as unchanged.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

/**
 * The "add a place" row of the trusted place list; a tap on its button runs onClick.
 */
public final class AddPlaceItem implements RvItem<AddPlaceItem.ViewHolder> {
    public static final int VIEW_TYPE = 1;

    public final Runnable onClick;

    public AddPlaceItem(Runnable onClick) {
        this.onClick = onClick;
    }

    public static ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_a_place_empty, parent, false));
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // The listener is set on every bind, so a recycled holder runs this item's callback, not
        // an earlier one's.
        holder.addButton.setOnClickListener(v -> onClick.run());
    }

    @Override
    public boolean isSameItem(RvItem rvItem) {
        return rvItem instanceof AddPlaceItem;
    }

    @Override
    public boolean isSameContent(RvItem rvItem) {
        return rvItem instanceof AddPlaceItem;
    }

    public static final class ViewHolder extends RvViewHolder {
        public final View addButton;

        public ViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.add_aplace_button);
        }
    }
}
