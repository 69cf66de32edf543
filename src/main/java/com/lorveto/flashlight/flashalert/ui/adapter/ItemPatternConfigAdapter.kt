/*
 * Shows the pattern choices as rows, each with an image loaded through Glide, a border and a
 * marker for the selected row, and an optional ringtone name. setSelectType keeps exactly one row
 * flagged once a row has been chosen, and getItemSelected reads the flag back for the caller.
 */
package com.lorveto.flashlight.flashalert.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.data.PatternEntity
import com.lorveto.flashlight.flashalert.databinding.ItemPatternConfigBinding
import com.lorveto.flashlight.flashalert.util.ex.getUrlThemCall
import com.lorveto.flashlight.flashalert.util.ex.loadSrc
import com.lorveto.flashlight.flashalert.util.ex.showOrGone
import com.lorveto.flashlight.flashalert.util.ex.toDp

class ItemPatternConfigAdapter : BaseAdapterRecyclerView<PatternEntity, ItemPatternConfigBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPatternConfigBinding =
        ItemPatternConfigBinding.inflate(inflater, parent, false)

    override fun bindData(
        binding: ItemPatternConfigBinding,
        item: PatternEntity,
        position: Int
    ) {


        val context = binding.root.context

        // Glide decodes every image at a 28 dp square, whatever the source size.
        val options = RequestOptions()
            .override(28.toDp(context), 28.toDp(context))

        // An Int source is passed through as a resource id. Any other value is cast to String, so
        // a source of another type throws ClassCastException here.
        val src = if (item.src is Int) {
            item.src
        } else {
            val src = item.src as String
            // Only strings containing ".jpg" are rewritten through getUrlThemCall; other strings
            // are loaded unchanged.
            if (src.contains(".jpg")) src.getUrlThemCall() else src
        }

        Glide.with(context)
            .asBitmap()
            .apply(options)
            .load(src)
            .into(binding.imgFlashType)

        // The border is shown only on the selected row and hidden otherwise, so a recycled row
        // gets no stale border.
        binding.viewBorder.showOrGone(item.isSelected)

        if (item.isSelected) {
            binding.imgStateSelect.loadSrc(R.drawable.ic_type_select)
        } else {
            binding.imgStateSelect.loadSrc(R.drawable.ic_type_unselect)
        }

        item.nameRingTone?.let {
            binding.tvRingToneName.apply {
                isSelected = true
                text = it
            }
        } ?: run { binding.tvRingToneName.text = null } // a recycled row keeps no earlier name
    }

    /**
     * The old index is found before the new flag is set, so the two positions cannot be confused;
     * out-of-range and same-position calls change nothing.
     */
    fun setSelectType(position: Int) {
        if (position < 0 || position >= dataList.size) return
        val oldPosition = dataList.indexOfFirst { it.isSelected }
        if (oldPosition == position) return
        dataList[position].isSelected = true
        notifyItemChanged(position)
        if (oldPosition != -1) {
            dataList[oldPosition].isSelected = false
            notifyItemChanged(oldPosition)
        }
    }

    /**
     * Returns the flagged row, or the first row when none is flagged yet; the result is null only
     * when the list is empty.
     */
    fun getItemSelected() = dataList.find { it.isSelected } ?: dataList.firstOrNull()
}
