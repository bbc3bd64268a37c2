/*
 * Groups up to six geocode points for an address, one per JSON key such as Rooftop or Preferred,
 * each nullable and null by default.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * All six properties share the Rooftop type, so changing that class reshapes every geocode entry.
 */
data class Av6RequestInfoRequestIOEnrichmentsGeocodes(
    @SerializedName("Rooftop") val rooftop: Av6RequestInfoRequestIOEnrichmentsGeocodesRooftop? = null,
    @SerializedName("ArrivalPoint") val arrivalPoint: Av6RequestInfoRequestIOEnrichmentsGeocodesRooftop? = null,
    @SerializedName("StreetCenter") val streetCenter: Av6RequestInfoRequestIOEnrichmentsGeocodesRooftop? = null,
    @SerializedName("PostalCodeCenter") val postalCodeCenter: Av6RequestInfoRequestIOEnrichmentsGeocodesRooftop? = null,
    @SerializedName("LocalityCenter") val localityCenter: Av6RequestInfoRequestIOEnrichmentsGeocodesRooftop? = null,
    @SerializedName("Preferred") val preferred: Av6RequestInfoRequestIOEnrichmentsGeocodesRooftop? = null
)
