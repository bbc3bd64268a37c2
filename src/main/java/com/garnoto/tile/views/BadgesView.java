package com.garnoto.tile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * A row of small badge icons, each described by a string for accessibility. Badges show in the
 * order they are added, until cleared.
 */
public class BadgesView extends LinearLayout {

    public BadgesView(Context context) {
        this(context, null);
    }

    public BadgesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addBadge(@DrawableRes int iconResId, @StringRes int descriptionResId) {
        ImageView badge = new ImageView(getContext());
        badge.setImageResource(iconResId);
        badge.setContentDescription(getContext().getString(descriptionResId));
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void clearBadges() {
        removeAllViews();
    }
}
