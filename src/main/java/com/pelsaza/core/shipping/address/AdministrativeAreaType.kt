/*
 * Kinds of subdivision that an area list can hold, including NONE.
 */
package com.pelsaza.core.shipping.address

enum class AdministrativeAreaType {
    STATE,
    PROVINCE,
    REGION,
    COUNTY,
    NONE,
}
