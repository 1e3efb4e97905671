package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters: the items live in an AsyncListDiffer whose item callback is
 * built from the two comparators (same item, same content); subclasses make the holders through
 * onCreateViewHolder(parent, inflater, viewType), which the adapters also name createItemViewHolder or createHolder.
 */
abstract class BaseItemAdapter<T : Any>(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ computes diffs off the main thread and notifies this adapter. Read items only
     * through it and keep no separate copy.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = areItemsTheSame(oldItem, newItem)

        // The lint check is silenced because the equality rule lives in the comparator passed in,
        // which lint cannot see.
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = areContentsTheSame(oldItem, newItem)
    })

    val currentList: List<T> get() = differ.currentList

    /**
     * Until a submitted diff finishes, this is still the old list. An out-of-range position
     * throws.
     */
    fun getItem(position: Int): T = differ.currentList[position]

    /**
     * A null list empties the adapter. Resubmitting the same list instance does nothing, so a
     * changed list must be a new instance.
     */
    fun submitList(list: List<T>?) = differ.submitList(list)

    fun setItems(list: List<T>?) = submitList(list)

    fun submit(changedList: List<T>?) = submitList(changedList)

    override fun getItemCount() = differ.currentList.size

    open fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, inflater, viewType)

    open fun createItemViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        createHolder(parent, inflater, viewType)

    /**
     * End of the chain: a subclass must override one of the three create methods, or creating any
     * row throws.
     */
    open fun createHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        throw IllegalStateException("no row for view type $viewType")

    /**
     * RecyclerView's entry point: onCreateViewHolder, then createItemViewHolder, then
     * createHolder, with an inflater from the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent, LayoutInflater.from(parent.context), viewType)
}
