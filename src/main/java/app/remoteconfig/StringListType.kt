package app.remoteconfig

/**
 * A concrete subclass that fixes the generic type to List<String> for rd.a_2.
 */
class StringListType : rd.a_2<List<String>>()
