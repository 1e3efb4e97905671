/*
 * Captures List<String> as a Gson TypeToken subclass, so its element type survives erasure.
 */
package app.remoteconfig

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>()
