/*
 * Key and value pair passed as a vararg to AnalyticsLogger.logEvent2. Because the value is typed
 * Any, each analytics target decides which value types it keeps.
 */
package app.events

class EventParameter(
    val parameterKey: String,
    val parameterValue: Any
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventParameter) return false
        if (parameterKey != other.parameterKey) return false
        if (parameterValue != other.parameterValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = parameterKey.hashCode()
        // For example, a key hash of 5 and a value hash of 3 give 31*5+3 = 158.
        result = 31 * result + parameterValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParameterObject(parameterKey=$parameterKey, parameterValue=$parameterValue)"
    }
}
