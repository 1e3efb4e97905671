/*
 * Reads a response body's text inside use, so the body is closed afterwards, and passes the text
 * with kType to one json instance shared by all converters and built from JsonSettingsInitializer.
 * A null body yields null.
 */
package app.json

import pg.c_2
import xg.q0_2
import yf.v_2

class JsonResponseConverter(private val kType: v_2) : BodyConverter<q0_2, Any> {

    companion object {
        private val json: c_2 = nh.b_2.a(JsonSettingsInitializer)
    }

    override fun convert(value: q0_2?): Any? =
        value.use { body ->
            body?.string()?.let {
                json.a(o3.a_2.O(c_2.d.b, kType), it)
            }
        }
}
