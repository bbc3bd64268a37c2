package com.garnoto.tile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.garnoto.tile.R;

/**
 * a circular bubble containing centered text, set use as follows
 * TextBubbleView view = new TextBubbleView(this);
 * view.setText("G");
 * view.setTextSize(50);
 * view.setTextColor(Color.RED);
 */

public class TextBubbleView extends AutoFitFontTextView {

    /**
     * Both constructors apply the same centered gravity and gray circle background, so the text
     * sits in the middle of the bubble.
     */
    public TextBubbleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.gray_circle_bg);
    }

    public TextBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.gray_circle_bg);
    }
}
