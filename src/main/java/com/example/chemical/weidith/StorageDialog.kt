/*
 * Lets the user pick a cabinet and then a door, plus a layer in mType 1, and reports the choice
 * through IonClickListener.onClick. Tapping a cabinet in the left list marks only that cabinet,
 * stores its id, name and lock number, and fills the right list with its doors. In mType 0 a door
 * tap reports at once, with the door's doorLayers as the layer value; in mType 1 it fills the
 * layer list with 1..doorLayers, and the report waits for a layer tap. An idle countdown that
 * resets on each touch-down dismisses the dialog after Constants.OFFTIME_TIME seconds, and the
 * close button stops the countdown and calls onClose.
 */
package com.example.chemical.weidith

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.ui.adapter.CabinetDoorAdapter
import com.example.chemical.ui.adapter.CabinetDoorRighAdapter
import com.example.chemical.ui.adapter.DoorStoreyAdapter
import com.rc.core.log.RcLog
import com.rc.httpcore.bean.CabinetDoorVo
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.bean.RuleBean

/**
 * mType picks the flow: 0 reports on the door tap and 1 adds the layer step. init reads it, so it
 * must be set at construction.
 */
class StorageDialog(
    private val ct: Context,
    private var mType: Int = 0,
    list: List<RuleBean>,
    listener: IonClickListener
) : Dialog(ct) {
    private val listData = list
    private var lint = listener
    private var butClos: Button? = null

    //无操作已计秒数
    private var mCounter = 0

    /**
     * Built in init so handleMessage can reach mCounter and dismiss; ticks run on the main looper,
     * the same thread as the touch handling that resets mCounter.
     */
    private val mCountDownHandler: Handler

    private val mAdapterLeft: CabinetDoorAdapter by lazy { CabinetDoorAdapter(ct) }

    private val mAdapterRigh: CabinetDoorRighAdapter by lazy { CabinetDoorRighAdapter(ct) }

    private val mAdapterStorey: DoorStoreyAdapter by lazy { DoorStoreyAdapter() }

    //柜id
    private var cabinetId: String? = null

    //柜名称
    private var cabinetName: String? = null

    //柜门名称
    private var mDoorName: String? = null

    //柜门唯一id
    private var mDoorUniqueId: String? = null

    //解锁方式
    private var mUnlockingMethod = 0

    //锁具列表数据
    private var mCabinetLockVoList: List<LockVoListBean>? = null

    //锁号
    private var mLockNum: String? = null

    //层集合
    private val mStoreyList: MutableList<Int> = mutableListOf()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.storage_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        //设置窗口高度为包裹内容
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        //点击外部不可取消
        setCanceledOnTouchOutside(false)
        //无操作倒计时，超时自动关闭
        mCountDownHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (Constants.WHAT_COUNT_DOWN_TWO == msg.what) {
                    // With ticks at 0, 1, 2… seconds after a reset, tick k sees OFFTIME_TIME minus
                    // k, so the dismiss comes about OFFTIME_TIME seconds after the last
                    // touch-down.
                    val i: Int = Constants.OFFTIME_TIME - mCounter
                    Log.d("======返回时间", "" + i)
                    if (0 >= i) {
                        dismiss()
                    } else {
                        sendEmptyMessageDelayed(Constants.WHAT_COUNT_DOWN_TWO, 1000) //循环脉冲
                    }
                    mCounter++
                }
            }
        }
        // The layer section is shown and wired only for mType 1. setContentView has already run,
        // so findViewById works here before onCreate.
        if (mType == 1) {
            findViewById<LinearLayout>(R.id.lin3).visibility = View.VISIBLE

            findViewById<RecyclerView>(R.id.cabinetLayer).apply {
                layoutManager = LinearLayoutManager(ct)
                adapter = mAdapterStorey
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //左菜单
        findViewById<RecyclerView>(R.id.recyclerViewListLeft).apply {
            layoutManager = LinearLayoutManager(ct, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapterLeft
        }
        //右菜单
        findViewById<RecyclerView>(R.id.recyclerViewListRight).apply {
            layoutManager = LinearLayoutManager(ct, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapterRigh
        }

        //左菜单绑值
        mAdapterLeft.setNewInstance(listData.toMutableList())
        //柜子
        mAdapterLeft.setOnItemClickListener { _, _, position ->
            for (datum in mAdapterLeft.data) {
                // Clearing every cabinet's mark before setting the tapped one leaves exactly one
                // cabinet marked.
                datum.type = false
            }
            (mAdapterLeft.data[position] as RuleBean).type = true
            // Door marks and the last door's layers are cleared on a cabinet change, so a layer can
            // only be picked after a door of this cabinet; mDoorName, mDoorUniqueId and
            // mCabinetLockVoList keep the last door's values until a door is tapped.
            for (model in mAdapterRigh.data) {
                model.type = false
            }
            // Emptying the layer list on a cabinet change means a layer can't be reported until a
            // door of the new cabinet fills the list again.
            mStoreyList.clear()
            mAdapterStorey.notifyDataSetChanged()
            mAdapterLeft.notifyDataSetChanged()
            //获取点击的柜
            val model = mAdapterLeft.data[position] as RuleBean
            //右菜单绑值
            if (model.cabinetDoorVoList != null) {
                //设置锁号
                mLockNum = model.lockNum
                //设置柜子名称
                cabinetName = model.cabinetName
                //设置柜子id
                cabinetId = model.cabinetId
                // The stored cabinet fields and the door list change only together. For a cabinet
                // whose cabinetDoorVoList is null, both keep the previous cabinet's values.
                mAdapterRigh.setNewInstance(model.cabinetDoorVoList!!.toMutableList())
            }
        }
        //右菜单
        mAdapterRigh.setOnItemClickListener { _, _, position ->
                val modelRigh = mAdapterRigh.data[position] as CabinetDoorVo
                // Door values are stored before the mode check, so a later layer tap in mType 1
                // can report them.
                mDoorName = modelRigh.doorName
                mDoorUniqueId = modelRigh.doorUniqueId
                mCabinetLockVoList = modelRigh.cabinetLockVoList
                for (rt in mAdapterRigh.data) {
                    rt.type = false
                }
                (mAdapterRigh.data[position] as CabinetDoorVo).type = true
                mAdapterRigh.notifyDataSetChanged()
                // mType 0 sends the door's doorLayers count as layers. The non-null assertions
                // depend on an earlier cabinet tap having stored non-null cabinetId, cabinetName
                // and mLockNum.
                if (mType == 0) {
                    //监听
                    lint.onClick(
                        cabinetId!!,
                        cabinetName!!,
                        mDoorName!!,
                        mDoorUniqueId!!,
                        mCabinetLockVoList!!,
                        modelRigh.doorLayers,
                        mLockNum!!
                    )
                    mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
                    mCountDownHandler.sendEmptyMessage(Constants.WHAT_COUNT_DOWN_TWO) //循环脉冲
                    dismiss()
                } else {
                    // mType 1 builds the numbers 1..doorLayers; for example, doorLayers 3 gives
                    // [1, 2, 3], and a value below 1 gives an empty range and so an empty layer
                    // list.
                    val counters = modelRigh.doorLayers
                    RcLog.info("========层${counters}")
                    mStoreyList.clear()
                    for (i in 1..counters) {
                        mStoreyList.add(i)
                    }

                    // Both branches show the current mStoreyList: setList is used once the adapter
                    // already holds layers, and setNewInstance for the first fill.
                    if (mAdapterStorey.data != null && mAdapterStorey.data.size > 0) {
                        mAdapterStorey.setList(mStoreyList)
                        mAdapterStorey.notifyDataSetChanged()
                    } else {
                        mAdapterStorey.setNewInstance(mStoreyList)
                    }
                }
        }

        //柜层监听
        mAdapterStorey.setOnItemClickListener { _, _, position ->
            val counter = mAdapterStorey.data[position]
            // Reports the tapped layer number with the door and cabinet values stored by the two
            // earlier taps, then stops the countdown and closes.
            lint.onClick(
                cabinetId!!,
                cabinetName!!,
                mDoorName!!,
                mDoorUniqueId!!,
                mCabinetLockVoList!!,
                counter,
                mLockNum!!
            )
            closHandle()
            dismiss()
        }
        //关闭按钮
        findViewById<TextView>(R.id.butClos).setOnClickListener {
            closHandle()
            dismiss()
            // Only this button calls onClose; a timeout dismiss ends with no callback.
            lint.onClose()
        }

        //开始计时定时
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.sendEmptyMessage(Constants.WHAT_COUNT_DOWN_TWO) //循环脉冲
    }

    /**
     * Receives the final choice: layers is the chosen layer number in mType 1 and the door's layer
     * count in mType 0.
     */
    interface IonClickListener {
        fun onClick(cabinetId: String,
                    cabinetName: String,
                    doorName: String,
                    doorId: String,
                    cabinetLockVoList:List<LockVoListBean>,
                    layers: Int,
                    lockNum: String)
        fun onClose()
    }

    /*终止倒计时*/
    private fun closHandle() {
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        // Removes every pending message and callback, so no tick can dismiss or log after the
        // dialog has closed.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /*点到自己，记录当前为0*/
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch-down anywhere in the dialog restarts the idle count at zero, and the event
        // still reaches the views through super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            onUserInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onUserInteraction() {
        RcLog.info("=========弹框触发了")
        mCounter = 0
    }
}
