/*
 * Supplies the one shared serializer object used for Demographic values.
 */
package ads.fpd

import kotlinx.serialization.KSerializer

object DemographicCompanion {
    fun serializer(): KSerializer<Demographic> {
        return DemographicSerializer
    }
}
