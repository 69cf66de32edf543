/*
 * Shows the ringtones as rows with name, length and a mark on the selected one; chooseRingtone
 * moves that mark.
 */
package com.lorveto.flashlight.flashalert.ui.ringtone

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.data.RingToneEntity
import com.lorveto.flashlight.flashalert.databinding.ItemRingToneV2Binding
import com.lorveto.flashlight.flashalert.util.ex.loadSrc
import com.lorveto.flashlight.flashalert.util.ex.showOrGone

class RingtoneAdapter : BaseAdapterRecyclerView<RingToneEntity, ItemRingToneV2Binding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRingToneV2Binding {
        return ItemRingToneV2Binding.inflate(inflater, parent, false)
    }

    override fun bindData(binding: ItemRingToneV2Binding, item: RingToneEntity, position: Int) {
        binding.apply {
            imgRingTone.loadSrc(R.drawable.ic_item_ring_tone)
            tvRingToneName.text = item.name
            tvRingToneTime.text = item.duration
            imgStateSelect.showOrGone(item.isSelected)
        }
    }

    /**
     * Keeps at most one row selected and redraws only the rows that changed. An index out of range
     * or already selected does nothing. For example, with row 1 selected, chooseRingtone(3)
     * selects 3, clears 1 and notifies rows 3 and 1.
     */
    fun chooseRingtone(position: Int) {
        if (position !in dataList.indices) return
        val oldItemPosition = dataList.indexOfFirst { it.isSelected }
        if (oldItemPosition == position) return
        dataList[position].isSelected = true
        notifyItemChanged(position)
        if (oldItemPosition != -1) {
            dataList[oldItemPosition].isSelected = false
            notifyItemChanged(oldItemPosition)
        }
    }
}
