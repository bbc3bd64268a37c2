/*
 * Connects the fragment's tile_type_list ListView to its tileTypeList field and routes item clicks
 * to tileTypeSelected. unbind undoes both.
 */
package com.garnoto.tile.activation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class AddBaseTypeListFragment_ViewBinding implements Unbinder {
    private AddBaseTypeListFragment target;

    /**
     * Kept so that unbind can detach the click listener after the fragment's field has been
     * cleared.
     */
    private View view2131297046;

    public AddBaseTypeListFragment_ViewBinding(final AddBaseTypeListFragment target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field and method if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.tile_type_list, "field 'tileTypeList' and method 'tileTypeSelected'");
        target.tileTypeList = Utils.castView(view, R.id.tile_type_list, "field 'tileTypeList'", ListView.class);
        view2131297046 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.tileTypeSelected(parent, itemView, position, id);
            }
        });
    }

    @Override
    public void unbind() {
        AddBaseTypeListFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tileTypeList = null;

        ((AdapterView<?>) view2131297046).setOnItemClickListener(null);
        view2131297046 = null;
    }
}
