/*
 * Copies the person picked in a BelongingPersonDialog into AddedChemicalsActivity, keeping the
 * user id in mUserId and showing the person in the name field.
 */
package com.example.chemical.ui.newly

import com.example.chemical.weidith.BelongingPersonDialog
import com.rc.httpcore.bean.BelongingPersonBean

open class BelongingPersonClickListener(private var activity: AddedChemicalsActivity) :
    BelongingPersonDialog.IClickLit {
    override fun onClickUserId(dataBean: BelongingPersonBean) {
        activity.mUserId = dataBean.userId
        // The name and account are joined with a dash, so the name "A" and the account "42" show
        // as "A-42".
        activity.viewBinding.edName
            .setText(dataBean.userName.toString() + "-" + dataBean.account.toString())
    }
}
