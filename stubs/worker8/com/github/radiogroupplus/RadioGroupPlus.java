// Stand-in for worker8.com.github.radiogroupplus.RadioGroupPlus (RadioGroupPlus, not served by
// Maven Central): the layout that groups radio buttons nested at any depth. Only the view itself
// is used (bound by id), so it stands as a LinearLayout.
package worker8.com.github.radiogroupplus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadioGroupPlus extends LinearLayout {
    public RadioGroupPlus(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
