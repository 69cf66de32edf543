/*
 * A base screen that inflates the subclass's view binding, sends system back to onBack, and then
 * runs the three init hooks in a fixed order.
 */
package com.lorveto.flashlight.flashalert.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before any hook runs, so all three hooks can use it. Reading this
        // lateinit property before this line throws.
        binding = inflateViewBinding(layoutInflater)
        setContentView(binding.root)
        // System back goes through onBack, which each screen may override.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
        // Views are set up first, then data, then listeners, so listeners attach to views that
        // already hold their data.
        initView()
        initData()
        initListener()
    }

    abstract fun inflateViewBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    /**
     * The default back behaviour closes the screen. An override that does not call super keeps the
     * screen open.
     */
    open fun onBack() {
        finish()
    }
}
