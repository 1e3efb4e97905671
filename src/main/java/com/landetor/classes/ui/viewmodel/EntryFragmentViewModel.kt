/*
 * Keeps the billing helper, network service and ringtones repository for an entry screen, plus the
 * helper's premium-status LiveData, and initDependencies must run before any field is read.
 */
package com.landetor.classes.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.landetor.core.database.ringtones.repository.RingtonesRepository
import billing.InAppHelper
import com.landetor.core.network.NetworkService

class EntryFragmentViewModel : ViewModel() {

    fun initDependencies(iH: InAppHelper, nS: NetworkService, rR: RingtonesRepository) {
        inAppHelper = iH
        networkService = nS
        ringtonesRepository = rR
        // This reads inAppHelper, so it must stay after that field is assigned.
        isUserPremium = inAppHelper.isUserPremium
    }

    lateinit var inAppHelper: InAppHelper

    lateinit var networkService: NetworkService

    lateinit var ringtonesRepository: RingtonesRepository

    lateinit var isUserPremium: LiveData<Boolean>



}
