// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK; the served
// 6.x can't be used, see README "Not served"): the requests the address search makes.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
