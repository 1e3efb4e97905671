package com.landetor.ringtones.ui.viewevent

import app.analytics.events.RingtoneListViewEvent

/** A ringtone list's preview could not load for want of a connection (FragmentCallbackBridge 7 and 25 show the no-internet dialog). */
object NoInternetViewEvent : RingtoneListViewEvent()
