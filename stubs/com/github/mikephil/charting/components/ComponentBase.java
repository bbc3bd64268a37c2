// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart, not served
// by Maven Central): whether a chart component is drawn.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
