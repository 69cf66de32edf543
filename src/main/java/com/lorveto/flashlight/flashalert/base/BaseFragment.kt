/*
 * A base fragment that inflates its binding in onCreateView and, once the view exists, runs
 * initView, initData and initListener in that order.
 */
package com.lorveto.flashlight.flashalert.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding must be set here because the init hooks read it in onViewCreated. The subclass
        // decides what to do with container.
        binding = inflateLayout(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    abstract fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()
}
