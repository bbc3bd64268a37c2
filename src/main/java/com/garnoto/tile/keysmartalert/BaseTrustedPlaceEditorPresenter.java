/*
 * Base presenter for screens that edit a place on a draggable map. Attaching a view also
 * initialises the map helper, with this presenter as its listener. Map callbacks then set a ready
 * flag or clear the accuracy circle.
 */
package com.garnoto.tile.keysmartalert;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.R;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.presenters.BaseMvpView;

public abstract class BaseTrustedPlaceEditorPresenter<T extends BaseMvpView> extends BaseMvpPresenter<T> implements DraggableMapCallbackListener {

    /**
     * Set only by onMapReady; nothing here resets it to false.
     */
    protected boolean mapReady;
    protected Context context;
    protected TileDraggableMapWithReverseGeocoder draggableMap;

    public BaseTrustedPlaceEditorPresenter(Context context, TileDraggableMapWithReverseGeocoder draggableMap) {
        this.draggableMap = draggableMap;
        this.context = context;
    }

    public void attachView(T view, int hint, TextView addressEditText, TileDraggableMapWithReverseGeocoderCreator geocoderCreator) {
        super.attachView(view);
        // The hint argument is passed on as the map id that init forwards to the creator; the text
        // view shows geocoded addresses, and the string resource becomes its hint.
        draggableMap.init(hint, addressEditText, context.getString(R.string.set_address_with_address_search), this, geocoderCreator);
    }

    @Override
    public void onLocationSelected(LatLng latLng) {
        // A tapped location removes any accuracy circle shown earlier, so subclasses that override
        // this should call super to keep that behaviour.
        draggableMap.removeCircle();
    }

    @Override
    public void onMapReady() {
        mapReady = true;
    }
}
