/*
 * Shows the process demonstration screen on top of the countdown base activity: it inflates its
 * own binding, runs the base setup, and then attaches click listeners to the subscribe and storage
 * views.
 */
package com.example.chemical.ui.still

import android.os.Bundle
import android.view.LayoutInflater
import com.example.chemical.databinding.ActivityDemonstrateBinding
import com.example.chemical.ui.common.BaseCountDownActivity

/**
 * 流程演示页面
 */
class DemonstrateActivity : BaseCountDownActivity<ActivityDemonstrateBinding>() {
    override fun createViewBinding(): ActivityDemonstrateBinding =
        ActivityDemonstrateBinding.inflate(LayoutInflater.from(this))

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewBinding.butSubscribe.setOnClickListener {
            // 订阅
        }
        viewBinding.storage.setOnClickListener {
            //收藏
        }

    }

}
