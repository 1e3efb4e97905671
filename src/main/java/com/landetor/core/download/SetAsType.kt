/*
 * Lists set-as targets with distinct type codes 0–5 and a span; CONTACT and ALARM share span 2.
 */
package com.landetor.core.download

import androidx.annotation.Keep

@Keep
enum class SetAsType(val type: Int, val span: Int) {
    RINGTONE(0,1),
    CONTACT(1,2),
    ALARM(2,2),
    NOTIFICATION(3,3),
    NONE(4,4),
    DOWNLOAD(5,5);

    companion object
}
