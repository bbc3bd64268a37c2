/*
 * Builds a bottom sheet's whole view in code from its arguments. The factory methods copy the
 * title and the item and icon resource ids into the Bundle, and onCreateView reads them back to
 * lay out a vertical column of text rows. The listener is held in a field, not in the arguments,
 * so it must be set again after the fragment is recreated.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnoto.tile.listeners.BottomSheetListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * A bottom sheet with a title over a list of options, each a string resource with an optional
 * icon. A tap on an option hands the option view and its text to the listener; the sheet stays
 * open until its owner dismisses it.
 */
public class TileBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_ITEMS = "ARG_ITEMS";
    private static final String ARG_DRAWABLES = "ARG_DRAWABLES";

    @Nullable
    private BottomSheetListener listener;

    public static TileBottomSheetFragment newInstance(String title, Integer[] items) {
        return newInstanceWithDrawables(title, items, null);
    }

    /**
     * Icons are paired with items by index.
     */
    public static TileBottomSheetFragment newInstanceWithDrawables(String title, Integer[] items,
                                                                   @Nullable Integer[] drawables) {
        TileBottomSheetFragment fragment = new TileBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        // A null items array throws in toList; an empty one gives a sheet with only the title.
        args.putIntegerArrayList(ARG_ITEMS, toList(items));
        // Without icons ARG_DRAWABLES stays absent, so onCreateView reads null and no row gets an
        // icon.
        if (drawables != null) {
            args.putIntegerArrayList(ARG_DRAWABLES, toList(drawables));
        }
        fragment.setArguments(args);
        return fragment;
    }

    private static ArrayList<Integer> toList(Integer[] values) {
        ArrayList<Integer> list = new ArrayList<>();
        for (Integer value : values) {
            list.add(value);
        }
        return list;
    }

    @Nullable
    public BottomSheetListener getListener() {
        return listener;
    }

    public void setListener(@Nullable BottomSheetListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // 16dp in pixels, e.g. density 2.75 gives round(44.0) = 44 px; used for the outer, title
        // and row padding and for the icon gap.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, padding, 0, padding);

        String title = args.getString(ARG_TITLE);
        // A null title adds no title view, so the items start at the top.
        if (title != null) {
            TextView titleView = new TextView(requireContext());
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(padding, 0, padding, padding);
            root.addView(titleView);
        }

        ArrayList<Integer> items = args.getIntegerArrayList(ARG_ITEMS);
        ArrayList<Integer> drawables = args.getIntegerArrayList(ARG_DRAWABLES);
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                final TextView itemView = new TextView(requireContext());
                // Each item is a string resource id, so setText(int) looks the text up in the
                // resources.
                itemView.setText(items.get(i));
                itemView.setPadding(padding, padding, padding, padding);
                // Icons are matched by index: extra icons are ignored, and items past the last
                // icon get none, e.g. 3 items and 2 icons leave the third row plain.
                if (drawables != null && i < drawables.size()) {
                    // Places the icon at the start edge, which is left in left-to-right and right
                    // in right-to-left layouts, at the drawable's own size; 0 leaves the other
                    // edges empty.
                    itemView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables.get(i), 0, 0, 0);
                    itemView.setCompoundDrawablePadding(padding);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read at tap time, so a listener set after the view is built
                        // still receives taps, and a tap with no listener does nothing.
                        if (listener != null) {
                            // Passes the resolved string, not the resource id, so a caller
                            // compares it with getString of the id.
                            listener.onBottomSheetItemSelected(v, itemView.getText().toString());
                        }
                    }
                });
                root.addView(itemView);
            }
        }
        return root;
    }
}
