package com.garnoto.tile.premium.screenb;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;
import com.pelsaza.utils.GeneralUtils;

import java.util.Random;

/**
 * Footer row holding the terms-and-conditions link. The holder builds the underlined link text and
 * applies the caller's bottom padding once, when it is constructed. bindViewHolder only attaches
 * the click listener, the one value the item carries.
 */
class LegalItemB implements RvItem {

    public final View.OnClickListener clickListener;

    /**
     * The listener is stored as a View.OnClickListener and attached to the link on each bind.
     */
    public LegalItemB(PremiumClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final boolean isSameItem(RvItem rvItem) {
        return true;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // A null listener here clears any click handler on the link.
        holder.termsAndConditions.setOnClickListener(clickListener);
    }

    @Override
    public final boolean isSameContent(RvItem rvItem) {
        return true;
    }

    @Override
    public final int getViewType() {
        return 5;
    }

    public static class ViewHolder extends RvViewHolder {

        @BindView(R.id.container_legal) View containerLegal;
        @BindView(R.id.terms_and_conditions) TextView termsAndConditions;

        /**
         * bottomMargin is applied as the container's bottom padding, not as a margin. The layout's
         * left, top and right padding are kept.
         */
        public ViewHolder(View itemView, int bottomMargin) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            String termsAndConditionsText = itemView.getResources().getString(R.string.terms_and_conditions);
            // The underline string resource is formatted with the terms text as its argument.
            // Html.fromHtml then parses the result, and flag 0 selects legacy mode.
            String underLinedUrl = itemView.getResources().getString(R.string.underline, termsAndConditionsText);

            Random random = GeneralUtils.random;
            termsAndConditions.setText(Html.fromHtml(underLinedUrl, 0));

            containerLegal.setPadding(containerLegal.getPaddingLeft(),
                    containerLegal.getPaddingTop(),
                    containerLegal.getPaddingRight(),
                    bottomMargin);
        }
    }

}
