package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCertificationsCASS (
    /**
     * Indicates the Error Codes of the address.
     */
    @SerializedName("ErrorCode") val errorCode: String? = null,
    /**
     * Code returned for use in barcoding mail
     */
    @SerializedName("BarCode") val barCode: String? = null,
    /**
     * A code that is a combination of the carrier route and delivery point fields
     */
    @SerializedName("DeliveryPoint") val deliveryPoint: String? = null,
    /**
     * Indicates if there is a PO Box
     */
    @SerializedName("PoBoxOnly") val poBoxOnly: String? = null,
    /**
     * Indicates where to\/from address is a High Rise, PoBox, Military, or Standard
     */
    @SerializedName("RecordType") val recordType: String? = null,
    /**
     * Code that indicates the carrier route assigned by the CASS system.
     */
    @SerializedName("CarrierRoute") val carrierRoute: String? = null,
    /**
     * Congresional district number for omitted range in congressional district field.
     */
    @SerializedName("CongressionalDistrict") val congressionalDistrict: String? = null,
    /**
     * The Delivery point check digit which is used with the delivery point values to preserve the integrity of delivery point calculations and ensure quality address verification reporting.
     */
    @SerializedName("DeliveryPointCheckDigit") val deliveryPointCheckDigit: String? = null,
    /**
     * Code returned when the address is a high rise and no 1 or more apartment numbers are returned
     */
    @SerializedName("HighriseDefault") val highriseDefault: String? = null,
    /**
     * Code returned when the address is a high rise and 1 or more apartment numbers are returned
     */
    @SerializedName("HighriseExact") val highriseExact: String? = null,
    /**
     * Code returned when the address is a rural route and no 1 or more box numbers are returned from which the address is Identified
     */
    @SerializedName("RuralRouteDefault") val ruralRouteDefault: String? = null,
    /**
     * Code returned when the address is a Rural Route address and a specific box number is returned from which address is identified
     */
    @SerializedName("RuralRouteExact") val ruralRouteExact: String? = null,
    /**
     * Code indicating wheither this address needs to use aLACS{sup}linkTM{sup} database for an enhanced match
     */
    @SerializedName("LACSIndicator") val laCSIndicator: String? = null,
    /**
     * Delivery Point Validation Confirmation
     */
    @SerializedName("DPVConfirmation") val dpVConfirmation: String? = null,
    /**
     * Display one (1) DPV Confirmation indicator.
     */
    @SerializedName("DPVConfirmation3553") val dpVConfirmation3553: String? = null,
    /**
     * Code that indicates whether the input address is associated with a \&quot;Commercial Mail Receiving Agency\&quot; (CMRA), such as a \&quot;Mail Boxes Etc.\&quot;, style private mailbox.
     */
    @SerializedName("DPVCMRA") val DPVCMRA: String? = null,
    /**
     * Postal Box Service Address indicator
     */
    @SerializedName("DPVPBSA") val DPVPBSA: String? = null,
    /**
     * Delivery Point Validation DNA\/SmartMover indicator.
     */
    @SerializedName("DPVDNA") val DPVDNA: String? = null,
    /**
     * No Street  indiocator code.
     */
    @SerializedName("DPVNSL") val DPVNSL: String? = null,
    /**
     * Code that indicates whether Delivery Point Validation clusters or primary number nodes indicated false positive delivery points.
     */
    @SerializedName("DPVFalsePositive") val dpVFalsePositive: String? = null,
    /**
     * Matched to DPV but suite number missing
     */
    @SerializedName("DPVFootnote1") val dpVFootnote1: String? = null,
    /**
     * Both primary and secondary number invalid
     */
    @SerializedName("DPVFootnote2") val dpVFootnote2: String? = null,
    /**
     * Primary number valid, but secondary number invalid
     */
    @SerializedName("DPVFootnote3") val dpVFootnote3: String? = null,
    /**
     * Secondary data is missing and more than one DPV unit exists
     */
    @SerializedName("DPVFootnoteValue") val dpVFootnoteValue: String? = null,
    /**
     * CMRA match and record type D
     */
    @SerializedName("DPVFootnoteComplete") val dpVFootnoteComplete: String? = null,
    /**
     * When true, the address input into CASS did not match a DPV address, but a DPV match is qualified by the return of the primary number.
     */
    @SerializedName("DPVThrowBack") val dpVThrowBack: String? = null,
    /**
     * Advanced LACSmatch (low precision match for ea address)
     */
    @SerializedName("LACSLinkReturnCode") val laCSLinkReturnCode: String? = null,
    /**
     * Match or non match to the premium SuiteLink Database on 4553 address records.
     */
    @SerializedName("SuiteLinkReturnCode") val suiteLinkReturnCode: String? = null,
    /**
     * Indicates if an address has an Early Warning Flag attached.
     */
    @SerializedName("EWSReturnCode") val ewSReturnCode: String? = null,
    /**
     * Indicates if an address has been a part of a ZIP CODE move identified in the NCOA database.
     */
    @SerializedName("ZIPMoveReturnCode") val ziPMoveReturnCode: String? = null,
    /**
     * Indicator for no status addresses based on DPV OSR
     */
    @SerializedName("DPVNoStatIndicator") val dpVNoStatIndicator: String? = null,
    /**
     * No stat reason code.
     */
    @SerializedName("DPVNoStatReason") val dpVNoStatReason: String? = null,
    /**
     * Vacancy Indicator Code
     */
    @SerializedName("DPVVacantIndicator") val dpVVacantIndicator: String? = null,
    /**
     * Returns Y if default record
     */
    @SerializedName("DefaultFlag") val defaultFlag: String? = null,
    /**
     * Code that indicates whether a LACS{sup}link match occurred for this particular address or not.
     */
    @SerializedName("LACSLinkIndicator") val laCSLinkIndicator: String? = null,
    /**
     * Commercial, residential flag
     */
    @SerializedName("RDI") val RDI: String? = null,
    /**
     * Code that indicates if a record is active or inactive within the mail delivery infrastructure present in the DPV data files.
     */
    @SerializedName("DPVNDD") val DPVNDD: String? = null,
    /**
     * ELOT Flag
     */
    @SerializedName("ELOTFlag") val elOTFlag: String? = null,
    /**
     * ELOT Sequence
     */
    @SerializedName("ELOTSequence") val elOTSequence: String? = null
)
{
    // This hand-written toString replaces the one a data class would generate, so it does not pick
    // up new constructor properties on its own. Any field added, removed or renamed above must be
    // changed here too, or log output will silently leave it out or fail to compile. equals,
    // hashCode, copy and the componentN functions are still generated and always cover every
    // property.
    override fun toString(): String {
        // Each part is a name=value pair in declaration order, separated by a comma and a space. A
        // null property prints as the text null, so it looks the same here as a field whose string
        // value is "null". The labels DPVCMRA, DPVPBSA, DPVDNA, DPVNSL, RDI and DPVNDD match the
        // property names exactly, not the JSON keys. For example, errorCode "E1" and every other
        // field null give "Av6RequestInfoRequestIOEnrichmentsCertificationsCASS(errorCode=E1,
        // barCode=null, ..., elOTSequence=null)".
        return "Av6RequestInfoRequestIOEnrichmentsCertificationsCASS(errorCode=${this.errorCode}, " +
                "barCode=${this.barCode}, " +
                "deliveryPoint=${this.deliveryPoint}, " +
                "poBoxOnly=${this.poBoxOnly}, " +
                "recordType=${this.recordType}, " +
                "carrierRoute=${this.carrierRoute}, " +
                "congressionalDistrict=${this.congressionalDistrict}, " +
                "deliveryPointCheckDigit=${this.deliveryPointCheckDigit}, " +
                "highriseDefault=${this.highriseDefault}, " +
                "highriseExact=${this.highriseExact}, " +
                "ruralRouteDefault=${this.ruralRouteDefault}, " +
                "ruralRouteExact=${this.ruralRouteExact}, " +
                "laCSIndicator=${this.laCSIndicator}, " +
                "dpVConfirmation=${this.dpVConfirmation}, " +
                "dpVConfirmation3553=${this.dpVConfirmation3553}, " +
                "DPVCMRA=${this.DPVCMRA}, " +
                "DPVPBSA=${this.DPVPBSA}, " +
                "DPVDNA=${this.DPVDNA}, " +
                "DPVNSL=${this.DPVNSL}, " +
                "dpVFalsePositive=${this.dpVFalsePositive}, " +
                "dpVFootnote1=${this.dpVFootnote1}, " +
                "dpVFootnote2=${this.dpVFootnote2}, " +
                "dpVFootnote3=${this.dpVFootnote3}, " +
                "dpVFootnoteValue=${this.dpVFootnoteValue}, " +
                "dpVFootnoteComplete=${this.dpVFootnoteComplete}, " +
                "dpVThrowBack=${this.dpVThrowBack}, " +
                "laCSLinkReturnCode=${this.laCSLinkReturnCode}, " +
                "suiteLinkReturnCode=${this.suiteLinkReturnCode}, " +
                "ewSReturnCode=${this.ewSReturnCode}, " +
                "ziPMoveReturnCode=${this.ziPMoveReturnCode}, " +
                "dpVNoStatIndicator=${this.dpVNoStatIndicator}, " +
                "dpVNoStatReason=${this.dpVNoStatReason}, " +
                "dpVVacantIndicator=${this.dpVVacantIndicator}, " +
                "defaultFlag=${this.defaultFlag}, " +
                "laCSLinkIndicator=${this.laCSLinkIndicator}, " +
                "RDI=${this.RDI}, " +
                "DPVNDD=${this.DPVNDD}, " +
                "elOTFlag=${this.elOTFlag}, " +
                "elOTSequence=${this.elOTSequence})"
    }
}
