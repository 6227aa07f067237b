/*
 * Fills each notice-log row with the WarningNoticeLogVo's notice time, notice type, warning level
 * and noticePreson exactly as given, with no formatting or null handling in convert.
 */
package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.apk.WarningNoticeLogVo

/**
 *  日志
 */
class LogVoListAdapter : BaseQuickAdapter<WarningNoticeLogVo, BaseViewHolder>(R.layout.item_notice_log_vo) {
    override fun convert(holder: BaseViewHolder, item: WarningNoticeLogVo) {
        holder.setText(R.id.noticeTime, item.noticeTime)
        holder.setText(R.id.noticeType, item.noticeType)
        holder.setText(R.id.warningLevel, item.warningLevel)
        holder.setText(R.id.noticePreson, item.noticePreson)
    }
}
