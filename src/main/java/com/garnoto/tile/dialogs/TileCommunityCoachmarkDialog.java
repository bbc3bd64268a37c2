/*
 * Skippable coachmark dialog over a bitmap. It draws a centered column of an icon, a bold white
 * title and white thin-font body text. Its layout value, skippability and coachmark list come from
 * overridden CoachmarkDialog hooks. addCoachmarkContent builds the column, adds it to the given
 * FrameLayout between top and bottom margins read from resources, and registers it with
 * setCoachmarkView.
 */
package com.garnoto.tile.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnoto.tile.views.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class TileCommunityCoachmarkDialog extends CoachmarkDialog {

    private List<CoachmarkDialog.Coachmark> coachmarks = new ArrayList<>();
    public TileCommunityCoachmarkDialog(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    protected boolean isSkippable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 2131558537;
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
        imageView.setImageResource(2130837644);

        linearLayout.addView(imageView);
        int padding = getContext().getResources().getDimensionPixelSize(2131362024);

        //Title
        TextView textView = new FontTextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // A null typeface with BOLD picks the default family in bold, so the title uses no custom
        // font, unlike the body below.
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.WHITE);
        // The title has zero bottom padding and the body has full top padding, so exactly one
        // padding gap separates them.
        textView.setPadding(padding, padding, padding, 0);
        // The size is already in pixels, so COMPLEX_UNIT_PX stops a second sp scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(2131362079));
        textView.setText(getContext().getResources().getString(2131558602));

        linearLayout.addView(textView);

        FontTextView fontTextView = new FontTextView(getContext());
        fontTextView.setGravity(Gravity.CENTER);
        fontTextView.setCustomFont("Roboto-Thin.ttf");
        fontTextView.setTextColor(Color.WHITE);
        fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(2131362079));
        fontTextView.setText(2131558603);
        fontTextView.setPadding(padding, padding, padding, padding);

        linearLayout.addView(fontTextView);

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // FrameLayout centers the child vertically and then offsets it by topMargin minus
        // bottomMargin.
        frameLayoutParams.gravity = Gravity.CENTER;

        //Set content margins
        int firebarTopMargin = getContext().getResources().getDimensionPixelSize(2131361890);
        int firebarBottomMargin = getContext().getResources().getDimensionPixelSize(2131361887);

        // Unequal margins shift the centered column. For example, a top of 100 and a bottom of 40
        // move it down by 60 pixels.
        frameLayoutParams.topMargin = firebarTopMargin;
        frameLayoutParams.bottomMargin = firebarBottomMargin;

        frameLayout.addView(linearLayout, frameLayoutParams);
        setCoachmarkView(linearLayout);
    }
}
