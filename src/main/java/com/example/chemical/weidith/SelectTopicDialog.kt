/*
 * Shows a centered dialog without a title that lists TopicDataBean items and passes the tapped
 * item to IonItemLint. A main-looper Handler ticks once a second from onCreate, counting seconds
 * without touches in mCounter, and dismisses the dialog once the count reaches
 * Constants.OFFTIME_TIME. Any touch-down resets the count. Picking an item or pressing the close
 * button first stops the ticks through closHandle and then dismisses.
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
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.ui.adapter.SelectTopicAdapter
import com.rc.httpcore.bean.TopicDataBean

class SelectTopicDialog(private val ct: Context, private val dataList: List<TopicDataBean>, private val lint: IonItemLint) : Dialog(ct) {
    /**
     * Called with the tapped topic before the dialog closes; the close button and the timeout
     * never call it.
     */
    interface IonItemLint {
        fun onItem(topicDataBean: TopicDataBean)
    }

    //无操作已计秒数
    private var mCounter = 0

    private val mCountDownHandler: Handler

    private var butClos: Button? = null

    private val mAdapter: SelectTopicAdapter by lazy { SelectTopicAdapter() }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.select_topic_dialog)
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
                    // mCounter is incremented after this check, so the tick k seconds after a
                    // reset sees OFFTIME_TIME minus k, and the dismiss comes on the tick where
                    // mCounter has reached OFFTIME_TIME.
                    val i: Int = Constants.OFFTIME_TIME - mCounter
                    Log.d("======返回时间", "" + i)
                    if (0 >= i) {
                        dismiss()
                    } else {
                        // A new tick is queued only while time remains, so the chain stops after
                        // the timeout dismiss.
                        sendEmptyMessageDelayed(Constants.WHAT_COUNT_DOWN_TWO, 1000) //循环脉冲
                    }
                    mCounter++
                }
            }
        }
    }

    @SuppressLint("MissingInflatedId", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rvView).apply {
            layoutManager = LinearLayoutManager(ct, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        // toMutableList builds a new list, so the adapter's data is separate from the caller's
        // dataList.
        mAdapter.setNewInstance(dataList.toMutableList())
        mAdapter.setOnItemClickListener { adapter, view, position ->
           lint.onItem(mAdapter.data[position] as TopicDataBean)
           closHandle()
           dismiss()
       }
        //关闭按钮
        findViewById<Button>(R.id.butClos).setOnClickListener {
            closHandle()
            dismiss()
        }

        //开始计时定时
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.sendEmptyMessage(Constants.WHAT_COUNT_DOWN_TWO) //循环脉冲
    }

    /*终止倒计时*/
    private fun closHandle() {
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        // Drops every pending message and callback on this handler, so no tick fires after
        // dismiss.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /*点到自己，记录当前为0*/
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the first event of a gesture resets the idle count; every event still goes on to
        // the dialog's views through super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            onUserInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onUserInteraction() {
        mCounter = 0
    }
}
