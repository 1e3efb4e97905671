package app.data

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.File
import kotlinx.serialization.json.JsonNames

class LazyResolver(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // preferences file: <filesDir>/datastore/<name>.preferences_pb
        0 -> File((first as Context).applicationContext.filesDir, "datastore/" + (second as RoomDatabaseDelegate).databaseName + ".preferences_pb")
        // extras from the producer, falling back to the activity's default extras
        1 -> (first as (() -> CreationExtras?)?)?.invoke() ?: (second as ComponentActivity).defaultViewModelCreationExtras
        // wraps the computed value for the key in a new entry
        2 -> og.k_2((first as og.q_2).b.invoke(second as yf.c_2) as kg.c_2?)
        3 -> buildDescriptor()
        4 -> buildDescriptor()
        // element names (and alternative names) mapped to their element index
        5 -> {
            val descriptor = first as mg.g_2
            val json = second as pg.c_2
            val map = LinkedHashMap<String, Int>()
            // Lowercased keys are only used when the flag is set and the descriptor is of that
            // particular kind.
            val lowercase = json.a.m && descriptor.e() == mg.l_2.a
            fb.v_2.A(descriptor, json)
            val count = descriptor.f()
            for (index in 0 until count) {
                val names = descriptor.h(index).filterIsInstance<JsonNames>().singleOrNull()?.names
                names?.forEach { name ->
                    val key = if (lowercase) name.lowercase() else name
                    // Alternative names are inserted with the same index as the element, so
                    // lookups by any listed name resolve to it.
                    fb.v_2.d(map, descriptor, key, index)
                }
                val lowerName = if (lowercase) descriptor.g(index).lowercase() else null
                if (lowerName != null) {
                    fb.v_2.d(map, descriptor, lowerName, index)
                }
            }
            // An empty result is replaced by the shared empty map rather than keeping the
            // allocated one.
            if (map.isEmpty()) emptyMap() else map
        }
        else -> {
            val descriptor = first as mg.g_2
            val count = descriptor.f()
            val names = arrayOfNulls<String>(count)
            // a descriptor with elements never gets past this point
            if (count > 0) {
                descriptor.g(0)
                a8.s_2.u(second)
                throw NullPointerException()
            }
            names
        }
    }

    /** The cached descriptor or one with an element per enum constant (kind 3), else a newly built descriptor. */
    fun buildDescriptor(): mg.g_2 = when (kind) {
        3 -> {
            val holder = first as og.c0_2
            // A cached descriptor is returned as is; only when none is cached is a new one built
            // from the enum constants.
            holder.d as mg.g_2? ?: run {
                val name = second as String
                val values = holder.c as Array<Enum<*>>
                og.b0_2(name, values.size).also { d ->
                    for (value in values) {
                        // Each constant is added by its name, in declaration order, so element
                        // index equals ordinal.
                        d.k(value.name, false)
                    }
                }
            }
        }
        else -> nh.b_2.h(first as String, mg.n_2.d, arrayOf<mg.g_2>(), w0.r_2(second as og.c0_2, 12))
    }
}
