/*
 * Derives a pixel width for the home grid from the screen width and two dimension resources.
 */
package com.garnoto.tile.homescreen;

import android.content.Context;
import android.content.res.Resources;

import com.garnoto.tile.R;

public class HomeUtils {

    public static int calculateSpanCount(Context context, int defaultSpans) {
        Resources resources = context.getResources();

        float minimumSpanWidth = resources.getDisplayMetrics().widthPixels;
        float cardMargin = resources.getDimension(R.dimen.home_card_margin);
        float maximumSpanWidth = resources.getDimension(R.dimen.home_grid_maximum_span_width);

        float totalWidth = minimumSpanWidth - cardMargin;
        // Example: a 1080 px screen, a 16 px margin and a 400 px maximum give ceil(1064 / 400) = 3
        // spans. With defaultSpans 2, each slot is 1064 / 3 ≈ 354.7, and the result is 354.7 × 2 −
        // 16 = 693; the margin cancels inside the brackets.
        int spanCount = (int) Math.ceil(totalWidth / maximumSpanWidth);

        float singleLayoutWidth = totalWidth / (spanCount < defaultSpans ? defaultSpans : spanCount);
        minimumSpanWidth = (int) (((singleLayoutWidth - cardMargin + cardMargin) * defaultSpans) - cardMargin);
        return (int) minimumSpanWidth;
    }
}
