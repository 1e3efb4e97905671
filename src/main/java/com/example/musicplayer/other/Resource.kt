package com.example.musicplayer.other

// Wraps loaded data together with an optional message for the success, error and loading states

    sealed class Resource<T>(val data: T? = null, val message: String? = null) {
        class Success<T>(data: T) : Resource<T>(data)
        /**
         * Error always has a message and may also keep the last data.
         */
        class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
        /**
         * Loading may carry earlier data so it can be shown while loading.
         */
        class Loading<T>(data: T? = null) : Resource<T>(data)
    }
