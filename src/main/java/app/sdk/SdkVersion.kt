/*
 * Reads Android's SDK_INT by reflection, giving null off Android or when the value is not
 * positive.
 */
package app.sdk

internal object SdkVersion {
    val sdkInt: Int? =
        runCatching {
            (Class.forName("android.os.Build${'$'}VERSION").getField("SDK_INT").get(null) as? Int)
                ?.takeIf { it > 0 }
        }.getOrNull()
}
