package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's list adapter over items of any type (the tree's `recycler.` and `d4.BaseItemAdapter`, and
 * `com.landetor.common.ui.base.BaseListAdapter`): the list is diffed off the main thread with the two
 * comparators, [itemsSame] for identity and [contentsSame] for full content. Subclasses make their rows
 * in [onCreateViewHolder] with an inflater, under whichever of its three names they override.
 */
abstract class BaseItemAdapter(
    itemsSame: (Any, Any) -> Boolean,
    contentsSame: (Any, Any) -> Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ: AsyncListDiffer<Any> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = itemsSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = contentsSame(oldItem, newItem)
    })

    val currentList: List<Any> get() = differ.currentList

    fun getItem(position: Int): Any = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(list: List<Any>?) = differ.submitList(list)

    fun submit(changedList: List<Any>?) = submitList(changedList)

    fun setItems(list: List<Any>?) = submitList(list)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent, LayoutInflater.from(parent.context), viewType)

    open fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, inflater, viewType)

    open fun createItemViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        createHolder(parent, inflater, viewType)

    open fun createHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        throw IllegalStateException("no row for view type $viewType")
}
