/*
 * Shows the call-background choices in a three-column grid, lets the user pick one and, on
 * leaving, hands the choice back to ConfigActivity. A tap updates the adapter's selection and
 * writes the chosen name to SharePrefUtils. onBack then reads the selection from the adapter's
 * list rather than from preferences.
 */
package com.lorveto.flashlight.flashalert.ui.themecall

import android.view.LayoutInflater
import com.lorveto.flashlight.flashalert.ads.AdsSdk
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.databinding.ActivityThemeCallBinding
import com.lorveto.flashlight.flashalert.ui.config.ConfigActivity
import com.lorveto.flashlight.flashalert.util.Constants
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.datautils.ThemeCallUtils
import com.lorveto.flashlight.flashalert.util.ex.setGridManager
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick

class ThemeCallActivity : BaseActivity<ActivityThemeCallBinding>() {

    private val adapter by lazy { ThemeCallAdapter() }

    override fun initView() {
        AdsSdk.initInterAds(this)
        binding.rcyThemeCall.setGridManager(this, 3, adapter)
        adapter.dataList = ThemeCallUtils.getListThemCall()
    }

    override fun initData() {}

    override fun initListener() {
        binding.imgBack.setOnSafeClick {
            onBack()
        }
        adapter.setOnClickItem { data, index ->
            adapter.chooseThemeCall(index)
            // A non-null item stores its name and sets Constants.isThemeCallChange. A null item
            // only stores the fixed name background1.jpg and leaves the flag untouched.
            data?.let {
                SharePrefUtils.setThemeCall(it.name)
                Constants.isThemeCallChange = true
            } ?: kotlin.run {
                SharePrefUtils.setThemeCall("background1.jpg")
            }
        }
    }

    override fun onBack() {
        Constants.isBackUpdate = true
        ConfigActivity.resetValue()
        ConfigActivity.isThemeCall = true
        // sourceSelect gets the position of the selected item, or 0 when nothing is selected,
        // since indexOfFirst returns -1 when no item matches.
        val i = adapter.dataList.indexOfFirst { it.isSelected }
        ConfigActivity.sourceSelect = if (i != -1) i else 0
        super.onBack()
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityThemeCallBinding {
        return ActivityThemeCallBinding.inflate(inflater)
    }
}
