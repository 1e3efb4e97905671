package app.remoteconfig

import com.google.gson.reflect.TypeToken
import com.landetor.core.firebase.json.dataclasses.PromoPeriod

/**
 * Fixes the generic type to List<PromoPeriod> for TypeToken, the same way StringListType does for
 * strings.
 */
class PromoPeriodListType : TypeToken<List<PromoPeriod>>()
