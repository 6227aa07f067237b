/*
 * Shows a paged stock ledger for the current subject, filtered by expiry window, chemical
 * category, level, outbound status, cabinet and door, and free-text search. The filter widgets
 * only write into nullable fields. Nothing is fetched until the first load in initViews or the
 * query, previous or next buttons call getLists, which turns the non-null fields into request
 * parameters and then refreshes the adapter and the pager. page holds the requested page and
 * mDataPage the page count from the last response, and the previous and next handlers check both.
 * The pager has three numbered buttons, a last-page button and a drop separator: initPagesView
 * resets them for a page count, and upPagesView then moves the highlight to the current page.
 */
package com.example.chemical.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chemical.ChemicalApp
import com.example.chemical.databinding.FragmentInventoryIedgerBinding
import com.example.chemical.ui.adapter.CabinetDoorAdapter
import com.example.chemical.ui.adapter.CabinetDoorRighAdapter
import com.example.chemical.ui.adapter.CustomSpinnerTwoAdapter
import com.example.chemical.ui.adapter.InventoryAdapter
import com.example.chemical.weidith.ChemicalTypeDialog
import com.example.chemical.weidith.StorageDialog
import com.rc.core.log.RcLog
import com.rc.core.ui.fragment.RcBaseFragment
import com.rc.httpcore.bean.ChemicalTypeBean
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.bean.RuleBean
import com.rc.httpcore.client.ApiRepository

/**
 * 库存台账
 */
class InventoryIedgerFragment : RcBaseFragment<FragmentInventoryIedgerBinding>() {

    //过期多少months
    private var mNumberMonths : String ? = null
    //化学品类型  字典
    private var mChemicalCategory : String ? = null
    //化学品级别
    private var mChemicalLevel : String ? = null
    //柜id
    private var mCabinetId : String ? = null
    //柜名称
    private var mCabinetName : String ? = null
    //格口名称
    private var mDoorName : String ? = null
    //格口id
    private var mDoorId : String ? = null
    //状态
    private var mStatus: String ? = null

    /**
     * Record list for the ledger; getLists replaces its contents after each successful response.
     */
    private val mAdapter : InventoryAdapter by lazy{ InventoryAdapter(requireActivity()) }


    companion object {
        fun newInstance(): InventoryIedgerFragment {
            val fragment = InventoryIedgerFragment()
            return fragment
        }
    }


    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInventoryIedgerBinding {
        return FragmentInventoryIedgerBinding.inflate(inflater,container,false)
    }

