/*
 * A stateless heading row that shows one fixed string resource. Because it holds no fields, any
 * two instances match on both identity and content, so a content change never rebinds one.
 */
package com.garnoto.tile.premium.screenb;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

class ExclusiveFeaturesItemB implements RvItem {

    public ExclusiveFeaturesItemB() {
    }

    @Override
    public final boolean isSameItem(RvItem rvItem) {
        return rvItem instanceof ExclusiveFeaturesItemB;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder) {
        ((ViewHolder) holder).textView.setText(R.string.purchase_b_exclusive_features);
    }

    @Override
    public final boolean isSameContent(RvItem rvItem) {
        return rvItem instanceof ExclusiveFeaturesItemB;
    }

    @Override
    public final int getViewType() {
        // The list uses this number to pick the heading layout. It differs from the 4 and 5 used
        // by the other items in this package.
        return 2;
    }

    /**
     * ButterKnife.bind fills textView through ExclusiveFeaturesItemB$ViewHolder_ViewBinding when
     * the holder is created.
     */
    public static class ViewHolder extends RvViewHolder {

        @BindView(R.id.text) TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
