/*
 * Shows a white-themed coachmark overlay explaining range testing, built around the single
 * coachmark image passed in. The base dialog places that image. When the dialog is shown,
 * addContent builds a vertical column holding an explanation title and three legend rows. Each row
 * draws its own circle icon at the coachmark bitmap's size via createCoachmarkBitmap and
 * createBrokenCircleView, with a different outline style per range. The column is positioned from
 * the coachmark's y coordinate and height, the measured title height and the screen height.
 */
package com.garnoto.tile.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.BrokenCircleView;

import java.util.ArrayList;
import java.util.List;

public class BluetoothCommunicationCoachmarkDialog extends CoachmarkDialog {

    /**
     * Kept for the screen-height lookup in addContent.
     */
    private Activity activity;
    /**
     * Holds exactly the one coachmark added in the constructor. Later code reads only index 0.
     */
    private List<Coachmark> coachmarks = new ArrayList<>();

    /**
     * The list is filled after super() returns. This works because the base class reads
     * getCoachmarks() only in show(), not during construction.
     */
    public BluetoothCommunicationCoachmarkDialog(Activity activity, Bitmap backgroundBitmap, Coachmark coachmark) {
        super(activity, backgroundBitmap);
        this.activity = activity;
        this.coachmarks.add(coachmark);
    }

