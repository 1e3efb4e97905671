package app.json

import pg.h_2

object JsonSettingsInitializer : (h_2) -> Unit {

    /**
     * Applied once when the shared Json instance in JsonResponseConverter is built.
     */
    override fun invoke(builder: h_2) {
            builder.a = true
            builder.b = false
            builder.c = true
            builder.e = true

    }
}
