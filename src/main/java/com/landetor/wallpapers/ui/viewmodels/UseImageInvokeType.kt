/*
 * Four options for using an image: set as wallpaper, save, share, None.
 */
package com.landetor.wallpapers.ui.viewmodels

enum class UseImageInvokeType{
    SetAsWallPaper,
    Save,
    Share,
    None
}
