/*
 * Ledger screen with two swipe pages, a use ledger and an inventory ledger, chosen by two radio
 * buttons that set the pager item and swap their colors by hand. initViews fills the header from
 * ChemicalApp.userData and ChemicalApp.confs, both read with !!, so both must be set before this
 * activity starts. initData starts a TimeUpdater on the main looper that writes each time it gets
 * into nowTime, and onDestroy stops it. Logout calls the logout API, then clears the user, token
 * and subjectId and switches to SplashActivity.
 */
package com.example.chemical.ui.discard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.ActivityLedgerBinding
import com.example.chemical.ui.SplashActivity
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.ui.fragments.InventoryIedgerFragment
import com.example.chemical.ui.fragments.UseLedgerFragment
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.SwipeViewPager
import com.example.chemical.weidith.TabFragmentPagerAdapter
import com.rc.core.ui.fragment.RcBaseFragment
import com.rc.httpcore.HttpClient
import com.rc.httpcore.HttpConfig

class LedgerActivity : BaseCountDownActivity<ActivityLedgerBinding>() {

    private lateinit var pagerAdapter: TabFragmentPagerAdapter
    private lateinit var timeUpdater: TimeUpdater

    /**
     * Set in fragmentInView and read by the radio button listeners.
     */
    private lateinit var viewPager : SwipeViewPager
    override fun createViewBinding(): ActivityLedgerBinding {
        return ActivityLedgerBinding.inflate(LayoutInflater.from(this));
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        initTitle()
        // fragmentInView sets viewPager, which the radio listeners below use.
        fragmentInView()

        // Shows the configured back time in seconds.
        viewBinding.tvReturn.text = "返回" + ChemicalApp.confs!!.backTime + "s"
        viewBinding.tvOutLogin.setOnClickListener {
            // Session state is cleared inside the callback given to callLogoutApi, not right away.
            callLogoutApi {
                ChemicalApp.userData = null
                HttpClient.setToken(null)
                ChemicalApp.subjectId=null
                UiManager.switcherCashier(this, SplashActivity::class.java)
            }
        }

        // close this page
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }

        viewBinding.radioOne.setOnClickListener{
            // Checked state and text color of both buttons are set by hand on each click; index 0
            // is the first fragment added in fragmentInView.
            viewBinding.radioOne.isChecked = true
            viewBinding.radioTwo.isChecked = false
            viewBinding.radioOne.setTextColor(ContextCompat.getColor(this,R.color.purple_ff54a2ea))
            viewBinding.radioTwo.setTextColor(ContextCompat.getColor(this,R.color.black))
            viewPager.currentItem = 0
        }
        viewBinding.radioTwo.setOnClickListener{
            viewBinding.radioTwo.isChecked = true
            viewBinding.radioOne.isChecked = false
            viewBinding.radioOne.setTextColor(ContextCompat.getColor(this,R.color.black))
            viewBinding.radioTwo.setTextColor(ContextCompat.getColor(this,R.color.purple_ff54a2ea))
            viewPager.currentItem = 1
        }
    }

    override fun initData() {
        super.initData()
        // A main-looper handler, so the TimeUpdater callback can write to the nowTime view.
        val mainHandler = Handler(Looper.getMainLooper())

        timeUpdater = TimeUpdater(mainHandler) { currentTime ->
            viewBinding.nowTime.text = currentTime.toString()
        }

        timeUpdater.startUpdating()
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            // timeUpdater is lateinit; if initData never ran, this access throws, and the catch
            // keeps onDestroy from failing.
            timeUpdater.stopUpdating()
        } catch (e: Exception) {

        }
    }

   override fun onBackPressed() {
       super.onBackPressed()
       finish()
    }

    private fun fragmentInView(){
        // List order sets the pager indexes the radio buttons use: 0 for the use ledger, 1 for the
        // inventory ledger.
        val fragments = mutableListOf<RcBaseFragment<*>>(
            UseLedgerFragment.newInstance(),
            InventoryIedgerFragment.newInstance()
        )
        pagerAdapter = TabFragmentPagerAdapter(supportFragmentManager, fragments)
        viewPager = viewBinding.swipePagerView
        viewPager.setAdapter(pagerAdapter)

    }

    private fun initTitle(){
        viewBinding.tvName.text = ChemicalApp.userData!!.userName
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.imageName)
        viewBinding.deptName.text = ChemicalApp.confs!!.deptName+"-"+ChemicalApp.confs!!.roomNum
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL+ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
    }

}
