/*
 * Skippable coachmark dialog over a bitmap. It holds two caller-supplied coachmarks and draws a
 * centered column of an icon above white thin-font text. CoachmarkDialog receives the bitmap, and
 * this class overrides its hooks for skippability, layout value, coachmark list and content.
 * addCoachmarkContent adds the column to the given FrameLayout and then registers it with
 * setCoachmarkView.
 */
package com.garnoto.tile.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garnoto.tile.views.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class LastPlaceCoachmarkDialog extends CoachmarkDialog {

    /**
     * Holds the primary and then the secondary coachmark, in that order. getCoachmarks returns
     * this same list, not a copy.
     */
    private List<CoachmarkDialog.Coachmark> coachmarks = new ArrayList<>();
    public LastPlaceCoachmarkDialog(Context context, Bitmap bitmap, CoachmarkDialog.Coachmark primaryCoachmark, CoachmarkDialog.Coachmark secondaryCoachmark) {
        super(context, bitmap);
        coachmarks.add(primaryCoachmark);
        coachmarks.add(secondaryCoachmark);
    }

    @Override
    protected boolean isSkippable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 2131558676;
    }

    @Override
    protected List<Coachmark> getCoachmarks() {
        return coachmarks;
    }

    @Override
    protected void addCoachmarkContent(FrameLayout frameLayout) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(2130837803);

        // getDimensionPixelSize rounds to whole pixels and turns a nonzero size that would round
        // to zero into at least one pixel.
        int padding = getContext().getResources().getDimensionPixelSize(2131362024);
        int topMargin = getContext().getResources().getDimensionPixelSize(2131362026);

        FontTextView fontTextView = new FontTextView(getContext());
        fontTextView.setGravity(Gravity.CENTER);
        fontTextView.setCustomFont("Roboto-Thin.ttf");
        fontTextView.setTextColor(Color.WHITE);
        // topMargin becomes the text view's top padding, which spaces the text below the icon
        // inside the column.
        fontTextView.setPadding(padding, topMargin, padding, padding);
        // COMPLEX_UNIT_PX is needed because the size is already in pixels; the default sp unit
        // would scale it a second time.
        fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(2131362079));
        fontTextView.setText(getContext().getResources().getString(2131558675));

        linearLayout.addView(imageView);
        linearLayout.addView(fontTextView);

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The column wraps its content and is centered in the frame on both axes.
        frameLayoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(linearLayout, frameLayoutParams);
        setCoachmarkView(linearLayout);
    }
}
