/*
 * Non-skippable coachmark dialog that marks a point on the bitmap. It draws an accuracy circle of
 * the given radius, a marker icon and a full-width black text strip, each placed at pixel
 * positions passed to layoutParamsAt. The positions are derived from center, radius and two
 * dimension resources. The text view, not the circle or the icon, is registered with
 * setCoachmarkView.
 */
package com.garnoto.tile.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garnoto.tile.views.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class LocationAccuracyCoachmarkDialog extends CoachmarkDialog {
    private List<CoachmarkDialog.Coachmark> coachmarks = new ArrayList<>();

    /**
     * center and radius go unchanged into layoutParamsAt positions and sizes, so they are in the
     * same pixel coordinates as the frame.
     */
    private Point center;
    private int radius;

    public LocationAccuracyCoachmarkDialog(Context context, Bitmap bitmap, Point center, int radius) {
        super(context, bitmap);
        this.center = center;
        this.radius = radius;
    }

    @Override
    protected boolean isSkippable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 2131558687;
    }

    @Override
    protected List<Coachmark> getCoachmarks() {
        return coachmarks;
    }

    @Override
    protected void addCoachmarkContent(FrameLayout frameLayout) {
        int markerSize = getContext().getResources().getDimensionPixelSize(2131362108);
        int availableUISpace = getContext().getResources().getDimensionPixelSize(2131362107);


        //Add the circle at the correct location
        int circleCenterX = center.x - radius;
        // Subtracting radius turns center into the circle's top-left corner, and half of
        // availableUISpace shifts it down. For example, center (300, 500), radius 100 and space 80
        // give a 200-pixel square at (200, 440).
        int circleCenterY = center.y - radius + availableUISpace /2;

        // Inflating with a null parent discards the inflated root's layout params, which is why
        // the size is set explicitly below.
        View ownTileCircle = LayoutInflater.from(getContext()).inflate(2130903153, null);
        ViewGroup.LayoutParams ringAccuracyLayoutParams = layoutParamsAt(circleCenterX, circleCenterY);
        // Width and height are both 2 * radius, so the square exactly bounds a circle of that
        // radius.
        ringAccuracyLayoutParams.width = ringAccuracyLayoutParams.height = radius * 2;
        frameLayout.addView(ownTileCircle, ringAccuracyLayoutParams);

        //Add the marker icon
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(2130837703);

        int iconX = center.x - markerSize / 2;
        // The icon is centered on center.x, while its top edge moves up by half the space. With
        // the numbers above and a 40-pixel marker, it lands at (280, 460).
        int iconY = center.y - availableUISpace /2;

        frameLayout.addView(imageView, layoutParamsAt(iconX, iconY));

        int padding = getContext().getResources().getDimensionPixelSize(2131362024);

        //Add the text
        FontTextView fontTextView = new FontTextView(getContext());
        fontTextView.setGravity(Gravity.CENTER);
        fontTextView.setCustomFont("Roboto-Thin.ttf");
        fontTextView.setTextColor(Color.BLACK);
        fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(2131362079));
        fontTextView.setText(2131558688);
        fontTextView.setPadding(padding, padding, padding, padding);
        ViewGroup.LayoutParams layoutParams = layoutParamsAt(0, getContext().getResources().getDimensionPixelSize(2131361889));
        // With MATCH_PARENT width and centered gravity, the text is centered across the whole
        // frame at the resource-given top offset.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        frameLayout.addView(fontTextView, layoutParams);
        setCoachmarkView(fontTextView);
    }
}
