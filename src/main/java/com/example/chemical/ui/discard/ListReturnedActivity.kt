/*
 * Activity that only inflates ActivityListReturnedBinding as its view binding; everything else it
 * does comes from BaseCountDownActivity.
 */
package com.example.chemical.ui.discard

import android.view.LayoutInflater

import com.example.chemical.databinding.ActivityListReturnedBinding
import com.example.chemical.ui.common.BaseCountDownActivity

class ListReturnedActivity : BaseCountDownActivity<ActivityListReturnedBinding>() {



    override fun createViewBinding(): ActivityListReturnedBinding {
        return ActivityListReturnedBinding.inflate(LayoutInflater.from(this))
    }
}
