/*
 * Configures kotlinx.serialization JSON to write default values, omit null fields, skip unknown
 * keys and allow non-primitive map keys.
 */
package app.json

import kotlinx.serialization.json.JsonBuilder as h_2

object JsonSettingsInitializer : (h_2) -> Unit {

    override fun invoke(builder: h_2) {
            builder.encodeDefaults = true
            builder.explicitNulls = false
            builder.ignoreUnknownKeys = true
            builder.allowStructuredMapKeys = true

    }
}
