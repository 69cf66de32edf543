/*
 * A generic RecyclerView adapter. Subclasses supply the item binding and how to fill it. This
 * class holds the list, creates the holders and sends every row tap to one shared click lambda.
 */
package com.lorveto.flashlight.flashalert.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapterRecyclerView<T, VB : ViewBinding> :
    RecyclerView.Adapter<BaseAdapterRecyclerView.BaseViewHolder<VB>>() {

    /**
     * Assigning a new list redraws every row. There is no diffing, so even a one-item change
     * rebinds all rows.
     */
    var dataList: List<T> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onClickItem: ((item: T?, position: Int) -> Unit)? = null

    fun setOnClickItem(listener: (item: T?, position: Int) -> Unit) {
        onClickItem = listener
    }

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindData(binding: VB, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        return BaseViewHolder(inflateBinding(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        bindData(holder.binding, dataList[position], position)
        // The position is read at tap time, not at bind time, because rows can move after binding.
        // Taps at NO_POSITION are ignored, and getOrNull passes a null item instead of throwing
        // when the index is past the end of the list.
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onClickItem?.invoke(dataList.getOrNull(index), index)
        }
    }

    override fun getItemCount(): Int = dataList.size

    class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