    /**
     * True selects the base class's black translucent overlay, white title and white continue
     * button.
     */
    @Override
    protected boolean isWhiteTheme() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.tag_is_out_of_range_range_testing;
    }

    @Override
    protected List<Coachmark> getCoachmarks() {
        return coachmarks;
    }

    @Override
    protected void addContent(FrameLayout parent) {
        // Declared here and assigned below. The same value pads the title and is the unit in the
        // offset arithmetic.
        int padding;

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        // A weight sum of 3 matches the three legend rows, which each carry weight 1. The
        // wrap-content title has no weight and keeps its natural height.
        linearLayout.setWeightSum(3);

        padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_normal);
        String titleString = getContext().getString(R.string.range_testing_explanation);
        AutoFitFontTextView txtTitle = new AutoFitFontTextView(getContext(), null, R.attr.white_text_style);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setCustomFont("Roboto-Light.ttf");
        txtTitle.setTextColor(Color.WHITE);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_largest));
        txtTitle.setText(titleString);
        txtTitle.setPadding(padding, padding, padding, padding);
        // Lets the auto-fit view shrink the title down to text_regular when text_largest does not
        // fit.
        txtTitle.setMinTextSize(0, getContext().getResources().getDimensionPixelSize(R.dimen.text_regular));

        // Index 0 exists because the constructor adds one coachmark. position[1] is the same y the
        // base class uses to place the image, before it subtracts knob_size.
        int detectedTagY = coachmarks.get(0).position[1];
        int detectedTagHeight = coachmarks.get(0).bitmap.getHeight();

        linearLayout.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The flag pairs pick the circle style in createBrokenCircleView. (true, true) gives a
        // solid near-colour outline, (false, true) a dotted near-colour one, and (false, false) a
        // solid far-colour one.
        linearLayout.addView(createCoachmarkRow(true, true, R.string.range_testing_out_of_range), createButtonLayoutParams());
        linearLayout.addView(createCoachmarkRow(false, true, R.string.range_testing_long_range), createButtonLayoutParams());
        linearLayout.addView(createCoachmarkRow(false, false, R.string.range_testing_standard_range), createButtonLayoutParams());

        // The content starts below the coachmark image and the title and fills the space above the buttons
        int readyToClimbY = detectedTagY + detectedTagHeight + padding * 4;
        // Measures the whole title as one unwrapped line at the paint's current size, so the
        // bounds height is a single line of glyphs.
        Rect titleTextBounds = new Rect();
        txtTitle.getPaint().getTextBounds(titleString, 0, titleString.length(), titleTextBounds);

        // Example: y 400, coachmark height 120 and padding 16 give readyToClimbY 400 + 120 + 64 =
        // 584. A title bounds height of 40 then gives 584 + 40 - 32 = 592.
        int imageCoachMarkBottom = readyToClimbY + titleTextBounds.height() - padding * 2;
        // Height left above the standard buttons. With a 1920 screen and 144 buttons this is 1776.
        int spaceAvailableHeight = ViewUtils.getScreenHeight(activity) - getContext().getResources().getDimensionPixelSize(R.dimen.standard_buttons_height);

        // Continuing the example, the column is 1776 - 592 = 1184 tall and starts 592 from the top
        // of the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceAvailableHeight - imageCoachMarkBottom);
        params.topMargin = imageCoachMarkBottom;
        parent.addView(linearLayout, params);
        animateFadeIn(linearLayout);
    }

    /**
     * Inflates a fresh scanned_coachmark view only to use its circle drawing. outOfRange is
     * checked first, so useAlternateColor matters only when outOfRange is false.
     */
    private BrokenCircleView createBrokenCircleView(boolean outOfRange, boolean useAlternateColor) {
        BrokenCircleView img = (BrokenCircleView) LayoutInflater.from(getContext()).inflate(R.layout.scanned_coachmark, null);

        Resources res = getContext().getResources();
        if (outOfRange) {
            img.setNonSegmentDotted(false);
            img.setNonSegmentColor(res.getColor(R.color.coach_mark_circle_near));
        } else if (useAlternateColor) {
            img.setNonSegmentDotted(true);
            img.setNonSegmentColor(res.getColor(R.color.coach_mark_circle_near));
        } else {
            img.setNonSegmentDotted(false);
            img.setNonSegmentColor(res.getColor(R.color.coach_mark_circle_far));
        }

        return img;
    }

    /**
     * Produces a new ARGB bitmap the same size as the template coachmark. Both centre coordinates
     * are width / 2, so the circle is centred when the template is square.
     */
    private Bitmap createCoachmarkBitmap(boolean outOfRange, boolean useAlternateColor) {
        Bitmap templateBitmap = coachmarks.get(0).bitmap;
        int width = templateBitmap.getWidth();
        int height = templateBitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        createBrokenCircleView(outOfRange, useAlternateColor).drawCircle(canvas, width / 2, width / 2);
        return bitmap;
    }

    /**
     * Weight 1 lets each row take one third of the column's weight sum. Equal start and end
     * margins inset the rows from the screen edges.
     */
    private LinearLayout.LayoutParams createButtonLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(getContext().getResources().getDimensionPixelOffset(R.dimen.margin_largest));
        params.setMarginEnd(getContext().getResources().getDimensionPixelOffset(R.dimen.margin_largest));
        params.weight = 1;
        return params;
    }

    /**
     * Puts the circle icon and its label side by side, both centred vertically. The label carries
     * a start margin so it sits apart from the icon.
     */
    private LinearLayout createCoachmarkRow(boolean outOfRange, boolean useAlternateColor, int textId) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView coachmarkImageView = new ImageView(getContext());
        coachmarkImageView.setImageBitmap(createCoachmarkBitmap(outOfRange, useAlternateColor));

        AutoFitFontTextView outOfRangeTextView = new AutoFitFontTextView(getContext());
        outOfRangeTextView.setGravity(Gravity.CENTER);
        outOfRangeTextView.setTextColor(Color.WHITE);
        outOfRangeTextView.setCustomFont("Roboto-Medium.ttf");
        outOfRangeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_largest));
        outOfRangeTextView.setText(textId);
        // Same auto-fit floor as the title, so long labels shrink to text_regular at the smallest.
        outOfRangeTextView.setMinTextSize(0, getContext().getResources().getDimensionPixelSize(R.dimen.text_regular));

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        textParams.setMarginStart(getContext().getResources().getDimensionPixelOffset(R.dimen.margin_largest));

        linearLayout.addView(coachmarkImageView, imageParams);
        linearLayout.addView(outOfRangeTextView, textParams);

        return linearLayout;
    }
}
