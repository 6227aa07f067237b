/*
 * Shows a paged list of chemical use records fetched from ApiRepository.useRecords, filtered by
 * category, control level, a month range, a cabinet and door, and free-text search. The filter
 * widgets only store their choice in fields. Nothing is fetched until initViews, the query button
 * or the previous/next buttons call getLists, which reads all those fields at that moment and
 * sends them with the current page. Each reply sets mDataPage, which bounds the previous/next
 * buttons, and drives the pager: initPagesView resets it to the page-one state and upPagesView
 * then marks the current page. Category and cabinet choices come from dialogs that are filled by
 * their own requests.
 */
package com.example.chemical.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.FragmentUseLedgerBinding
import com.example.chemical.ui.adapter.CabinetDoorAdapter
import com.example.chemical.ui.adapter.CabinetDoorRighAdapter
import com.example.chemical.ui.adapter.CustomSpinnerTwoAdapter
import com.example.chemical.ui.adapter.UseLedgerAdapter
import com.example.chemical.ui.discard.ChecklistsActivity
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.ChemicalTypeDialog
import com.example.chemical.weidith.StorageDialog
import com.rc.core.log.RcLog
import com.rc.core.ui.fragment.RcBaseFragment
import com.rc.httpcore.bean.ChemicalTypeBean
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.client.ApiRepository

class UseLedgerFragment : RcBaseFragment<FragmentUseLedgerBinding>(){

    /**
     * Holds the rows of the page on screen; every useRecords reply clears it before the new page
     * is loaded.
     */
    private val mAdapter by lazy { UseLedgerAdapter() }
    private var mLockStr = ArrayList<String>()
    private var mCabinetLockVoList: List<LockVoListBean>?=null

    /**
     * Lazy, so requireActivity runs only on first use, which happens solely in the tag-0 branch of
     * getCabinet, after the fragment is attached.
     */
    private val mAdapterLeft by lazy { CabinetDoorAdapter(requireActivity()) }
    private val mAdapterRigh by lazy { CabinetDoorRighAdapter(requireActivity()) }
    private var mTotal = 0
    private val sPrintDate: MutableList<String> = ArrayList()
    private var mChemicalLevel: String? = null
    private var mNumberMonths: String? = null
    var mCabinetId: String? = null
    var mDoorId: String? = null
    var mChemicalCategory: String? = null
    var mCabinetName: String? = null
    var mDoorName: String? = null

    companion object {
        fun newInstance() = UseLedgerFragment()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUseLedgerBinding {
        return FragmentUseLedgerBinding.inflate(inflater, container, false)
    }

    /**
     * Last page count passed to initPagesView; only that method writes or reads it.
     */
    private var mPages = 1
    /**
     * Page count from the latest reply. It starts at -1, so neither paging button does anything
     * before the first reply: page < -1 fails for next, and page != 1 fails for previous.
     */
    private var mDataPage= -1
    /**
     * 1-based page number sent as the page parameter; the query button resets it to 1 and the
     * paging buttons move it.
     */
    private var page = 1
    private var pageSize = 10


    override fun initViews(savedInstanceState: Bundle?) {
        viewBinding.rvView?.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.rvView?.adapter = mAdapter
        // First load with whatever the filter fields hold, which is nothing at first because they
        // all start null.
        getLists()

        viewBinding.butReturned.setOnClickListener {
            UiManager.switcher(requireActivity(), ChecklistsActivity::class.java)
        }

        viewBinding.relCabinet.setOnClickListener {
            getCabinet(1)
        }

        // Fetches the category options on every tap and then lets the user pick one; the pick is
        // stored but not queried until the query button is pressed.
        viewBinding.chemType.setOnClickListener {
            showLoading("查询中...")
            addDisposable(
                ApiRepository.getOptions("chemicals_category").subscribe({
                    dismissLoading()
                    // The label is shown on the button, and the value goes into both the button's
                    // tag and mChemicalCategory, which getLists sends as chemicalCategory.
                    val dialog=ChemicalTypeDialog(requireActivity(),it.toMutableList(),object : ChemicalTypeDialog.IonClickListener{
                        override fun onClick(data: ChemicalTypeBean) {
                            viewBinding.chemType.text = data.label.toString()
                            viewBinding.chemType.tag = data.value.toString()
                            mChemicalCategory=data.value.toString()
                        }
                    })
                    // The reply arrives asynchronously, so the host activity may be finishing or
                    // destroyed by then; in that case the dialog is not shown.
                    if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        if (!dialog.isShowing) {
                             dialog.show()
                        }
                    }
                }, {
                    dismissLoading()
                    showNetError(it)
                })
            )
        }
        // The first entry is a heading rather than a level; selecting it clears the level filter.
        sPrintDate.add("级别")
        sPrintDate.add("管控")
        sPrintDate.add("非管控")
        viewBinding.sPinner.adapter = CustomSpinnerTwoAdapter(requireActivity(), sPrintDate)
        viewBinding.sPinner.setSelection(0)
        viewBinding.sPinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps the position to the chemicalLevel value: 0 to no filter, 1 to "1", 2 to
                // "2". Selecting an entry does not refetch.
                when (position) {
                    0 -> mChemicalLevel = null
                    1 -> mChemicalLevel = "1"
                    2 -> mChemicalLevel = "2"
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                RcLog.info("=======DUOC")
            }
        }

