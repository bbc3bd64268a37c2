/*
 * Base for full-screen coachmark dialogs. The window shows a blurred copy of a background
 * screenshot under a translucent overlay, with the subclass's coachmark images and content added
 * on top. The constructor inflates the layout, binds views, blurs the background and applies the
 * black or white theme chosen by isWhiteTheme. show() then adds coachmark images and subclass
 * content before fading in the title. Continue or dismiss unbinds the views and recycles the
 * copied bitmap.
 */
package com.garnoto.tile.dialogs;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import com.garnoto.tile.R;
import com.garnoto.tile.transformations.BlurredImageTransformation;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ViewUtils;

import java.util.List;

public abstract class CoachmarkDialog extends Dialog {

    public static final String TAG = CoachmarkDialog.class.getName();

    /**
     * These five fields are filled by the view injector in the constructor and nulled in dismiss.
     */
    View blackTranslucentBg;

    View whiteTranslucentBg;

    FrameLayout containerLayout;

    TextView txtTitle;

    TextView txtContinueButton;

    /**
     * Copy of the caller's bitmap, owned by this dialog and recycled in dismiss.
     */
    Bitmap backgroundBitmap;

    public CoachmarkDialog(Context context, Bitmap backgroundBitmap) {
        super(context);
        if (backgroundBitmap == null) {
            dismiss();
        }
        this.backgroundBitmap = GeneralUtils.copyBitmap(backgroundBitmap);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(color);

        // Must come before inject, which finds the views under the window's decor view.
        setContentView(R.layout.coachmark);
        new CoachmarkDialog$$ViewInjector<CoachmarkDialog>().inject(this, getWindow().getDecorView());
        ViewUtils.setupDialogWindow(this);

        // Calls the subclass from the superclass constructor. Implementations must return a
        // constant without relying on their own fields, which are still unset here.
        txtTitle.setText(getTitleResId());

        // Blurs the constructor argument, not the stored copy, so the caller's bitmap must still
        // be usable at this point.
        Bitmap blurredBitmap = new BlurredImageTransformation(getContext(), 10f, 1).transform(backgroundBitmap);
        containerLayout.setBackground(new BitmapDrawable(getContext().getResources(), blurredBitmap));

        // The white theme pairs the dark overlay with white title text and a white button. The
        // other theme inverts both.
        if (isWhiteTheme()) {
            whiteTranslucentBg.setVisibility(View.GONE);
            blackTranslucentBg.setVisibility(View.VISIBLE);
            txtTitle.setTextColor(Color.WHITE);
            ViewUtils.setBackgroundDrawable(txtContinueButton, R.drawable.rounded_button_background_white);
            txtContinueButton.setTextColor(ViewUtils.getColor(context, R.color.black_will_be_white));
        } else {
            whiteTranslucentBg.setVisibility(View.VISIBLE);
            blackTranslucentBg.setVisibility(View.GONE);
            txtTitle.setTextColor(Color.BLACK);
            ViewUtils.setBackgroundDrawable(txtContinueButton, R.drawable.rounded_button_background);
            txtContinueButton.setTextColor(ViewUtils.getColor(context, R.color.white_will_be_black));
        }
    }

    protected abstract boolean isWhiteTheme();

    protected abstract int getTitleResId();

    protected abstract List<Coachmark> getCoachmarks();

    protected abstract void addContent(FrameLayout containerLayout);

    /**
     * Animates the view's alpha from fully transparent to opaque over 3000 ms.
     */
    public void animateFadeIn(View view) {
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        fadeAnim.setDuration(3000);
        fadeAnim.start();
    }

    /**
     * Views are added here rather than in the constructor, so coachmarks a subclass stores after
     * super() are already available.
     */
    @Override
    public void show() {
        addCoachmarks();
        animateFadeIn(txtTitle);
        super.show();
    }

    /**
     * Runs the superclass dismiss first, then unbinds views and recycles the owned bitmap.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        new CoachmarkDialog$$ViewInjector<CoachmarkDialog>().reset(this);
        GeneralUtils.recycleBitmap(backgroundBitmap);
    }

    public void onContinue() {
        dismiss();
    }

    /**
     * Coachmark images are added before the subclass content. Later FrameLayout children draw on
     * top, so that content overlays the images where they overlap.
     */
    private void addCoachmarks() {
        for (Coachmark coachmark : getCoachmarks()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageBitmap(coachmark.bitmap);
            containerLayout.addView(imageView, createCoachmarkParams(coachmark.position[0], coachmark.position[1]));
        }
        addContent(containerLayout);
    }

    /**
     * Example: x 100, y 500 and knob_size 24 give margins left 100 and top 476, placing the image
     * that far above the given y.
     */
    protected FrameLayout.LayoutParams createCoachmarkParams(int x, int y) {
        int tagImageX = x;
        int tagImageY = y - getContext().getResources().getDimensionPixelSize(R.dimen.knob_size);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = tagImageX;
        layoutParams.topMargin = tagImageY;
        return layoutParams;
    }

    /**
     * position holds x at index 0 and y at index 1, as read by addCoachmarks.
     */
    public static class Coachmark {
        public Bitmap bitmap;
        public int[] position;
    }
}
