package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil asks for a layout's binding (what the data-binding compiler generates
 * for the app): it chains the modules' mappers, each of which adds the mappers it depends on. Module mappers are
 * named by class and loaded when first needed.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Mappers are named by class, so a name that matches no class is not caught at compile time,
   * only at lookup.
   */
  DataBinderMapperImpl() {
    addMapper("com.landetor.classes.DataBinderMapperImpl");
    addMapper("com.landetor.ringtones.DataBinderMapperImpl");
    addMapper("com.landetor.wallpapers.DataBinderMapperImpl");
  }
}
