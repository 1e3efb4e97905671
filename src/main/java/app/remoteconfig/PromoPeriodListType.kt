package app.remoteconfig

import com.landetor.core.firebase.json.dataclasses.PromoPeriod

/**
 * Fixes the generic type to List<PromoPeriod> for rd.a_2, the same way StringListType does for
 * strings.
 */
class PromoPeriodListType : rd.a_2<List<PromoPeriod>>()
