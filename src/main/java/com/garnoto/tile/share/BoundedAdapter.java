/*
 * Wraps ArrayAdapter so a list shows at most max rows. When items are cut off, the text of the
 * last visible row is replaced with a formatted overflow string. Rows can optionally be read from
 * the end of the visible range.
 */
package com.garnoto.tile.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class BoundedAdapter<T> extends ArrayAdapter<T> {

    private final int overflowTextResId;
    private final int textViewId;
    public final int max;

    private final boolean reverseOrder;

    public BoundedAdapter(Context context, int resource, int textViewResourceId, List<T> objects,
                          int max, int overflowTextResId, boolean reverseOrder) {
        super(context, resource, textViewResourceId, objects);
        this.max = max;
        textViewId = textViewResourceId;
        this.overflowTextResId = overflowTextResId;
        this.reverseOrder = reverseOrder;
    }

    @Override
    public int getCount() {
        // Caps the row count the list asks for: with 10 items and max 5, only 5 rows are
        // requested.
        return Math.min(super.getCount(), max);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (reverseOrder) {
            // Maps the display position to an item index within the capped range: with 5 visible
            // rows, position 0 reads item 4.
            position = getCount() - position - 1;
        }
        View view = super.getView(position, convertView, parent);

        // The last visible row shows how many items were cut off
        if (position == max - 1 && max < super.getCount()) {
            // Counts the hidden items plus the row being replaced: 10 items with max 5 gives 10 -
            // 5 + 1 = 6.
            int extraItems = (super.getCount() - max + 1);
            String remainderText = view.getContext().getString(overflowTextResId, extraItems);
            TextView textView = (TextView) view.findViewById(textViewId);
            textView.setText(remainderText);
        }
        return view;
    }
}
