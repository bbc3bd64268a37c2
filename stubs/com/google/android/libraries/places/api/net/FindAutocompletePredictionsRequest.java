// Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
// (Places SDK; the served 6.x can't be used, see README "Not served"): the builder the address
// search calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.LocationBias;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the Places SDK's builder, this one sets only the query, types filter and location bias;
 * setters for countries, origin, location restriction and session token are absent.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> typesFilter;
    private final LocationBias locationBias;

    private FindAutocompletePredictionsRequest(String query, List<String> typesFilter, LocationBias locationBias) {
        this.query = query;
        this.typesFilter = typesFilter;
        this.locationBias = locationBias;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public List<String> getTypesFilter() {
        return typesFilter;
    }

    public LocationBias getLocationBias() {
        return locationBias;
    }

    public static final class Builder {
        private String query;
        private List<String> typesFilter = Collections.emptyList();
        private LocationBias locationBias;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            this.typesFilter = new ArrayList<>(typesFilter);
            return this;
        }

        public Builder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, typesFilter, locationBias);
        }
    }
}
