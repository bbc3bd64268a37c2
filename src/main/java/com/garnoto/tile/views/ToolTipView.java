/*
 * Shows a tooltip panel with description and call-to-action text, inflated from view_tool_tip and
 * bound through ButterKnife. A touch plays a short press animation and notifies a TooltipListener.
 * The chat button opens a bottom sheet tagged TAG, and this view listens to that sheet, so
 * choosing OK calls onCtaClicked and dismisses it. The host shows and hides the view with posted
 * fades, and a one-shot layout listener records the measured height that hideAnimation collapses
 * from.
 */
package com.garnoto.tile.views;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.TileBottomSheetFragment;
import com.garnoto.tile.listeners.BottomSheetListener;

public class ToolTipView extends ConstraintLayout implements BottomSheetListener {

    public static final String TAG = ToolTipView.class.getName();
    /**
     * May be null; every callback checks it before use.
     */
    private TooltipListener listener;

    @BindView(R.id.toolTipDescription)
    TextView toolTipDescription;

    @BindView(R.id.toolTipCta)
    TextView toolTipCta;

    /**
     * Measured height from the first global layout, and 0 until that layout runs.
     */
    private int fullHeight;

    private final Context context;

    /**
     * Consumes every touch while a press animation runs, so onTouchEvent is not reached again
     * until restoreTouch removes the blocker.
     */
    private View.OnTouchListener touchBlocker = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    public ToolTipView(Context context) {
        this(context, null);
    }

    public ToolTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating and binding must come before anything uses the bound TextViews.
        inflate(getContext(), R.layout.view_tool_tip, this);
        ButterKnife.bind(this);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        hideAnimation.setDuration(500l);
        // A sheet already shown under TAG is pointed at this new view, so its selections keep
        // arriving here.
        TileBottomSheetFragment tileBottomSheetFragment = getTileBottomSheetFragment();
        if (tileBottomSheetFragment != null) {
            tileBottomSheetFragment.setListener(this);
        }
    }

    private TileBottomSheetFragment getTileBottomSheetFragment() {
        Fragment fragment = null;
        // Returns null when the context is not a FragmentActivity or no fragment has the tag TAG.
        if (getContext() instanceof FragmentActivity) {
            fragment = ((FragmentActivity) getContext()).getSupportFragmentManager().findFragmentByTag(TAG);
        }
        return (TileBottomSheetFragment) fragment;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only actions other than MOVE and UP, such as ACTION_DOWN, start the effect; MOVE and UP
        // are consumed without any animation.
        if ((action != MotionEvent.ACTION_MOVE) && (action != MotionEvent.ACTION_UP)) {
            if (listener != null) {
                listener.onTouchStarted();
            }
            setOnTouchListener(touchBlocker);
            final Runnable restoreTouch = new Runnable() {
                @Override
                public void run() {
                    ToolTipView.this.setOnTouchListener(null);
                }
            };
            Runnable raiseAnimation = new Runnable() {
                @Override
                public void run() {
                    ToolTipView.this.animate().yBy(20).setInterpolator(new LinearInterpolator()).setDuration(100);
                    toolTipCta.animate().alpha(0.5f).setInterpolator(new LinearInterpolator()).setDuration(100)
                            .withEndAction(restoreTouch);
                }
            };
            // Lifts the view 20 px and fades the CTA to full alpha over 100 ms. It then lowers the
            // view 20 px and fades the CTA to 0.5, and finally removes touchBlocker. The net
            // vertical offset is zero.
            ToolTipView.this.animate().yBy(-20).setDuration(100).setInterpolator(new LinearInterpolator());
            toolTipCta.animate().alpha(1).setInterpolator(new LinearInterpolator()).setDuration(100)
                    .withEndAction(raiseAnimation);
        }
        // Always consumes the event, so touches never reach views behind the tooltip.
        return true;
    }

    @OnClick(R.id.chat_btn)
    public void onChevronClicked() {
        // The sheet offers a single OK option with a separator drawable, and is shown under TAG so
        // getTileBottomSheetFragment can find it later.
        TileBottomSheetFragment bottomSheetFragment = TileBottomSheetFragment.newInstanceWithDrawables(
                context.getResources().getString(R.string.what_is_this),
                new Integer[]{R.string.ok}, new Integer[]{R.drawable.graphic_seperator_horizontal});
        bottomSheetFragment.setListener(this);
        //noinspection ConstantConditions - Assume any calling context is an activity for bottom sheet fragment reference
        bottomSheetFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), TAG);
    }

    public void setCtaText(String ctaText) {
        toolTipCta.setText(ctaText);
    }

    public void setDescriptionText(String descriptionText) {
        toolTipDescription.setText(descriptionText);
    }

    public void setTooltipListener(TooltipListener listener) {
        this.listener = listener;
    }

    public void hideWithAnimation() {
        // Posted so that it runs on the UI thread after pending work. A detached view skips the
        // fade and is hidden at once.
        post(new Runnable() {
            @Override
            public void run() {
                if (ViewCompat.isAttachedToWindow(ToolTipView.this)) {
                    ToolTipView.this.animate()
                            .alpha(0f).setDuration(225)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    // The view becomes GONE only after the 225 ms fade ends.
                                    ToolTipView.this.setVisibility(GONE);
                                }
                            }).start();
                } else {
                    ToolTipView.this.setVisibility(GONE);
                }
            }
        });
    }

    public void showWithAnimation() {
        post(new Runnable() {
            @Override
            public void run() {
                // The view is made visible first so the fade can be seen. Alpha is animated only
                // while attached, so a detached view keeps its alpha, for example 0 after an
                // earlier hide.
                ToolTipView.this.setVisibility(VISIBLE);
                if (ViewCompat.isAttachedToWindow(ToolTipView.this)) {
                    ToolTipView.this.animate().alpha(1f).setDuration(225).start();
                }
            }
        });
    }

    @Override
    public void onBottomSheetItemSelected(View optionView, String option) {
        // Only the OK label triggers the CTA callback, but any selection dismisses the sheet found
        // under TAG.
        if (getContext().getString(R.string.ok).equals(option)) {
            if (listener != null) {
                listener.onCtaClicked();
            }
        }
        TileBottomSheetFragment tileBottomSheetFragment = getTileBottomSheetFragment();
        if (tileBottomSheetFragment != null) {
            tileBottomSheetFragment.dismiss();
        }
    }

    /**
     * Shrinks the layout height from fullHeight to zero. With fullHeight 200 at interpolated time
     * 0.25, the height becomes 200 - 50 = 150; at time 1 the view is set GONE instead.
     */
    private Animation hideAnimation = new Animation() {

        @Override
        public boolean willChangeBounds() {
            return true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (interpolatedTime == 1) {
                setVisibility(View.GONE);
            } else {
                int newHeight = fullHeight - (int) (fullHeight * interpolatedTime);
                getLayoutParams().height = newHeight;
                requestLayout();
            }
        }
    };


    /**
     * Removes itself after the first layout, so fullHeight keeps that first measurement even if
     * the content changes later.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            fullHeight = getMeasuredHeight();
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /**
     * Implemented by the host: onTouchStarted fires on each press, and onCtaClicked fires when OK
     * is chosen in the bottom sheet.
     */
    public interface TooltipListener {
        void onTouchStarted();
        void onCtaClicked();
    }

}
