/*
 * Provides a reusable row with a feature title and a check mark, configured from XML attributes.
 * Every constructor ends in the three-argument one. That constructor inflates the row's content
 * into itself, binds the two views and then applies item_text and hide_free_check.
 */
package com.garnoto.tile.premium.screenb;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public class PremiumItemRow extends ConstraintLayout {

    @BindView(R.id.titleTextView) AutoFitFontTextView titleTextView;
    @BindView(R.id.freeCheck) ImageView freeCheck;

    private boolean hideFreeCheck;
    private String title;

    public PremiumItemRow(Context context) {
        this(context, null);
    }

    public PremiumItemRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PremiumItemRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated views become children of this layout itself.
        LayoutInflater.from(getContext()).inflate(R.layout.item_purchase_premium_item, this, true);

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Binding must follow inflation, because the bound ids exist only in the inflated layout.
        // It must also come before readAttributes, which writes to those views.
        ButterKnife.bind(this);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.PremiumItemRow, 0, 0);
        // recycle sits in finally, so the TypedArray is returned even if reading throws.
        try {
            title = a.getString(R.styleable.PremiumItemRow_item_text);
            // hideFreeCheck defaults to false when the attribute is absent.
            hideFreeCheck = a.getBoolean(R.styleable.PremiumItemRow_hide_free_check, false);
        } finally {
            a.recycle();
        }

        // A missing item_text leaves whatever text the layout defines.
        if (title != null) {
            titleTextView.setText(title);
        }

        if (hideFreeCheck) {
            // INVISIBLE rather than GONE keeps the space the check takes up in the layout.
            freeCheck.setVisibility(INVISIBLE);
        }
    }
}