    /**
     * The list is attached before the first getLists so the first response has somewhere to go.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        viewBinding.rvView?.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.rvView?.adapter = mAdapter

        // At this point every filter field is still null, so the first request carries only subId,
        // sortAttribute, page 1 and pageSize 10.
        getLists()

        // Each radio click unchecks the other two by hand, so exactly one expiry option stays
        // checked; this one removes numberMonths from the request.
        viewBinding.radioOne.setOnClickListener {
            mNumberMonths = null
            viewBinding.radioTwo.isChecked = false
            viewBinding.radioThree.isChecked = false
        }

        // Selects the one-month expiry window, sent as numberMonths "1" on the next query.
        viewBinding.radioTwo.setOnClickListener {
            mNumberMonths = "1"
            viewBinding.radioOne.isChecked = false
            viewBinding.radioThree.isChecked = false
        }

        // Selects the three-month expiry window, sent as numberMonths "3".
        viewBinding.radioThree.setOnClickListener {
            mNumberMonths = "3"
            viewBinding.radioOne.isChecked = false
            viewBinding.radioTwo.isChecked = false
        }

        // Passing 1 makes getCabinet open the cabinet and door picker instead of filling the left
        // and right adapters.
        viewBinding.relCabinet.setOnClickListener {
            getCabinet(1)
        }
        // Category options are fetched on every click, so the dialog always lists what the server
        // currently returns.
        viewBinding.chemType.setOnClickListener {

                showLoading("查询中...")
                // The loading indicator is dismissed on both the success path and the error path,
                // so a failed request does not leave it showing.
                val disposable = ApiRepository.getOptions("chemicals_category")
                    .subscribe({
                        dismissLoading()
                        // Choosing a category shows its label, keeps its value in the view tag and
                        // stores the value as the chemicalCategory filter for the next query.
                        val dialog = ChemicalTypeDialog(requireActivity(), it.toMutableList(), object : ChemicalTypeDialog.IonClickListener{
                            override fun onClick(data: ChemicalTypeBean) {

                                viewBinding.chemType.text = data.label.toString()
                                viewBinding.chemType.tag =  data.value.toString()
                                mChemicalCategory = data.value.toString()
                            }
                        })
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }, {
                        dismissLoading()
                        showNetError(it)
                    })

                addDisposable(disposable)
        }

        // Index 0 is a placeholder label meaning no level filter; indexes 1 and 2 map to level
        // codes "1" and "2".
        sPrintDate.add("级别")
        sPrintDate.add("管控")
        sPrintDate.add("非管控")
        viewBinding.sPinner.adapter = CustomSpinnerTwoAdapter(requireContext(),sPrintDate )
        viewBinding.sPinner.setSelection(0)
        // Selecting an item only changes mChemicalLevel; the list is not reloaded until the user
        // queries or pages.
        viewBinding.sPinner.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(  parent: AdapterView<*>?,
                                          view: View?,
                                          position: Int,
                                          id: Long){
                RcLog.info("=======当前选择下标 ${sPrintDate[position]}")
                RcLog.info("=======当前选择下标 $position")

                // The spinner position doubles as the level code, so reordering sPrintDate would
                // change which code is sent.
                when (position) {
                    1 -> {
                        mChemicalLevel = "1"
                    }
                    2-> {
                        mChemicalLevel = "2"
                    }

                    0-> {
                        mChemicalLevel = null
                    }
                }


            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

                RcLog.info("=======DUOC")
            }

        }

        // Index 0 is a placeholder meaning any status; indexes 1 to 4 are sent as status "1" to
        // "4" in this order.
        sOutbound.add("出库方式")
        sOutbound.add("在库")
        sOutbound.add("空瓶出库")
        sOutbound.add("废弃出库")
        sOutbound.add("整瓶领用")
        viewBinding.outbound.adapter = CustomSpinnerTwoAdapter(requireContext(),sOutbound )
        viewBinding.outbound.setSelection(0)
        // As with the level spinner, a selection only updates mStatus and does not trigger a
        // request.
        viewBinding.outbound.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(  parent: AdapterView<*>?,
                                          view: View?,
                                          position: Int,
                                          id: Long){


                // Position maps directly to the status code; for example, choosing index 3 sends
                // status "3".
                when (position) {
                    1 -> {
                        mStatus = "1"
                    }
                    2-> {
                        mStatus = "2"
                    }
                    3-> {
                        mStatus = "3"
                    }
                    4-> {
                        mStatus = "4"
                    }
                    0-> {
                        mStatus = null
                    }
                }


            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

                RcLog.info("=======DUOC")
            }

        }

        //查询
        viewBinding.reQuy.setOnClickListener {
            // A new query always restarts at page 1, because the filters may produce fewer pages
            // than the page currently shown.
            page = 1
            getLists()
        }

        viewBinding.butUpper.setOnClickListener {

            // Does nothing when the last response had zero pages or the first page is already
            // showing.
            if (mDataPage == 0) return@setOnClickListener
            if (page == 1 ) return@setOnClickListener
            page -= 1
            getLists()
        }

        // mDataPage is -1 before any response and 0 when nothing matched, so both block paging; it
        // also stops at the last page, e.g. page 5 of 5.
        viewBinding.butNext.setOnClickListener {
            if (mDataPage <= 0) return@setOnClickListener
            if (mDataPage == page) return@setOnClickListener
            page += 1
            getLists()
        }
    }



    private var mLockStr : ArrayList<String> = arrayListOf()

    /**
     * Left and right adapters are filled only by the tag 0 branch of getCabinet.
     */
    private val mAdapterLeft by lazy { CabinetDoorAdapter(requireContext()) }
    private val mAdapterRigh by lazy { CabinetDoorRighAdapter(requireContext()) }

    private var mCabinetLockVoList : List<LockVoListBean> ? = null
    /**
     * Labels for the level spinner, filled in initViews; position 0 is the placeholder.
     */
    private var sPrintDate : MutableList<String> = arrayListOf()
    private var sOutbound : MutableList<String> = arrayListOf()
    /**
     * Page count from the latest ledger response; -1 means no response yet.
     */
    private var mDataPage : Int = -1
    /**
     * One-based page number sent with the next getLists request.
     */
    private var page : Int = 1
    private var mPages : Int = 1
    /**
     * Fixed page size sent with every ledger request.
     */
    private val pageSize : Int = 10

