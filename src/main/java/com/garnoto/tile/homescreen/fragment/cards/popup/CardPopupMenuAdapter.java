/*
 * Renders CardPopupMenuItem rows from the partial_card_popup_menu_item layout and measures them so
 * the popup can be sized. getView inflates a row only when no view is offered for reuse, and
 * stores a CardPopupViewHolder in the view's tag so a reused row skips the findViewById lookups.
 * Each call sets the title, the visibility of the new-label container and the icon, based on the
 * item's flags. measureMaxWidth drives getView over every item with a throwaway parent and returns
 * the widest measured row.
 */
package com.garnoto.tile.homescreen.fragment.cards.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.skydoves.powermenu.MenuBaseAdapter;
import com.garnoto.tile.R;

public class CardPopupMenuAdapter extends MenuBaseAdapter<CardPopupMenuItem> {

    /**
     * Measures every item and returns the widest one, so the menu can be sized to fit all items.
     */
    public int measureMaxWidth(Context context) {
        int maxWidth = 0;
        View tempView = null;
        FrameLayout parent = null;

        // Starts at 0, so the first item keeps a null tempView either way; a later change of view
        // type drops the reused view so a row of another type is not passed back in.
        int prevViewType = 0;
        // UNSPECIFIED lets each row report its natural width instead of being clipped to a parent.
        int dummySpecWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int dummySpecHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        for (int i = 0, count = getCount(); i < count; i++) {
            int type = getItemViewType(i);
            if (type != prevViewType) {
                tempView = null;
                prevViewType = type;
            }

            // Created lazily and only once because getView reads the context from its parent; with
            // no items, the loop never runs and 0 is returned.
            if (parent == null) {
                parent = new FrameLayout(context);
            }

            tempView = getView(i, tempView, parent);
            tempView.measure(dummySpecWidth, dummySpecHeight);
            int itemWidth = tempView.getMeasuredWidth();

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        CardPopupViewHolder holder;
        View view = convertView;
        if (view == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.partial_card_popup_menu_item, null);
            holder = new CardPopupViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CardPopupViewHolder) view.getTag();
        }

        CardPopupMenuItem item = (CardPopupMenuItem) getItem(index);
        // Both branches set visibility because a reused row may still carry the state of the item
        // it showed before.
        if (item.shouldShowNewLabel()) {
            getContainer(holder).setVisibility(View.VISIBLE);
        } else {
            getContainer(holder).setVisibility(View.GONE);
        }

        getTitle(holder).setText(item.a());

        // 0 means no icon; for example, an item built with iconRes 0 shows a title-only row with
        // the icon removed from layout.
        if (item.getIconRes() == 0) {
            getIcon(holder).setVisibility(View.GONE);
        } else {
            getIcon(holder).setImageResource(item.getIconRes());
            getIcon(holder).setVisibility(View.VISIBLE);
        }

        return view;
    }

    private static TextView getTitle(CardPopupViewHolder holder){
        return holder.titleView;
    }

    private static ImageView getIcon(CardPopupViewHolder holder){
        return holder.iconView;
    }

    private static View getContainer(CardPopupViewHolder holder){
        return holder.container;
    }

    /**
     * Filled once per inflated row and kept in the view tag for later calls to getView.
     */
    public static class CardPopupViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public View container;

        public CardPopupViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.li_popup_menu_title);
            iconView = (ImageView) view.findViewById(R.id.li_popup_menu_icon);
            container = view.findViewById(R.id.li_popup_menu_container);
        }
    }
}
