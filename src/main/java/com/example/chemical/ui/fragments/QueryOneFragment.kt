/*
 * Shows a paged list of stocked chemicals that the user narrows by category, level, search text
 * and, through the host, by cabinet and door. Each filter lives in a field, and most filter
 * changes reset page to 1. getUseList builds the request from those fields plus the search box,
 * fills the adapter, then redraws a pager made of the one, two, three and many buttons and the
 * drop view. initPagesView lays the pager out for a first or only page, and upPagesView moves the
 * highlight on later pages. Tapping a row hands it to the hosting activity, which is cast to
 * InquiryActivity.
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
import com.example.chemical.databinding.FragmentQueryOneBinding
import com.example.chemical.ui.adapter.CustomSpinnerTwoAdapter
import com.example.chemical.ui.adapter.InquiryItemAdapter
import com.example.chemical.ui.inquiry.InquiryActivity
import com.example.chemical.weidith.ChemicalTypeDialog
import com.example.chemical.weidith.EdContThDialog
import com.rc.core.log.RcLog
import com.rc.core.ui.fragment.RcBaseFragment
import com.rc.httpcore.bean.ChemicalTypeBean
import com.rc.httpcore.client.ApiRepository

class QueryOneFragment: RcBaseFragment<FragmentQueryOneBinding>() {
    /**
     * Category value from the chosen ChemicalTypeBean; it is sent as chemicalCategory only while
     * non-null, and reset clears it.
     */
    var mChemicalCategory:String ?= null
    private var mCabinetId:String ?= null
    private var mDoorId:String ?= null
    /**
     * Either "1" or "2", taken from the spinner position; null means position 0 was chosen and no
     * level filter is sent.
     */
    private var mChemicalLevel:String ?= null
    private val mAdapterUse: InquiryItemAdapter by lazy { InquiryItemAdapter() }
    /**
     * Holds the page count last passed to initPagesView.
     */
    private  var mPages = 1
    /**
     * Total page count from the last response. Before the first response it is -1, and because
     * page is at least 1 the next button's page >= mDataPage check then keeps the page from
     * advancing.
     */
    private  var mDataPage = -1
    /**
     * One-based page number sent to the server; the paging buttons move it and every filter change
     * sets it back to 1.
     */
    var page: Int = 1
    private  var pageSize: Int = 10
    /**
     * Spinner labels. Index 0 is the placeholder label and maps to no level filter; indices 1 and
     * 2 become the level values.
     */
    private val sPrinDate = mutableListOf<String>()

    /**
     * Stored by setOnButtonClickListener.
     */
    private var buttonClickListener: OnButtonClickListener? = null

    companion object {
        fun newInstance(): QueryOneFragment {
            return QueryOneFragment()
        }
    }

    /**
     * Passes attachToParent as false because a fragment's view is added to its container by the
     * fragment manager, not during inflation.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentQueryOneBinding {
        return FragmentQueryOneBinding.inflate(inflater,parent,false)
    }

    /**
     * Sets up the list, loads the first page at once, then wires every filter and paging control.
     * Most filter controls only store their value; the list reloads when the query, refresh or
     * reset button calls getUseList.
     */
    override fun initViews(savedInstanceState: Bundle?) {

        viewBinding.rvUse.let {
            it.layoutManager =  LinearLayoutManager(requireActivity())
        }
        viewBinding.rvUse.let {
            it.adapter = mAdapterUse
        }
        val spLev = viewBinding.spLev


        //化学品列表
        getUseList()

        //类别
        viewBinding.chemType.setOnClickListener {
            // Category options are fetched from the server on each tap, and the dialog is built
            // from that response. Picking an option sets the label, the category and page 1,
            // without reloading.
            showLoading("查询中...")
            addDisposable(
                ApiRepository.getOptions("chemicals_category")
                    .subscribe(
                        {
                            dismissLoading()
                            ChemicalTypeDialog(requireActivity(),it.toMutableList(),object :ChemicalTypeDialog.IonClickListener{
                                override fun onClick(data: ChemicalTypeBean) {
                                    viewBinding.chemType.setText("${data.label}")
                                    mChemicalCategory = data.value
                                    page = 1
                                }
                            }).let { d ->
                                if(!requireActivity().isFinishing && !requireActivity().isDestroyed && !d.isShowing){
                                    d.show()
                                }
                            }
                        },
                        {
                            dismissLoading()
                            showNetError(it)
                        }
                    )
            )
        }


        sPrinDate.add("级别")
        sPrinDate.add("管控")
        sPrinDate.add("非管控")
        spLev.adapter = CustomSpinnerTwoAdapter(requireActivity(),sPrinDate)
        spLev.setSelection(0)
        spLev.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                RcLog.info("=======当前选择下标 ${sPrinDate[position]}")
                page = 1
                // Position becomes the level string: choosing index 2 sends chemicalLevel=2, while
                // the placeholder at index 0 clears the filter.
                mChemicalLevel =  when (position) {
                    1 ->{
                        position.toString()
                    }
                    2 ->{
                        position.toString()
                    }
                    else ->{
                        null
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                RcLog.info("=======DUOC")
            }
        }


        // The activity is cast to InquiryActivity, and chemicalId is force-unwrapped, so a row
        // without an id throws here. Both the id and the whole row go to the next screen.
        mAdapterUse.setOnItemClickListener { adapter, view, i ->
            val data =  mAdapterUse.data[i]
            (activity as InquiryActivity).goQueryTwoFragment(
                mAdapterUse.data[i].chemicalId!!
            ,data)

        }


       //刷新列表数据
        viewBinding.re3.setOnClickListener {
           // Reloads the current page with the current filters; page is not reset.
           getUseList()
        }
        viewBinding.butUpper.setOnClickListener {
            // Nothing happens when the last response had zero pages or when already on page 1.
            if(mDataPage != 0){
                if(page == 1){
                }else{
                    page -= 1
                    getUseList()
                }
            }
        }

        viewBinding.butNext.setOnClickListener {
            // Advances only while page is below the server's page count; for example, page 3 of 3
            // stays on 3.
            if(mDataPage != 0){
                if(page >= mDataPage){
                }else{
                    page += 1
                    getUseList()
                }
            }
        }

        // A non-null string from the dialog is only written into the search box. A null result
        // instead resets to page 1 and reloads with whatever text the box holds.
        viewBinding.edCont.setOnClickListener {
            EdContThDialog(requireActivity(),object : EdContThDialog.IClickLit{
                override fun onClickClo(str: String?) {
                    if(str != null){
                        viewBinding.edCont.setText("${str}")
                    }else{
                        page = 1
                        getUseList()
                    }
                }
            }).show()
        }

        // Runs the search with the current filters from the first page.
        viewBinding.reQuy.setOnClickListener {
            page = 1
            getUseList()
        }

        // Clears every filter, including the cabinet and door set through upDatas. It restores the
        // placeholder labels and spinner position, then reloads page 1.
        viewBinding.resetting.setOnClickListener {
            page = 1
            mCabinetId = null
            mDoorId = null
            mChemicalCategory = null
            mChemicalLevel = null
            viewBinding.chemType.setText("类别")
            viewBinding.edCont.setText("")
            spLev.setSelection(0)
            getUseList()
        }

    }




    // 隐藏当前Fragment
    private fun hideCurrentFragment() {
        // commit is asynchronous, so the fragment is hidden when the fragment manager next runs
        // its pending transactions, not on return.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.hide(this)
        transaction.commit()
    }

    /**
     * Lets the host set or clear the cabinet and door filters; a null argument drops that filter.
     * Category, level and search text are kept, and the list reloads from page 1 with 10 rows.
     */
    fun upDatas(cabinetId:String?,doorId:String?) {
        mCabinetId = cabinetId
        mDoorId = doorId
        page = 1
        pageSize = 10
        getUseList()
    }







    /**
     * Builds the query from the current fields on each call. subId is force-unwrapped, so it
     * throws if ChemicalApp.subjectId is null. Empty search text and null filters are left out of
     * the map, and page and pageSize are always sent.
     */
    internal fun getUseList() {
        showLoading("查询中...")
        val params = mutableMapOf<String, String>().also {
            it["subId"] = ChemicalApp.subjectId!!
            if (viewBinding.edCont.text.toString().isNotEmpty()){
                it["searchValue"] = "${viewBinding.edCont.text}"
            }
            if (mChemicalCategory != null){
                it["chemicalCategory"] = mChemicalCategory!!
            }
            if (mChemicalLevel != null){
                it["chemicalLevel"] = mChemicalLevel!!
            }
            if (mCabinetId != null){
                it["cabinetId"] = mCabinetId!!
            }
            if (mDoorId != null){
                it["doorId"] = mDoorId!!
            }
            it["page"] = page.toString()
            it["pageSize"] =  pageSize.toString()
        }
        //化学品列表数据
        addDisposable(
            ApiRepository.indexStockList(params)
                .subscribe(
                    {
                        dismissLoading()
                        // Stored first, so the paging buttons check against the new total even
                        // when no rows come back.
                        mDataPage = it.pages
                        // An empty result clears the rows and resets the pager. The server then
                        // usually reports zero pages, so the filling block below is skipped.
                        if(it.records != null && it.records.size == 0){
                            mAdapterUse.data.clear()
                            mAdapterUse.notifyDataSetChanged()
                            initPagesView(it.pages)
                        }
                        RcLog.info("=====一共几条${mDataPage}  ${it.current}")
                        //赋值分页内容
                        if(it.pages != 0){
                            // A single-page result or the first page replaces the adapter data and
                            // rebuilds the pager. Later pages replace the rows and only move the
                            // highlight; for example, pages 5 and current 2 call upPagesView(5,
                            // 2).
                            if(it.pages <= 1 || it.current <= 1){
                                mAdapterUse.setNewInstance(it.records.toMutableList())
                                initPagesView(it.pages)
                            }else{
                                upPagesView(it.pages,it.current)
                                mAdapterUse.setList(it.records.toMutableList())
                            }

                        }
                    },
                    {
                        dismissLoading()
                        showNetError(it)
                    }
                ))
    }

    /**
     * Resets the styles so that one is highlighted, then shows buttons by count and hides the
     * extras. With pages 2, two is shown and three, many and drop are hidden. With pages 0, the
     * else branch first shows everything with many reading 0, and the check below then hides them
     * again.
     */
    private fun initPagesView(pages: Int) {
        mPages = pages
        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        // upPagesView may have written another page number into three, so it is restored here.
        viewBinding.three.setText("3")
        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.many.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        when (pages) {
            1 -> {
                viewBinding.one.setVisibility(View.VISIBLE)

            }
            2 ->{
                viewBinding.two.setVisibility(View.VISIBLE)
            }
            3 ->{
                viewBinding.two.setVisibility(View.VISIBLE)
                viewBinding.three.setVisibility(View.VISIBLE)
            }
            else ->{
                viewBinding.two.setVisibility(View.VISIBLE)
                viewBinding.three.setVisibility(View.VISIBLE)
                viewBinding.drop.setVisibility(View.VISIBLE)
                viewBinding.many.setVisibility(View.VISIBLE)
                viewBinding.many.setText("${pages}")
            }
        }

        if(pages == 1 || pages == 0){
            viewBinding.two.setVisibility(View.GONE)
            viewBinding.three.setVisibility(View.GONE)
            viewBinding.many.setVisibility(View.GONE)
            viewBinding.drop.setVisibility(View.GONE)
        }

        // Hides the buttons beyond the page count for 2 and 3 pages. Views shown by an earlier
        // call would otherwise stay visible.
        if(pages < 4){
            when (pages){
                1 ->{
                    viewBinding.two.setVisibility(View.GONE)
                    viewBinding.three.setVisibility(View.GONE)
                    viewBinding.many.setVisibility(View.GONE)
                    viewBinding.drop.setVisibility(View.GONE)
                }
                2 ->{
                    viewBinding.three.setVisibility(View.GONE)
                    viewBinding.many.setVisibility(View.GONE)
                    viewBinding.drop.setVisibility(View.GONE)
                }
                3 ->{
                    viewBinding.many.setVisibility(View.GONE)
                    viewBinding.drop.setVisibility(View.GONE)
                }
            }
        }

    }

    /**
     * Marks the current page with white text on bg_sou_suo_page and all others with black text on
     * bg_sou_suo_two_page. Below 4 pages it also hides the unused buttons and highlights one of
     * the three fixed buttons. From 4 pages up, pages 1 to 3 use the fixed buttons, and higher
     * pages reuse three as a moving label.
     */
    private fun upPagesView(pages: Int, current:Int) {
        RcLog.info("======2")
        if(pages < 4){
            when (pages){
                1 ->{
                    viewBinding.two.setVisibility(View.GONE)
                    viewBinding.three.setVisibility(View.GONE)
                    viewBinding.many.setVisibility(View.GONE)
                    viewBinding.drop.setVisibility(View.GONE)
                }
                2 ->{
                    viewBinding.three.setVisibility(View.GONE)
                    viewBinding.many.setVisibility(View.GONE)
                    viewBinding.drop.setVisibility(View.GONE)
                }
                3 ->{
                    viewBinding.many.setVisibility(View.GONE)
                    viewBinding.drop.setVisibility(View.GONE)
                }
            }
            when (current){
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
        }else{
            // Three is reset before the branch because a later page may have written its own
            // number into it.
            viewBinding.three.setText("3")
            when (current) {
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
                    // Also clears many's style, so a highlight left from the last page goes away
                    // when the user returns to page 3.
                    viewBinding.many.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                    viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }
                else -> {
                    // With 7 pages, current 5 shows 5 on three and highlights it. Current 7 shows
                    // 6 on three and highlights many, whose text initPagesView set to 7.
                    viewBinding.three.setText("${current}")
                    if(pages == current){
                        viewBinding.three.setText("${current-1}")
                        viewBinding.one.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                        viewBinding.many.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))

                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    }else{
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
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        buttonClickListener = listener
    }

    /**
     * Callback with no arguments that a host can pass to setOnButtonClickListener.
     */
    interface OnButtonClickListener {
        fun onButtonClicked()
    }







}
