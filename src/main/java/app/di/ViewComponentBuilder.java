package app.di;

/**
 * View-scope marker with no state.
 */
public final class ViewComponentBuilder implements bf.e_2, df.a_2 {
}
