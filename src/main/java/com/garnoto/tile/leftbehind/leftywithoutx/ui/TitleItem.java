/*
 * Header row of the trusted place list, bound from two fixed strings. It reports view type 0,
 * which the adapter's onCreateViewHolder maps back to createViewHolder. Its two comparison methods
 * let the list's diffing keep a single header row and rebind it only when either string changes.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

import java.util.Objects;

/**
 * The header row of the trusted place list: a title and a subtitle.
 */
public final class TitleItem implements RvItem<TitleItem.ViewHolder> {
    public static final int VIEW_TYPE = 0;

    public final String title;
    public final String subtitle;

    public TitleItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public static ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_title, parent, false));
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.title.setText(title);
        holder.subtitle.setText(subtitle);
    }

    /**
     * Any two title items count as the same row, since the list holds a single header.
     */
    @Override
    public boolean isSameItem(RvItem rvItem) {
        return rvItem instanceof TitleItem;
    }

    @Override
    public boolean isSameContent(RvItem rvItem) {
        // Objects.equals keeps a null title or subtitle from throwing and treats two nulls as
        // equal.
        return rvItem instanceof TitleItem
                && Objects.equals(title, ((TitleItem) rvItem).title)
                && Objects.equals(subtitle, ((TitleItem) rvItem).subtitle);
    }

    public static final class ViewHolder extends RvViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // The subtitle is read from the layout's description view.
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.description);
        }
    }
}
