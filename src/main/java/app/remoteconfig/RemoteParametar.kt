package app.remoteconfig

/**
 * Pairs a remote config key with the value used before any fetch succeeds.
 */
data class RemoteParametar(
    val parametarKey: String,
    val defaultValue: Any?
) {
    /** The key, under the name most callers use. */
    val key: String
        get() = parametarKey
}
