/*
 * Declares a List<String> subclass of rd.a_2, alongside StringListType.
 */
package app.remoteconfig

class StringListTypeAlt : rd.a_2<List<String>>()
