/*
 * Handles LabelDialog callbacks for the activity. Choosing a layer stores the stock list and
 * layer, then opens a WeighDialog built with the shared density value and a WeighingViewListener.
 * Print requests go to getCheckRfids. Tag-code printing either starts the timed taskPrint job or
 * uses the dialog's printingCom, depending on qrCodePrint.
 */
package com.example.chemical.ui.newly

import com.example.chemical.weidith.LabelDialog
import com.example.chemical.weidith.WeighDialog
import com.rc.core.log.RcLog
import com.rc.httpcore.bean.StockDetailsModel
import kotlin.jvm.internal.Ref

internal class RfidClickListener(
    private val activity: AddedChemicalsActivity,
    private var density: Ref.ObjectRef<String>
) : LabelDialog.IRfidClick {
    override fun onItemClick(
        modelList: List<StockDetailsModel>?,
        layer: Int
    ) {
        RcLog.info("=======当前7选择 " + layer)
        if (modelList != null) {
            activity.mStockDetailsModel = modelList
            activity.mLayersTow = layer
            RcLog.info("====选择层数的回显 ${activity.mLayers}")
            activity.mWeighDialog = WeighDialog(activity, density.element, WeighingViewListener(activity))
            activity.mWeighDialog?.show()

        }

    }

    override fun onPrint(tagCode: String, wxCode: String, rfidCode: String, position: Int) {

        activity.getCheckRfids(rfidCode, tagCode, wxCode, position)
    }

    override fun opTageCode(modelList: List<StockDetailsModel>?, layer: Int) {
        RcLog.info("=======当前6选择 " + layer)
        if (activity.mChemicalConfsBean.qrCodePrint) {
            //true使用 这个   false  走老的打印流程
            activity.showLoading("打印中，请稍等")

            activity.mStockDetailsModel = modelList
            activity.mLayersTow = layer
            // mPrintTag is set to the number of stock entries before taskPrint is scheduled with
            // 3000.
            activity.mPrintTag= activity.mStockDetailsModel!!.size
            activity.handlerPrint.startTask(activity.taskPrint, 3000)

        } else {
            activity.mLabelDialog!!.printingCom()
        }
    }
}
