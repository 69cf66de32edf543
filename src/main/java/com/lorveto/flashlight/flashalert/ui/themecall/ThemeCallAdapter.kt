/*
 * Binds theme-call items to grid cells and keeps at most one item marked selected. bindData loads
 * each image through Glide and shows the check mark from isSelected. chooseThemeCall moves that
 * flag and redraws only the two affected cells.
 */
package com.lorveto.flashlight.flashalert.ui.themecall

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.databinding.ItemThemeCallV2Binding
import com.lorveto.flashlight.flashalert.model.ThemeCallModel
import com.lorveto.flashlight.flashalert.util.ex.getUrlThemCall
import com.lorveto.flashlight.flashalert.util.ex.showOrGone
import com.lorveto.flashlight.flashalert.util.ex.toDp

class ThemeCallAdapter :
    BaseAdapterRecyclerView<ThemeCallModel, ItemThemeCallV2Binding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemThemeCallV2Binding {
        return ItemThemeCallV2Binding.inflate(inflater, parent, false)
    }

    override fun bindData(binding: ItemThemeCallV2Binding, item: ThemeCallModel, position: Int) {
        binding.apply {
            root.context.apply {
                // Decodes a bitmap capped at 250 dp on each side, converted to pixels for this
                // context, from a URL built from the item name.
                Glide.with(this).asBitmap().apply(
                    RequestOptions()
                        .override(250.toDp(this), 250.toDp(this))
                ).load(item.name.getUrlThemCall()).into(imgBackground)
                imgSelected.showOrGone(item.isSelected)
            }
        }
    }

    fun chooseThemeCall(position: Int) {
        if (position !in dataList.indices) return
        var oldItemPosition = -1
        // Finds the first selected position. return@breaking leaves the whole run block, so the
        // reset to -1 below runs only when no item is selected.
        run breaking@{
            dataList.forEachIndexed { index, data ->
                if (data.isSelected) {
                    oldItemPosition = index
                    return@breaking
                }
            }
            oldItemPosition = -1
        }
        // Tapping the already selected item changes nothing. Otherwise the old flag is cleared
        // before the new one is set, so with old 2 and new 5 only cells 5 and 2 are redrawn.
        if (oldItemPosition == position) return
        if (oldItemPosition != -1) {
            dataList[oldItemPosition].isSelected = false
        }
        dataList[position].isSelected = true
        notifyItemChanged(position)
        if (oldItemPosition != -1) notifyItemChanged(oldItemPosition)
    }
}
