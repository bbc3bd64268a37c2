/*
 * A recycler row showing one premium benefit: an image, a title, a description, an optional
 * disclaimer and an optional learn-more link. Two preset constructors build the unlimited-sharing
 * row, which has a disclaimer, and the item-reimbursement row, whose description is text supplied
 * at runtime. bindViewHolder copies these values into the holder's views. isSameContent is also
 * used as the identity test.
 */
package com.garnoto.tile.premium.screenb;

import java.util.Objects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

public class BenefitItemB implements RvItem {

    public final int imageResId;
    public final int titleResId;
    public final int descriptionResId;
    /**
     * Not final because the no-argument constructor sets it after chaining to the main
     * constructor, which has no such parameter. Zero hides the disclaimer.
     */
    public int disclaimerResId;
    public final int learnMoreResId;
    public final View.OnClickListener learnMoreListener;
    /**
     * Read only when descriptionResId is zero. Only the String constructor sets it.
     */
    public String descriptionText;
    public final String itemKey;

    public BenefitItemB(int imageResId, int titleResId, int descriptionResId,
                        int learnMoreResId, String itemKey, PremiumClickListener learnMoreListener) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.learnMoreResId = learnMoreResId;
        this.itemKey = itemKey;
        this.learnMoreListener = learnMoreListener;
    }

    /**
     * Sharing row: learn-more id 0 makes bindViewHolder hide the link, and the disclaimer id is
     * set after the chained call.
     */
    public BenefitItemB() {
        this(R.drawable.purchase_b_unlimited_sharing,
                R.string.purchase_b_title_sharing,
                R.string.purchase_b_description_sharing,
                0,
                "unlimited_tile_sharing",
                null);
        this.disclaimerResId = R.string.purchase_b_description_sharing_disclaimer;
    }

    /**
     * Reimbursement row: description id 0 makes bindViewHolder show lirCopy. disclaimerResId stays
     * 0, so the disclaimer is hidden.
     */
    public BenefitItemB(String lirCopy) {
        this(R.drawable.purchase_lir,
                R.string.prem_feature_protect,
                0,
                0,
                "item_reimbursement",
                null);
        this.descriptionText = lirCopy;
    }

    @Override
    public final boolean isSameItem(RvItem rvItem) {
        // Identity uses the content test, so a row whose copy changes is treated as a different
        // item rather than the same item updated.
        return isSameContent(rvItem);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.imageView.setImageResource(imageResId);
        holder.txtTitle.setText(titleResId);

        // A resource id takes priority over descriptionText. If both are unset, setText is not
        // called and the view keeps its current text.
        if (descriptionResId != 0) {
            holder.txtDescription.setText(descriptionResId);
        } else if (descriptionText != null) {
            holder.txtDescription.setText(descriptionText);
        }

        // Visibility is set in both branches because holders are reused, and a previous row may
        // have left the link in the other state.
        if (learnMoreResId != 0) {
            holder.txtLearnMore.setText(learnMoreResId);
            holder.txtLearnMore.setVisibility(View.VISIBLE);
        } else {
            holder.txtLearnMore.setVisibility(View.GONE);
        }

        if (learnMoreListener != null) {
            holder.txtLearnMore.setOnClickListener(learnMoreListener);
        }

        // Same pattern as the link: for example, the sharing row shows its disclaimer, and a
        // reused holder showing the reimbursement row hides it again.
        if (disclaimerResId != 0) {
            holder.txtDisclaimer.setText(disclaimerResId);
            holder.txtDisclaimer.setVisibility(View.VISIBLE);
        } else {
            holder.txtDisclaimer.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean isSameContent(RvItem rvItem) {
        if (!(rvItem instanceof BenefitItemB)) {
            return false;
        }
        BenefitItemB benefitItem = (BenefitItemB) rvItem;
        // The three resource ids and descriptionText are compared. For example, two
        // BenefitItemB(String) rows with different copy count as different content.
        return imageResId == benefitItem.imageResId
                && titleResId == benefitItem.titleResId
                && descriptionResId == benefitItem.descriptionResId
                && Objects.equals(descriptionText, benefitItem.descriptionText);
    }

    @Override
    public final int getViewType() {
        // The list matches this number to a holder type. It differs from the 2 and 5 returned by
        // ExclusiveFeaturesItemB and LegalItemB.
        return 4;
    }

    public static class ViewHolder extends RvViewHolder {

        @BindView(R.id.image) ImageView imageView;
        @BindView(R.id.title) TextView txtTitle;
        @BindView(R.id.description) TextView txtDescription;
        @BindView(R.id.disclaimer) TextView txtDisclaimer;
        @BindView(R.id.learn_more) TextView txtLearnMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
