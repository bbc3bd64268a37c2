// Stand-in for com.google.android.gms.location.places.GeoDataClient (legacy Places API of Play
// services, not served by Maven Central). The Places service can't be reached here: every request
// fails with an ApiException of status API_NOT_CONNECTED ("not available").
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GeoDataClient {

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(
            String query, LatLngBounds bounds, AutocompleteFilter filter) {
        return Tasks.forException(notAvailable());
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        return Tasks.forException(notAvailable());
    }

    private static ApiException notAvailable() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Places API not available"));
    }
}