        // Each of the three radio clicks sets the month range (none, "1" or "3") and unchecks the
        // other two by hand, so only one choice stays checked.
        viewBinding.radioOne.setOnClickListener {
            mNumberMonths = null
            viewBinding.radioTwo.isChecked = false
            viewBinding.radioThree.isChecked = false
        }
        viewBinding.radioTwo.setOnClickListener {
            mNumberMonths = "1"
            viewBinding.radioOne.isChecked = false
            viewBinding.radioThree.isChecked = false
        }
        viewBinding.radioThree.setOnClickListener {
            mNumberMonths = "3"
            viewBinding.radioOne.isChecked = false
            viewBinding.radioTwo.isChecked = false
        }
        // Starts a new search from page one with the current filters, so a filter change does not
        // leave page pointing past the new result's page count.
        viewBinding.reQuy.setOnClickListener {
            page=1
            getLists()
        }

        // Goes back one page unless already on page one; mDataPage != 0 also blocks it when the
        // last reply had no pages.
        viewBinding.butUpper.setOnClickListener {
            if(mDataPage!=0 &&page!=1){
                page--
                getLists()
            }
        }
        // Advances only while page is below the page count of the last reply; for example, with 4
        // pages a click on page 4 does nothing.
        viewBinding.butNext.setOnClickListener {
            if(page < mDataPage){
                page++
                getLists()
            }
        }
    }

    /**
     * Builds the query map from the shared filter fields and page, calls useRecords, and rewrites
     * the list, total and pager from the reply; callers set page before calling.
     */
    private fun getLists() {
        val bundleData = mutableMapOf<String, String>()
        bundleData["subId"] = ChemicalApp.subjectId.toString()


        // Null filters are left out of the map rather than sent empty, so only the chosen ones
        // reach the request.
        mNumberMonths?.let {
            bundleData["numberMonths"] = it
        }
        mChemicalCategory?.let {
            bundleData["chemicalCategory"] = it
        }
        mChemicalLevel?.let {
            bundleData["chemicalLevel"] = it
        }
        mCabinetId?.let {
            bundleData["cabinetId"] = it
        }
        mDoorId?.let {
            bundleData["doorId"] = it
        }
        // The text is trimmed, and a blank box adds no searchValue.
        val searchContent=viewBinding.edCont.text.toString().trim()
        if (searchContent.isNotEmpty()) {
            bundleData["searchValue"] = searchContent
        }

        // Both paging values go in as strings because the map holds only strings; pageSize stays
        // 10.
        bundleData["page"] = page.toString()
        bundleData["pageSize"] = pageSize.toString()

        showLoading("查询中...")
        val disposable = ApiRepository.useRecords(bundleData).subscribe({
            dismissLoading()
            viewBinding.total.text= "使用数：${it.total}"
            // Kept for the bounds checks of the previous and next buttons.
            mDataPage=it.pages
            // Clears the old rows and puts the pager into its page-one state first, so upPagesView
            // below only has to change what differs from that base.
            if(mAdapter.data!=null){
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                initPagesView(it.pages)
            }

            // Zero pages means no records, so the else branch keeps the list empty, and the pager
            // stays as initPagesView drew it, with only the first button visible.
            if(it.pages!=0){
                // A reply past page one out of several pages keeps the base from initPagesView and
                // marks the current page; otherwise the list is replaced and the pager stays at
                // page one. For example, pages=5 and current=3 takes the first branch and marks
                // the third button.
                if (it.pages > 1 && it.current > 1) {
                    upPagesView(it.pages, it.current)
                    mAdapter.setList(it.records.toMutableList())
                } else {
                    mAdapter.setNewInstance(it.records.toMutableList())
                    initPagesView(it.pages)
                }
            }else{
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }

        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }


    /**
     * Puts the pager into its page-one state: first button marked, the others plain, the third
     * labelled 3, and only as many buttons visible as there are pages.
     */
    private fun initPagesView(mPage: Int) {
        mPages = mPage
        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        viewBinding.three.text = "3"
        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.many.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        // Shows buttons for the page count. Four or more pages, and also zero, fall to else, which
        // shows two, three, drop and the last button labelled with the total; for example, 7 pages
        // shows 1 2 3, drop and 7.
        when (mPages) {
            1 -> viewBinding.one.visibility = View.VISIBLE
            2 -> viewBinding.two.visibility = View.VISIBLE
            3 -> {
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
            }
            else -> {
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
                viewBinding.drop.visibility = View.VISIBLE
                viewBinding.many.visibility = View.VISIBLE
                viewBinding.many.text = "$mPage"
            }
        }
        // For one page or zero pages, hides everything after the first button; for zero this
        // undoes the else branch above.
        if (mPages == 1|| mPages ==0) {
            viewBinding.two.visibility = View.GONE
            viewBinding.three.visibility = View.GONE
            viewBinding.many.visibility = View.GONE
            viewBinding.drop.visibility = View.GONE
        }
        // With fewer than four pages, hides the buttons beyond the count: 2 keeps one and two, and
        // 3 keeps one to three.
        if (mPages < 4) {
            when (mPages) {
                1 -> {
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                2 -> {
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                3 -> {
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 更改视图状态
     */
    private fun upPagesView(mPage: Int, mCurPage: Int) {
        RcLog.info("======2")
        // Assumes initPagesView has just run, because this method never makes a button visible and
        // never resets the last button's colours. With fewer than four pages, the current page is
        // simply one of the first three buttons.
        if (mPage < 4) {
            when (mPage) {
                1 -> {
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                2 -> {
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                3 -> {
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
            }
            // Marks the button whose position equals the current page, with white text and the
            // selected background, and makes the other two plain.
            when (mCurPage) {
                1 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }
                2 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }
                3 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))

                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }
            }
        } else {
            // Y   1   2  3    N-1 N  N
            // N   1   1  2    N-1 N  N
            viewBinding.three.text = "3"
            // With four or more pages, the first three buttons stand for pages 1 to 3 until the
            // current page passes 3; after that, the third button is relabelled.
            when (mCurPage) {
                1 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }
                2 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }
                3 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))

                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }
                else -> {
                    // Past page 3 the third button shows the current page. On the last page it
                    // shows the page before instead, and the last button, already labelled with
                    // the total, is marked. For example, with 8 pages, current 5 gives 1 2 5 … 8
                    // with 5 marked; current 8 gives 1 2 7 … 8 with 8 marked.
                    viewBinding.three.text = mCurPage.toString()
                    if (mPage == mCurPage) {
                        viewBinding.three.text = (mCurPage - 1).toString()
                        viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                        viewBinding.many.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))

                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    } else {
                        viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        viewBinding.many.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    }
                }
            }
        }
    }


    /**
     * mTag 0 fills the left and right door adapters, taking the right list from the first
     * cabinet's doors; any other value opens the cabinet picker, and this file only ever passes 1.
     */
    private fun getCabinet(mTag: Int) {
        showLoading("查询中...")
        // ChemicalApp.subjectId must be set before this runs, because the !! throws when it is
        // null.
        val disposable = ApiRepository.getCabinetList(ChemicalApp.subjectId!!).subscribe({
            dismissLoading()
            if (mTag == 0) {
                mAdapterLeft.setNewInstance(it.toMutableList())
                mAdapterRigh.setNewInstance(it[0].cabinetDoorVoList.toMutableList())
            } else {
                 val dialog=StorageDialog(requireActivity(), list = it, listener = object : StorageDialog.IonClickListener{
                     override fun onClick(
                         cabinetId: String,
                         cabinetName: String,
                         doorName: String,
                         doorId: String,
                         cabinetLockVoList: List<LockVoListBean>,
                         layers: Int,
                         lockNum: String
                     ) {
                         // Stores the picked cabinet and door for the next getLists; the lock
                         // list, layers and lockNum passed in are not kept.
                         mCabinetId=cabinetId
                         mCabinetName=cabinetName
                         mDoorId=doorId
                         mDoorName=doorName
                         viewBinding.cabinetName.text = cabinetName
                     }

                     // Closing the dialog clears the cabinet and door filter and restores the
                     // default label, but only when a cabinet was set; mCabinetName and mDoorName
                     // keep their old values.
                     override fun onClose() {
                         if(mCabinetId!=null){
                             mCabinetId=null
                             mDoorId=null
                             viewBinding.cabinetName.text = "化学品柜"
                         }
                     }
                 })
                dialog.show()
            }
        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }
}
