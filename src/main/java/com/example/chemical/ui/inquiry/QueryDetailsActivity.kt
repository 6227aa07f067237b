package com.example.chemical.ui.inquiry

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chemical.ChemicalApp
import com.example.chemical.databinding.ActivityQueryDetailsBinding
import com.example.chemical.ui.adapter.CabinetDoorAdapter
import com.example.chemical.ui.adapter.CabinetDoorRighAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.rc.httpcore.client.ApiRepository

/**
 * Screen with two linked lists: the left one holds the cabinets fetched for the current subject,
 * and the right one holds the doors of the selected cabinet.
 */
class QueryDetailsActivity : BaseCountDownActivity<ActivityQueryDetailsBinding>() {

    val mutableMap = mutableMapOf<String, String>()

    /**
     * 初始化布局
     */
    override fun createViewBinding(): ActivityQueryDetailsBinding {
        return ActivityQueryDetailsBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        inAdapter()
        // ChemicalApp.confs must be set before this screen opens, because the !! throws on null.
        viewBinding.tvReturn.text = "返回${ChemicalApp.confs!!.backTime}s"
    }

    override fun initData() {
        super.initData()
        val stockId = intent.getStringExtra("stockId")
        stockId?.let {
            getList(it)
        }
    }

    private fun inAdapter() {
        viewBinding.recyclerViewListLeft?.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerViewListLeft?.adapter = mAdapterLeft
        // A click clears every left item's type flag and then sets only the clicked one. It also
        // clears the right items' flags and loads the clicked cabinet's doors into the right list.
        // If that cabinet's door list is null, the right list keeps its old rows.
        mAdapterLeft.setOnItemClickListener { _, view, position ->
            mAdapterLeft.data.forEach {
                it.type = false
            }
            mAdapterLeft.data[position].type = true
            mAdapterRigh.data.forEach {
                it.type = false
            }
            // The flags changed on the existing items, so the left list has to be redrawn to show
            // the new selection.
            mAdapterLeft.notifyDataSetChanged()
            if (mAdapterLeft.data[position].cabinetDoorVoList != null) {
                mAdapterLeft.data[position].type = true
                mAdapterRigh.setNewInstance(mAdapterLeft.data[position].cabinetDoorVoList!!.toMutableList())
            }

        }
        viewBinding.recyclerViewListRight?.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerViewListRight?.adapter = mAdapterRigh
        // The fetch starts only after both adapters are attached. ChemicalApp.subjectId must not
        // be null.
        getCabinet(ChemicalApp.subjectId!!)
    }

    /**
     * Both adapters are created on first access, which happens inside inAdapter.
     */
    private val mAdapterLeft: CabinetDoorAdapter by lazy {
        CabinetDoorAdapter(this)
    }

    private val mAdapterRigh: CabinetDoorRighAdapter by lazy {
        CabinetDoorRighAdapter(this)
    }

    /**
     * The loading dialog stays up until the request succeeds or fails. The subscription is passed
     * to addDisposable.
     */
    private fun getCabinet(subId: String) {
        showLoading("查询中...");
        val disposable = ApiRepository.getCabinetList(subId)
            .subscribe(
                {
                    dismissLoading()
                    mAdapterLeft.setNewInstance(it.toMutableList())
                    // If three cabinets come back, the right list shows cabinet 0's doors. An
                    // empty result leaves the right list unchanged.
                    if (it.isNotEmpty()) {
                        it[0].cabinetDoorVoList?.let { doors ->
                            mAdapterRigh.setNewInstance(doors.toMutableList())
                        }
                    }
                },
                {
                    dismissLoading()
                    showNetError(it)
                })
        addDisposable(disposable)
    }

    private fun getList(stockId: String) {
    }

}
