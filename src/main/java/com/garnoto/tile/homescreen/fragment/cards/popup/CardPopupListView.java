/*
 * ListView whose width is set by setMaxWidth instead of by its parent.
 */
package com.garnoto.tile.homescreen.fragment.cards.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CardPopupListView extends ListView {

    private int maxWidth;

    public CardPopupListView(Context context) {
        this(context, null);
    }

    public CardPopupListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardPopupListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is ignored: with maxWidth 200 and padding 8 on each side the
        // list measures exactly 216, and before setMaxWidth is called it is only as wide as its
        // padding.
        final int widthMode = MeasureSpec.EXACTLY;
        super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth + getPaddingLeft() +
                getPaddingRight(), widthMode), heightMeasureSpec);
    }

    public void setMaxWidth(int maxWidth){
        this.maxWidth = maxWidth;
    }
}
