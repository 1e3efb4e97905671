package app.di;

/**
 * Each get() returns a new bf.g_2 instance.
 */
public final class ComponentProvider implements gf.a_2 {
    @Override
    public final Object get() {
        return new bf.g_2();
    }
}
