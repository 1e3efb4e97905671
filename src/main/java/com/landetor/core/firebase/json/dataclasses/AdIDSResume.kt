package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * Holds the app-open ad ID shown when the app resumes.
 */
data class AdIDSResume(
    @c_2("appOpen")
    val appOpen: String
)
