/*
 * Turns a mixed search result list into rows. getItemViewType picks the view type from each item's
 * class, createHolder builds the matching holder for that type, and onBindViewHolder fills it from
 * the same item. Any item that is neither a CategoryFullData nor a RingtoneFullData becomes a
 * label row. The items sit in the base adapter's differ, so submitList with a callback lets the
 * caller act only after the diff is committed.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemDiffCallback
import app.base.BaseItemAdapter
import app.ringtones.ui.SearchViewModel
import app.ui.viewholder.CategoryViewHolder
import app.ui.viewholder.RingtoneViewHolder
import app.ui.viewholder.SearchLabelViewHolder
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.ui.adapter.SearchViewItem

/**
 * The ringtones search results: categories, ringtones and section labels in one list, compared
 * with the mixed comparators. A tap on a category or a ringtone goes to the search view model.
 */
class SearchListAdapter(
    val context: Context,
    val viewModel: SearchViewModel
) : BaseItemAdapter<Any>(ItemDiffCallback.mixedIdComparator, ItemDiffCallback.mixedContentComparator) {

    /** commitCallback runs once the new list is diffed and committed. */
    fun submitList(list: List<Any>?, commitCallback: Runnable) = differ.submitList(list, commitCallback)

    /**
     * Strings and any other object fall through to the label type, so every item gets a view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CategoryFullData -> SearchViewItem.CATEGORY_ITEM.type
        is RingtoneFullData -> SearchViewItem.RINGTONE_ITEM.type
        else -> SearchViewItem.LABEL_ITEM.type
    }

    /**
     * viewType is always one of the values getItemViewType returned, so the else branch serves the
     * label rows.
     */
    override fun createHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            SearchViewItem.CATEGORY_ITEM.type -> CategoryViewHolder(inflater, parent)
            SearchViewItem.RINGTONE_ITEM.type -> RingtoneViewHolder(inflater, parent)
            else -> SearchLabelViewHolder(inflater, parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the holder and the item don't match, as can happen with a stale recycled holder, no
        // branch runs and the row is left unbound.
        val item = getItem(position)
        if (holder is CategoryViewHolder && item is CategoryFullData) {
            holder.bind(viewModel, item)
            // The resource text carries an "{ITEM_NUMBER}" placeholder. A category with 12
            // ringtones gets that text with "12" in its place.
            holder.binding.categoryDescription.text = context.getString(R.string.item_number_ringtones_label)
                .replace("{ITEM_NUMBER}", item.category.number_of_ringtones.toString())
        } else if (holder is RingtoneViewHolder && item is RingtoneFullData) {
            holder.bind(viewModel, item)
            holder.binding.itemNumber.text = item.ringtone.listNumberIndicator.toString()
            // This listener is set after bind, so it is the one left on rootLayout. A tap anywhere
            // on the row starts playback.
            holder.binding.rootLayout.setOnClickListener { viewModel.onPlayClick(item) }
        } else if (holder is SearchLabelViewHolder) {
            // The label text is the item's toString(), so label items must print as their own
            // title.
            holder.binding.title = item.toString()
            // invalidateAll marks every expression dirty, and executePendingBindings applies them
            // now rather than on the next frame, so a recycled row never shows the old title.
            holder.binding.invalidateAll()
            holder.binding.executePendingBindings()
        }
    }
}
