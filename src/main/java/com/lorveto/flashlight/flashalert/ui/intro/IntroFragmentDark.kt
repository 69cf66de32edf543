/*
 * Shows the light-in-the-dark intro page: Glide loads its illustration, the title comes from a
 * string resource, and the description text is left blank.
 */
package com.lorveto.flashlight.flashalert.ui.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseFragment
import com.lorveto.flashlight.flashalert.databinding.FragmentIntro2Binding

class IntroFragmentDark :BaseFragment<FragmentIntro2Binding>(){
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentIntro2Binding {
        return FragmentIntro2Binding.inflate(inflater, container,false)
    }

    override fun initView() {
       Glide.with(this).load(R.drawable.img_intro_4).into(binding.imgIntro)
        binding.txtTitle.text=getString(R.string.light_up_in_the_dark)
        // The description is set explicitly rather than left as the layout default, so this page
        // shows no subtitle.
        binding.txtDeception.text=""
    }

    override fun initData() {

    }

    override fun initListener() {
       
    }
}
