package w0

import model.Language

/**
 * The language list's two comparators: one row per language code ([itemsSame]); a row is redrawn when any
 * of its fields changed ([contentsSame]).
 */
object ItemCallbacks {
    /**
     * The casts assume Language rows. Any other item throws ClassCastException.
     */
    @JvmField
    val itemsSame: (Any, Any) -> Boolean = { old, new -> (old as Language).code == (new as Language).code }

    /**
     * Uses equals, so Language's equality decides when a row is redrawn.
     */
    @JvmField
    val contentsSame: (Any, Any) -> Boolean = { old, new -> old == new }
}
