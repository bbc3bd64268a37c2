/*
 * Popup card menu built on the PowerMenu library's AbstractPowerMenu. al inflates a full-screen
 * background window and a wrap-content window holding a CardPopupListView, and dismisses the menu
 * on background clicks and outside touches. The Builder collects CardPopupMenuItem objects in
 * order and passes itself to the constructor, which hands that list to the CardPopupMenuAdapter.
 * The menu also dismisses itself on a lifecycle ON_DESTROY event.
 */
package com.garnoto.tile.homescreen.fragment.cards.popup;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.skydoves.powermenu.AbstractMenuBuilder;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.ConvertUtil;
import com.skydoves.powermenu.MenuAnimation;
import com.garnoto.tile.R;

import java.util.ArrayList;
import java.util.List;

public class CardPopupMenu extends AbstractPowerMenu<CardPopupMenuItem, CardPopupMenuAdapter> {

    protected CardPopupMenu(Context context, AbstractMenuBuilder builder) {
        super(context, builder);
        // The builder must be a CardPopupMenu.Builder; any other AbstractMenuBuilder fails this
        // cast with a ClassCastException.
        Builder builder1 = (Builder)builder;
        G(0);
        setItems(builder1.items);
    }

    @Override
    protected void al(Context context) {
        this.aNH = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.aNW = this.aNH.inflate(R.layout.back_ground_menu, null);
        // Clicks on the background dismiss the menu unless aOe is set.
        this.aNW.setOnClickListener(view -> {
            if (!this.aOe)
                this.dismiss();
        });
        // The background window spans the whole screen, while the menu window below only wraps its
        // content.
        this.aNZ = new PopupWindow(this.aNW, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.aNX = this.aNH.inflate(R.layout.card_popup_default, null);
        this.aOb = (ListView)this.aNX.findViewById(R.id.card_popup_list_view);
        this.aOa = new PopupWindow(this.aNX, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.aNY = (CardView)this.aNX.findViewById(R.id.card_view);
        this.setFocusable(false);
        // Dismiss the menu when a touch lands outside of it
        this.setTouchInterceptor((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                this.dismiss();
                return true;
            } else {
                return false;
            }
        });
        this.aOh = ConvertUtil.a(10f, context);
        // The cast requires card_popup_list_view in card_popup_default to be a CardPopupListView,
        // since the adapter is built around that type.
        this.aOd = new CardPopupMenuAdapter((CardPopupListView)this.aOb);
        this.aOb.setAdapter(this.aOd);
    }

    public void setItems(List<CardPopupMenuItem> items){
        ((CardPopupMenuAdapter)this.aOd).r(items);
    }

    /**
     * When this menu observes a lifecycle, destruction of the owner dismisses it so its windows
     * are not left showing.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        this.dismiss();
    }

    public static class Builder extends AbstractMenuBuilder{

        private List<CardPopupMenuItem> items;

        public Builder(Context context) {
            super();
            this.context = context;
            // Items keep insertion order and duplicates are kept; this same list object is later
            // handed to setItems.
            this.items = new ArrayList();
            this.aNH = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Setters return the builder so calls can be chained before build().
         */
        public CardPopupMenu.Builder setMenuAnimation(final MenuAnimation menuAnimation) {
            this.aNM = menuAnimation;
            return this;
        }

        public CardPopupMenu.Builder setStartMargin(final float startMargin) { this.aNQ = startMargin;  return this; }
        public CardPopupMenu.Builder setEndMargin(final float endMargin) { this.aNR = endMargin;  return this; }

        public CardPopupMenu.Builder addItem(CardPopupMenuItem item){
            this.items.add(item);
            return this;
        }

        /**
         * Passing this builder is what satisfies the constructor's cast.
         */
        public CardPopupMenu build() {
            return new CardPopupMenu(this.context, this);
        }
    }
}
