// Stand-in for com.google.android.gms.location.places.AutocompleteFilter (legacy Places API of
// Play services, not served by Maven Central): the builder the address search calls.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    private final int typeFilter;

    AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public static final class Builder {
        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
