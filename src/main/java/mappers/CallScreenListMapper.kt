/*
 * Turns joined call-screen database rows into UI items in the same order. Each item's grid
 * thumbnail, pager thumbnail, full-quality video and preview video addresses come from the stored
 * preview image and video URLs through StringUtils.
 */
package mappers

import com.landetor.core.database.callscreen.relations.CallScreenFullData
import com.landetor.core.ui.model.callscreen.CallScreenItem
import utils.StringUtils

/** Call screen rows to UI items (`app.data.UiLambda` kind 22, CALL_SCREEN_ITEMS). */
class CallScreenListMapper {
    /**
     * The arguments are positional, so they must follow CallScreenItem's constructor order. The
     * favourite flag is true exactly when a favourites row is joined. An empty list maps to an
     * empty list.
     */
    fun map(list: List<CallScreenFullData>): List<CallScreenItem> = list.map { v ->
        CallScreenItem(
            v.callScreen.id,
            v.callScreen.categoryID,
            v.callScreen.name,
            StringUtils.gridImageThumbUrl(v.callScreen.preview_image_url),
            StringUtils.viewpagerThumbUrl(v.callScreen.preview_image_url),
            StringUtils.videoUrlMaxQuality(v.callScreen.video_url),
            StringUtils.videoUrlPreview(v.callScreen.video_url),
            v.callScreen.frame_mask_url,
            v.callScreen.licence,
            v.callScreen.licence_url,
            v.callScreen.author,
            v.callScreen.author_url,
            v.callScreen.sorting_order,
            v.callScreenFavorites != null,
            v.callScreen.accept_icon_url,
            v.callScreen.decline_icon_url,
            v.callScreen.frame_icon_url,
            v.callScreen.frame_preview_url,
            v.callScreen.fake_call_name,
            v.callScreen.fake_phone_number
        )
    }
}
