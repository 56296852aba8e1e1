/*
 * Keeps the chosen ECIES settings in read-only fields; only pointFormat and salt may be null.
 */
package unnamed

/** ECIES encryption parameters, as ComponentContainer.buildParameters checks and builds them. */
class EciesParams(
    @JvmField val curve: CurveType,
    @JvmField val hashType: HashType,
    @JvmField val pointFormat: PointFormat?,
    @JvmField val demParameters: DemParameters,
    @JvmField val variant: ParamsVariant,
    @JvmField val salt: Salt?
) {
    companion object {
        /**
         * EnumSet.allOf fills this with every DemParameters constant.
         */
        @JvmField
        val SUPPORTED_DEM_PARAMETERS: Set<DemParameters> = java.util.EnumSet.allOf(DemParameters::class.java)
    }
}