    /**
     * tag 0 loads cabinets into the adapters; any other value opens StorageDialog with the fetched
     * cabinets. subjectId must be set, or the non-null assertion throws before the request is
     * made.
     */
    private fun getCabinet(tag : Int) {
        showLoading("查询中...")
        val disposable = ApiRepository.getCabinetList(ChemicalApp.subjectId!!)
            .subscribe({
                dismissLoading()

                if (tag == 0){
                    mAdapterLeft.setNewInstance(it.toMutableList())
                    // Takes the door list from the first cabinet, cast to RuleBean, so the
                    // right-hand adapter starts with that cabinet's doors.
                    mAdapterRigh.setNewInstance((it[0] as RuleBean).cabinetDoorVoList.toMutableList())
                }else {

                    // Picking a door stores the cabinet and door ids and names for the next
                    // getLists request and shows the cabinet name in the filter field.
                    val dialog = StorageDialog(requireContext(), list = it, listener = object : StorageDialog.IonClickListener {
                        override fun onClick(
                            cabinetId: String,
                            cabinetName: String,
                            doorName: String,
                            doorId: String,
                            cabinetLockVoList: List<LockVoListBean>,
                            layers: Int,
                            lockNum: String
                        ) {

                            mCabinetId = cabinetId
                            mCabinetName = cabinetName
                            mDoorId = doorId
                            mDoorName = doorName
                            viewBinding.cabinetName.setText(cabinetName)
                        }

                        // Closing the dialog clears the cabinet and door id filters and restores
                        // the default label, but only when a cabinet had been chosen.
                        override fun onClose() {
                            if (mCabinetId != null) {
                                mCabinetId = null
                                mDoorId = null
                                viewBinding.cabinetName.setText("化学品柜")
                            }
                        }


                    })
                    // The response can arrive after the screen has been left; showing a dialog on
                    // a finishing or destroyed activity would fail.
                    if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        dialog.show()
                    }
                }

            }, {
                dismissLoading()
                showNetError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Builds the query from the current filter fields, requests one page of the ledger and
     * refreshes the total, the list and the pager from the response.
     */
    private fun getLists() {

        showLoading("查询中...")

        // Only non-null filters are added, so a null field means that filter is not applied at all
        // rather than sent as empty.
        val parmers = mutableMapOf<String,String>()
        parmers["subId"] = ChemicalApp.subjectId.toString()
        mNumberMonths?.let { parmers["numberMonths"] = it }
        mChemicalCategory?.let { parmers["chemicalCategory"] = it }
        mChemicalLevel?.let { parmers["chemicalLevel"] = it }
        mCabinetId?.let { parmers["cabinetId"] = it }
        mDoorId?.let { parmers["doorId"] = it }
        // Surrounding spaces are trimmed, and blank text adds no searchValue.
        val content = viewBinding.edCont.text.toString().trim()
        if (content.isNotEmpty()){
            parmers["searchValue"] = content
        }
        mStatus?.let { parmers["status"] = it }
        parmers["sortAttribute"] = "aioSort"
        parmers["page"] = "$page"
        parmers["pageSize"] = "$pageSize"

        val disposable = ApiRepository.stockLedger(parmers)
            .subscribe({
                dismissLoading()
                viewBinding.total.text = "入库数：${it.total}"
                // Stored before anything else so the previous and next handlers see the new page
                // count even if records are empty.
                mDataPage = it.pages
                // Clears the old rows and resets the pager first; when pages is 0 nothing below
                // runs, so the list stays empty and initPagesView(0) hides the extra page buttons.
                if (mAdapter.data != null ) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    initPagesView(it.pages)
                }

                if (it.pages != 0) {
                    // For a later page of a multi-page result, the pager is first reset by
                    // initPagesView above, then upPagesView moves the highlight. For example,
                    // pages 5 and current 2 highlights button two.
                    if (it.pages > 1 && it.current > 1) {
                        upPagesView(it.pages,it.current)
                        mAdapter.setList(it.records.toMutableList())
                    }else{
                        // Page 1, or a single-page result, keeps the default pager, where button
                        // one is highlighted.
                        mAdapter.setNewInstance(it.records.toMutableList())
                        initPagesView(it.pages)
                    }

                }
            },{
                dismissLoading()
                showNetError(it)
            })

        addDisposable(disposable)

    }


    /**
     * Resets the pager for a page count: button one highlighted, the others plain, button three
     * labelled "3", then shows or hides buttons by count. For example, pages 5 shows one, two,
     * three, the drop separator and a last button reading "5". mPages records the count.
     */
    private fun initPagesView(pages :Int) {
        mPages = pages
        viewBinding.one.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_page)
        viewBinding.two.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
        viewBinding.three.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)

