/*
 * Base for footer rows; isSameItem treats any two footers as the same item, whatever their
 * concrete type.
 */
package com.garnoto.tile.locationhistory.view.list;

import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

public abstract class BaseFooterType<V extends RvViewHolder> implements RvItem<V> {

    @Override
	public final boolean isSameItem(RvItem item) {
		return item instanceof BaseFooterType;
	}

}
