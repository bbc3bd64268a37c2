/*
 * Checks a shipping address against the AddressDoctor process endpoint and reduces the reply to OK
 * or INVALID_ADDRESS. It maps the Address fields into an Av6 request with account credentials from
 * apiEndpointRepository and Interactive mode. It sends the request through usersProcessApi on the
 * io2 scheduler. Only the first variant of the first result of the first response is examined,
 * together with that response's process status.
 */
package com.pelsaza.core.shipping.address

import com.pelsaza.lib.swagger.address.doctor.models.Av6RequestInfo
import com.pelsaza.lib.swagger.address.doctor.models.Av6RequestInfoRequest
import com.pelsaza.lib.swagger.address.doctor.models.Av6RequestInfoRequestIO
import com.pelsaza.lib.swagger.address.doctor.models.Av6RequestInfoRequestIOAddressElements
import com.pelsaza.lib.swagger.address.doctor.models.Av6RequestInfoRequestIOAddressElementsAdministrativeDivision
import com.pelsaza.lib.swagger.address.doctor.models.Av6RequestInfoRequestIOInputs
import com.pelsaza.lib.swagger.address.doctor.models.Av6RequestInfoRequestIOOrganizationElementsCompanies
import com.pelsaza.lib.swagger.address.doctor.models.Av6RequestInfoRequestParameters
import com.pelsaza.lib.swagger.shipping.v1.models.Address
import io.reactivex.Single

class ShippingAddressVerifier(private val shippingAddressApi: ShippingAddressApi) {

    /**
     * These two outcomes are all the verifier reports; every reply that fails the check in the map
     * becomes INVALID_ADDRESS.
     */
    enum class VerificationStatus {
        OK, INVALID_ADDRESS
    }

    /**
     * Verifies the address with the AddressDoctor service.
     */
    fun verifyAddress(address: Address, countryCode: String?): Single<VerificationStatus> {
        // Both address lines go in as street entries. City, zip and state code go in as single
        // entries. A non-null countryCode argument overrides address.countryCode.
        val av6Info = Av6RequestInfo(
                login = shippingAddressApi.apiEndpointRepository.getAddressDoctorAccountId(),
                password = shippingAddressApi.apiEndpointRepository.getAddressDoctorAccountPw(),
                request = Av6RequestInfoRequest(
                        IO = Av6RequestInfoRequestIO(
                                listOf(
                                        Av6RequestInfoRequestIOInputs(
                                                addressElements = Av6RequestInfoRequestIOAddressElements(
                                                        street = listOf(
                                                                Av6RequestInfoRequestIOOrganizationElementsCompanies(address.addressLine1),
                                                                Av6RequestInfoRequestIOOrganizationElementsCompanies(address.addressLine2)
                                                        ),
                                                        locality = listOf(
                                                                Av6RequestInfoRequestIOOrganizationElementsCompanies(
                                                                        address.city
                                                                )
                                                        ),
                                                        postalCode = listOf(
                                                                Av6RequestInfoRequestIOOrganizationElementsCompanies(address.zipCode)
                                                        ),
                                                        administrativeDivision = listOf(
                                                                Av6RequestInfoRequestIOAddressElementsAdministrativeDivision(
                                                                        address.stateCode
                                                                )
                                                        ),
                                                        country = countryCode ?: address.countryCode
                                                )
                                        )
                                )
                        ),
                        parameters = Av6RequestInfoRequestParameters(
                                mode = "Interactive"
                        )
                )
        )

        // This call has no onErrorWrapError step, so request errors reach the subscriber as
        // av6Process emits them.
        return shippingAddressApi.usersProcessApi.av6Process(av6Info)
                .subscribeOn(shippingAddressApi.schedulers.io2())
                .map { responseInfo ->
                    val match = responseInfo.response?.getOrNull(0)
                            ?.results?.getOrNull(0)
                            ?.variants?.getOrNull(0)
                    // The match percentage arrives as a string; "95" becomes 95f, while a null or
                    // unparseable value becomes 0f.
                    val total = match?.statusValues?.matchPercentage?.toFloatOrNull() ?: 0f
                    val processStatus = responseInfo.response?.getOrNull(0)?.resultInfo?.processStatus
                    // OK needs a status other than "I" and "N" and a percentage strictly above 90.
                    // For example, status "V" with 95 gives OK, while the same status with exactly
                    // 90 gives INVALID_ADDRESS. A null status passes the status test, so the
                    // outcome then rests on the percentage.
                    if ((processStatus != "I") && (processStatus != "N") && (total > 90.0f)) {
                        VerificationStatus.OK
                    } else {
                        VerificationStatus.INVALID_ADDRESS
                    }
                }
    }
}
