/*
 * Connects a RecycleFragment to its inflated view. The constructor stores the instruction TextView
 * in the fragment and routes clicks on the close view to close(). unbind releases those
 * references, and calling it a second time throws because target was cleared on the first call.
 */
package com.garnoto.tile.replacetile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class RecycleFragment_ViewBinding implements Unbinder {
    private RecycleFragment target;
    private View closeView;

    public RecycleFragment_ViewBinding(final RecycleFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or is not a TextView, naming the field in the message.
        target.recycleInstructions = Utils.findRequiredViewAsType(source, R.id.recycle_instructions, "field 'recycleInstructions'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recycle_close, "method 'close'");
        this.closeView = view;
        // The debouncing listener suppresses clicks that arrive in quick succession, so a burst of
        // taps does not call close() repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        RecycleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released, so a repeat call hits the check
        // above.
        this.target = null;
        target.recycleInstructions = null;
        // Removing the listener stops the view from keeping the fragment reachable through the
        // anonymous listener.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
