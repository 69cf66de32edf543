/*
 * Shows each speed option as an icon in a list row, with the selection views visible only on
 * selected items, and moves the selection when chooseSpeedFlash is called.
 */
package com.lorveto.flashlight.flashalert.ui.speedflash

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.databinding.ItemSpeedFlashV2Binding
import com.lorveto.flashlight.flashalert.model.SpeedFlashModel
import com.lorveto.flashlight.flashalert.util.ex.loadSrc
import com.lorveto.flashlight.flashalert.util.ex.showOrGone

class SpeedFlashAdapter : BaseAdapterRecyclerView<SpeedFlashModel, ItemSpeedFlashV2Binding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSpeedFlashV2Binding {
        return ItemSpeedFlashV2Binding.inflate(inflater, parent, false)
    }

    override fun bindData(
        binding: ItemSpeedFlashV2Binding,
        item: SpeedFlashModel,
        position: Int
    ) {
        binding.imgIcon.loadSrc(item.icon)
        binding.imgSelected.showOrGone(item.isSelected)
        binding.cbSelected.showOrGone(item.isSelected)
    }

    /**
     * Out-of-range or already selected positions change nothing; otherwise the new row is marked
     * and the old one cleared, and only those two rows are refreshed. For example, moving from 2
     * to 5 rebinds rows 5 and 2, and with nothing selected only the new row is rebound.
     */
    fun chooseSpeedFlash(position: Int) {
        if (position < 0 || position >= dataList.size) return
        val currentSelected = dataList.indexOfFirst { it.isSelected }
        if (currentSelected == position) return
        dataList[position].isSelected = true
        notifyItemChanged(position)
        if (currentSelected != -1) {
            dataList[currentSelected].isSelected = false
            notifyItemChanged(currentSelected)
        }
    }
}
