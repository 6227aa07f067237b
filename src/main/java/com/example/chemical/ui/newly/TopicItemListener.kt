/*
 * Shows the topic picked in a SelectTopicDialog in the activity's topicName field and stores its
 * topicId as text in that view's tag.
 */
package com.example.chemical.ui.newly

import com.example.chemical.weidith.SelectTopicDialog
import com.rc.httpcore.bean.TopicDataBean

open class TopicItemListener(private var activity: AddedChemicalsActivity) : SelectTopicDialog.IonItemLint {
    override fun onItem(topicDataBean: TopicDataBean) {
        activity.viewBinding.topicName.setText(topicDataBean.topicName.toString())
        activity.viewBinding.topicName.tag = topicDataBean.topicId.toString()
    }
}
