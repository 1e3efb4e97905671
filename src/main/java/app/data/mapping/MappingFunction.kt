/*
 * Packs several unrelated one-argument functions into one Function1 type, choosing the behavior by
 * the integer variant on each call to invoke; the companion object holds one shared instance per
 * variant, 0 to 10. Variants map unit-converter database rows to UI items, log and recover from
 * DataStore corruption, pass through or discard the argument, map entities, pass five Json element
 * names to a builder, format map entries as key and value text, or compare a field of the argument
 * with zero. Helper methods switch on the same variant again, so pairs such as 1 and 2 or 5 and 6
 * share a branch in invoke but differ inside the helper.
 */
package app.data.mapping

import android.app.Application
import android.os.Build
import android.util.Log
import com.landetor.core.database.unitconverter.relations.UnitConverterUnitFullData
import com.landetor.core.ui.model.unitconverter.data.UnitUCItem
import com.google.android.gms.common.util.ProcessUtils
import kotlin.Unit
import kotlin.jvm.functions.Function1

// Each instance runs the function selected by its variant.
class MappingFunction(
    val variant: Int
) : Function1<Any?, Any?> {

    /**
     * Casts arg to the type its variant expects, so a wrong argument type throws
     * ClassCastException; variant 10 and any unlisted value fall to the last branch.
     */
    override fun invoke(arg: Any?): Any? =
        when (variant) {
            // Keeps list order, and each element becomes one UnitUCItem built from its unit row
            // and its name row.
            0 -> (arg as List<*>).map { item ->
                item as UnitConverterUnitFullData
                UnitUCItem(
                    item.unit.id,
                    item.unit.categoryID,
                    item.unitName.unit_name,
                    item.unit.unit_sign,
                    item.unit.primary_unit,
                    item.unit.sorting_order,
                )
            }
            1 -> handleCorruption(arg as w0.a_2)
            2 -> handleCorruption(arg as w0.a_2)
            3 -> arg
            4 -> null
            5 -> mapToModel(arg as yf.c_2)
            6 -> mapToModel(arg as yf.c_2)
            // Returns Unit because this work only changes the builder.
            7 -> { buildJsonDescriptor(arg as mg.a_2); Unit }
            8 -> { buildJsonDescriptor(arg as mg.a_2); Unit }
            9 -> {
                val (key, item) = arg as Map.Entry<*, *>
                val builder = StringBuilder()
                qg.f0_2.a(builder, key as String)
                // The key is passed through qg.f0_2.a into the builder first, then a colon and the
                // value's string form are appended, with a null value appended as "null".
                builder.append(':').append(item).toString()
            }
            else -> (arg as sg.a_2).i <= 0
        }

    fun mapToModel(entity: yf.c_2): kg.c_2? =
        when (variant) {
            5 -> o3.a_2.Q(entity)
            else -> o3.a_2.Q(entity)?.let(lg.a_2::b)
        }

    fun handleCorruption(exception: w0.a_2): z0.a_2 {
        return when (variant) {
            // Both branches return the same z0.a_2(true); only the log tag and message differ.
            1 -> {
                Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in ${getProcessName()}.", exception)
                z0.a_2(true)
            }
            else -> {
                Log.w("SessionsSettings", "CorruptionException in settings DataStore in ${getProcessName()}.", exception)
                z0.a_2(true)
            }
        }
    }

    // Name of the current process, or an empty string when it is not known.
    private fun getProcessName(): String {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 33) {
            return android.os.Process.myProcessName()
        }
        // On API 28 to 32, a null from Application.getProcessName falls through to ProcessUtils,
        // and then to an empty string.
        if (sdk >= 28) {
            Application.getProcessName()?.let { return it }
        }
        return ProcessUtils.getMyProcessName() ?: ""
    }

    fun buildJsonDescriptor(builder: mg.a_2) {
        when (variant) {
            7 -> Unit
            else -> {
                mg.a_2.a(builder, "JsonPrimitive", pg.p_2(og.r_2.c))
                mg.a_2.a(builder, "JsonNull", pg.p_2(og.r_2.d))
                mg.a_2.a(builder, "JsonLiteral", pg.p_2(og.r_2.f))
                mg.a_2.a(builder, "JsonObject", pg.p_2(og.r_2.g))
                mg.a_2.a(builder, "JsonArray", pg.p_2(og.r_2.h))
            }
        }
    }

    companion object {
        val UNIT_ITEM_MAPPER = MappingFunction(0)
        val SESSIONS_CORRUPTION_HANDLER = MappingFunction(1)
        val SETTINGS_CORRUPTION_HANDLER = MappingFunction(2)
        val PASS_THROUGH = MappingFunction(3)
        val NULL_RESULT = MappingFunction(4)
        val MODEL_MAPPER = MappingFunction(5)
        val NULLABLE_MODEL_MAPPER = MappingFunction(6)
        val NULL_DESCRIPTOR = MappingFunction(7)
        val JSON_DESCRIPTOR = MappingFunction(8)
        val MAP_ENTRY_FORMATTER = MappingFunction(9)
        val NON_EMPTY_FILTER = MappingFunction(10)
    }
}
