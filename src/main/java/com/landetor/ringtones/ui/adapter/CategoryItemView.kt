/*
 * Item kinds whose type codes match their ordinals; NATIVE_AD and ERROR both span 2.
 */
package com.landetor.ringtones.ui.adapter

import androidx.annotation.Keep

@Keep
enum class CategoryItemView (val type: Int, val span: Int) {
    CATEGORY(0, 1),
    NATIVE_AD(1, 2),
    ERROR(2, 2);

    companion object {

    }
}
