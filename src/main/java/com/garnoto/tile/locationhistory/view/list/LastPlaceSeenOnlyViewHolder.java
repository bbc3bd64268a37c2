/*
 * Holder for rows that consist of a single text view: the layout's root must itself be a TextView,
 * which the constructor casts and keeps.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

public class LastPlaceSeenOnlyViewHolder extends RvViewHolder {

    public final TextView textView;

    public LastPlaceSeenOnlyViewHolder(View view) {
        super(view);
        this.textView = (TextView)view;
    }

    public static class Inflator {
        public static View inflate(ViewGroup parent) {
            // Passing the parent with attach set to false gives the view the parent's layout
            // params and leaves adding the view to RecyclerView.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_history_simple_text_view, parent, false);
        }
    }
}
