/*
 * Forwards a change from a smart alerts switch to the adapter listener's onSmartAlertsToggled with
 * the new checked state. The type set at construction only selects which holder's view type is
 * read. Both branches forward the change the same way, and with a null listener the change is
 * dropped.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import android.widget.CompoundButton;

public final class SeparationAlertCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final SeparationAlertAdapterListener listener;

    public SeparationAlertCheckedListener(SeparationAlertAdapterListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SeparationAlertAdapterListener listener = this.listener;
        switch (this.type) {
            case 0:
                // reads the holder's view type; the value is not used
                int emptyTitleViewType = SmartAlertsEmptyTitleItem.ViewHolder.viewType;
                // Without this check, a toggle with no listener attached would throw.
                if (listener != null) {
                    listener.onSmartAlertsToggled(isChecked);
                    return;
                }
                return;
            default:
                // reads the holder's view type; the value is not used
                int titleViewType = SmartAlertsTitleItem.SmartAlertsTitleViewHolder.viewType;
                if (listener != null) {
                    listener.onSmartAlertsToggled(isChecked);
                    return;
                }
                return;
        }
    }
}
