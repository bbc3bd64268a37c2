/*
 * Row for one trusted place, with view type 2 tying it to the adapter's TrustedPlaceItem case.
 * bindViewHolder fills the icon, name and address through TrustedPlaceHelper and the place's own
 * fields, and it sets the tap listener. isSameItem and isSameContent tell the list's diffing
 * whether two items are one place and whether that place changed.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.garnoto.tile.trustedplace.TrustedPlaceHelper;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;
import com.pelsaza.android.data.table.TrustedPlace;

import java.util.Objects;

/**
 * One trusted place in the list: its icon, name and address; a tap on the row runs onClick.
 */
public final class TrustedPlaceItem implements RvItem<TrustedPlaceItem.ViewHolder> {
    public static final int VIEW_TYPE = 2;

    public final TrustedPlace trustedPlace;
    public final Runnable onClick;

    public TrustedPlaceItem(TrustedPlace trustedPlace, Runnable onClick) {
        this.trustedPlace = trustedPlace;
        this.onClick = onClick;
    }

    public static ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trusted_place, parent, false));
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // The icon depends only on the place's type.
        holder.icon.setImageResource(TrustedPlaceHelper.getDrawableLeftResourceId(trustedPlace.getType()));
        holder.name.setText(TrustedPlaceHelper.getTrustedPlaceName(holder.itemView.getContext(), trustedPlace));
        holder.address.setText(trustedPlace.getAddress());
        // The listener is set on every bind, so a recycled row runs the runnable of the item now
        // bound to it, not the runnable of the item it showed before.
        holder.itemView.setOnClickListener(v -> onClick.run());
    }

    @Override
    public boolean isSameItem(RvItem rvItem) {
        // Rows match by place id, so a renamed or moved place stays the same row and is rebound
        // rather than replaced.
        return rvItem instanceof TrustedPlaceItem
                && Objects.equals(trustedPlace.getId(), ((TrustedPlaceItem) rvItem).trustedPlace.getId());
    }

    @Override
    public boolean isSameContent(RvItem rvItem) {
        // Content compares whole places with TrustedPlace.equals, so a change to any field it
        // covers rebinds the row.
        return rvItem instanceof TrustedPlaceItem && trustedPlace.equals(((TrustedPlaceItem) rvItem).trustedPlace);
    }

    public static final class ViewHolder extends RvViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView address;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.title);
            address = itemView.findViewById(R.id.description);
        }
    }
}
