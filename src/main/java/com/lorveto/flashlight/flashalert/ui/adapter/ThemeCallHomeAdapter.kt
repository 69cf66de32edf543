/*
 * Shows each call theme as a list row. The base adapter creates each row through inflateBinding
 * and fills it through bindData. bindData loads the theme picture from the app's bundled assets
 * and sets a selected or unselected marker from the item's isSelected flag.
 */
package com.lorveto.flashlight.flashalert.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.databinding.ItemThemeCallBinding
import com.lorveto.flashlight.flashalert.model.ThemeCallModel
import com.lorveto.flashlight.flashalert.util.ex.loadSrc
import com.lorveto.flashlight.flashalert.util.ex.toDp

class ThemeCallHomeAdapter: BaseAdapterRecyclerView<ThemeCallModel, ItemThemeCallBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = ItemThemeCallBinding.inflate(inflater, parent, false)

    override fun bindData(
        binding: ItemThemeCallBinding,
        item: ThemeCallModel,
        position: Int
    ) {
        binding.root.context.run {
                // Glide is told to decode the asset at the size that toDp gives for 250 by 190,
                // not at the image's full size.
                val options = RequestOptions().override(
                    250.toDp(this),
                    190.toDp(this),
                )
            // item.name is looked up under the assets background folder through Glide's
            // android_asset file URI. For example, a name "a.jpg" loads background/a.jpg.
            Glide.with(this)
                .asBitmap()
                .apply(options)
                .load("file:///android_asset/background/${item.name}").into(binding.imgTheme)

        }

        // Both branches set an icon, so a recycled row never keeps the previous item's marker.
        if(item.isSelected) binding.imgStateSelect.loadSrc(R.drawable.ic_select_theme) else binding.imgStateSelect.loadSrc(R.drawable.ic_unselect_theme)
    }
}