        viewBinding.one.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.white))
        viewBinding.two.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
        viewBinding.three.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
        viewBinding.three.text = "3"
        viewBinding.many.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
        viewBinding.many.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)

        // The else branch also catches 0 and negative counts; those buttons are then hidden again
        // by the checks below.
        when (pages) {
            1-> {
                viewBinding.one.visibility = View.VISIBLE

            }
            2-> {
                viewBinding.two.visibility = View.VISIBLE
            }
            3-> {
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
            }
            else ->{
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
                viewBinding.drop.visibility = View.VISIBLE
                viewBinding.many.visibility = View.VISIBLE
                viewBinding.many.text = pages.toString()
            }

        }

        // With 0 or 1 pages only button one remains; nothing here ever hides button one.
        if (pages == 1 || pages == 0) {
            viewBinding.two.visibility = View.GONE
            viewBinding.three.visibility = View.GONE
            viewBinding.many.visibility = View.GONE
            viewBinding.drop.visibility = View.GONE
        }

        // Hides the buttons beyond the page count. For example, 2 pages hides three, many and
        // drop, leaving one and two.
        if (pages < 4) {
            when (pages) {
                1-> {
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE

                }
                2-> {
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                3-> {
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                else ->{
                }

            }
        }
    }

    /**
     * Moves the highlight to the current page without changing which buttons initPagesView made
     * visible, so it relies on initPagesView running first.
     */
    private fun upPagesView(pages :Int,current : Int) {
        RcLog.info("======2")
        // With fewer than 4 pages each page has its own button, so the highlight simply follows
        // current.
        if (pages < 4) {
            when (pages) {
                1-> {
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE

                }
                2-> {
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                3-> {
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                else ->{
                }

            }
            when (current){
                1-> {
                    viewBinding.one.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.white))
                    viewBinding.two.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                    viewBinding.three.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                    viewBinding.one.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                }
                2-> {
                    viewBinding.one.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                    viewBinding.two.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.white))
                    viewBinding.three.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                    viewBinding.one.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                }
                3-> {
                    viewBinding.one.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                    viewBinding.two.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                    viewBinding.three.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.white))
                    viewBinding.one.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_page)
                }
            }
        } else {
            // With 4 or more pages, button three is reused to show any middle page and the many
            // button always holds the last page number.
            viewBinding.three.text = "3"
            viewBinding.many.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
            viewBinding.many.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
            // Pages 1 to 3 highlight their fixed buttons; anything higher is shown through button
            // three or the many button.
            when (current){

                1-> {
                    viewBinding.one.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.white))
                    viewBinding.two.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                    viewBinding.three.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))

                    viewBinding.one.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                }
                2-> {
                    viewBinding.one.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                    viewBinding.two.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.white))
                    viewBinding.three.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))

                    viewBinding.one.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                }
                3-> {
                    viewBinding.one.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                    viewBinding.two.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                    viewBinding.three.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.white))

                    viewBinding.one.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_page)
                }
                else ->{
                    // Button three is relabelled to the current page. For example, pages 6 and
                    // current 4 shows "4" on button three and highlights it.
                    viewBinding.three.text = current.toString()
                    // On the last page, the many button already shows that number, so it is
                    // highlighted and button three shows the page before. For example, pages 6 and
                    // current 6 shows "5" on button three and highlights "6".
                    if (pages == current ) {
                        viewBinding.three.text = "${current- 1}"
                        viewBinding.one.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                        viewBinding.two.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                        viewBinding.three.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                        viewBinding.many.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.white))

                        viewBinding.one.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                        viewBinding.many.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_page)
                    }else{
                        viewBinding.one.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                        viewBinding.two.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))
                        viewBinding.three.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.white))
                        viewBinding.many.setTextColor(getColor(requireActivity(), com.example.chemical.R.color.black))


                        viewBinding.one.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_page)
                        viewBinding.many.setBackgroundResource(com.example.chemical.R.drawable.bg_sou_suo_two_page)
                    }
                }
            }
        }
    }
}
