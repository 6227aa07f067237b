/*
 * Binds each cabinet rule to one list row that shows the cabinet's name and up to four door rows,
 * each with a door name, a stock count and up to two administrator names. BaseQuickAdapter calls
 * convert for every visible position, possibly on a recycled holder, so convert first hides all
 * door rows and blanks all teacher fields. It then picks a branch on the door count and reveals
 * one row per door, where a door's index fixes its views: index 0 goes to lingOne, doorNameOne,
 * num and teacher1/teacher2, up to index 3 in lintFour, four, numFour and teacher7/teacher8. Taps
 * on the four door rows and on imgViews are registered as child clicks, so a listener set on the
 * adapter gets the tapped view and the position. The adapter keeps no state of its own between
 * calls; everything it shows comes from the RuleBean being bound.
 */
package com.example.chemical.ui.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.AdminVoListBean
import com.rc.httpcore.bean.CabinetDoorVo
import com.rc.httpcore.bean.RuleBean

/**
 * The base class inflates item_cabinet_view for each row, and each RuleBean in the adapter's data
 * list becomes one such row; convert is the only binding step here.
 */
class CabinetAdapter : BaseQuickAdapter<RuleBean, BaseViewHolder>(R.layout.item_cabinet_view) {


    /**
     * These ids are registered once per adapter, and BaseQuickAdapter then wires click handling on
     * those views in every holder it creates, so an item-child click listener on this adapter
     * receives the tapped view and its position; the view id tells it which door row or the image
     * was hit.
     */
    init {
        // These are the same four LinearLayouts that convert hides and shows, so a row hidden with
        // GONE takes no taps while its cabinet has no door at that index.
        addChildClickViewIds(R.id.lingOne)
        addChildClickViewIds(R.id.lintTwo)
        addChildClickViewIds(R.id.lintThree)
        addChildClickViewIds(R.id.lintFour)
        // convert never changes imgViews' visibility, so its click is available on every row
        // whatever the door count.
        addChildClickViewIds(R.id.imgViews)
    }

    /**
     * Every door row starts hidden and every teacher field empty, so a recycled holder shows
     * nothing of its last cabinet; a field is only written when its door or administrator exists.
     */
    override fun convert(holder: BaseViewHolder, item: RuleBean) {
        // The reset has to come before the when, because a branch for fewer doors never writes to
        // later rows; e.g. a holder that last showed a four-door cabinet and is rebound to a
        // two-door one would otherwise keep lintThree and lintFour visible.
        for (id in listOf(R.id.lingOne, R.id.lintTwo, R.id.lintThree, R.id.lintFour)) holder.getView<LinearLayout>(id).visibility = View.GONE
        // There are two fields per door row, teacher1/teacher2 for door 0 through
        // teacher7/teacher8 for door 3, and each admin block below writes only into its own door's
        // pair.
        for (id in listOf(R.id.teacher1, R.id.teacher2, R.id.teacher3, R.id.teacher4, R.id.teacher5, R.id.teacher6, R.id.teacher7, R.id.teacher8)) holder.setText(id, "")
        // The name goes through a string template, so a null cabinetName shows as the text "null"
        // rather than a blank; the same holds for every doorName and stockNum below.
        holder.setText(R.id.cabinetName, "${item.cabinetName}")
        // The door list is only read, never changed, and its order decides placement: the door at
        // index 0 always fills the first row and the one at index 3 the fourth.
        var cabine = item.cabinetDoorVoList
        // The branch decides how many rows become visible: size 1 shows lingOne only, size 3 shows
        // lingOne, lintTwo and lintThree, and size 0 leaves all four hidden. Every branch repeats
        // the same per-door block, so a change to how one door is bound must be made in each
        // branch that covers that door.
        when (cabine.size) {
            1 -> {
                holder.getView<LinearLayout>(R.id.lingOne).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameOne,
                    "${cabine.get(0).doorName}"
                )
                // The stock count is written as its plain string form, e.g. 12 becomes "12", with
                // no unit or formatting added.
                holder.setText(R.id.num, "${cabine.get(0).stockNum}")
                // The admin list is dereferenced with !!, so every door that gets a row must carry
                // a non-null cabinetAdminVoList or binding throws a NullPointerException; an empty
                // list is accepted and falls into the 0 case.
                when (cabine[0].cabinetAdminVoList!!.size) {
                    // With exactly two admins both fields of the pair are filled, in list order.
                    2 -> {
                        holder.setText(
                            R.id.teacher1,
                            cabine[0].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher2,
                            cabine[0].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        // With one admin only teacher1 is written; teacher2 keeps the empty text
                        // set by the reset.
                        holder.setText(R.id.teacher1, cabine[0].cabinetAdminVoList!![0].userName)
                    }
                    // No administrators: leave the teacher fields as they are
                    0 -> {}
                    else -> {
                        // Three or more admins show only the first two: e.g. five admins put
                        // indexes 0 and 1 into teacher1 and teacher2, and indexes 2 to 4 appear
                        // nowhere.
                        holder.setText(
                            R.id.teacher1,
                            cabine[0].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher2,
                            cabine[0].cabinetAdminVoList!![1].userName
                        )
                    }
                }
            }

            // Two doors: door 0 is bound into the first row exactly as in the one-door branch, and
            // door 1 then fills the second row.
            2 -> {
                holder.getView<LinearLayout>(R.id.lingOne).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameOne,
                    "${cabine.get(0).doorName}"
                )
                // Each branch writes door 0's stock into num; the other rows use numTow, numThree
                // and numFour.
                holder.setText(R.id.num, "${cabine.get(0).stockNum}")
                when (cabine[0].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher1,
                            cabine[0].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher2,
                            cabine[0].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher1, cabine[0].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher1,
                            cabine[0].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher2,
                            cabine[0].cabinetAdminVoList!![1].userName
                        )
                    }
                }
                // The second row takes index 1 of the door list: its name into doorNameTwo, its
                // stock into numTow and its admins into teacher3 and teacher4.
                holder.getView<LinearLayout>(R.id.lintTwo).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameTwo,
                    "${cabine.get(1).doorName}"
                )
                holder.setText(R.id.numTow, "${cabine.get(1).stockNum}")
                when (cabine[1].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher3,
                            cabine[1].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher4,
                            cabine[1].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        // A single admin on door 1 fills teacher3 only; teacher4 stays blank from
                        // the reset.
                        holder.setText(R.id.teacher3, cabine[1].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher3,
                            cabine[1].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher4,
                            cabine[1].cabinetAdminVoList!![1].userName
                        )
                    }
                }
            }
            // Three doors: rows one and two are bound as in the two-door case, door 2 fills the
            // third row, and lintFour stays hidden from the reset.
            3 -> {
                holder.getView<LinearLayout>(R.id.lingOne).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameOne,
                    "${cabine.get(0).doorName}"
                )
                holder.setText(R.id.num, "${cabine.get(0).stockNum}")
                when (cabine[0].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher1,
                            cabine[0].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher2,
                            cabine[0].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher1, cabine[0].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher1,
                            cabine[0].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher2,
                            cabine[0].cabinetAdminVoList!![1].userName
                        )
                    }
                }
                holder.getView<LinearLayout>(R.id.lintTwo).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameTwo,
                    "${cabine.get(1).doorName}"
                )
                // Door 1's block is the same in every branch from two doors up, so its views are
                // the same whatever the cabinet's total door count.
                holder.setText(R.id.numTow, "${cabine.get(1).stockNum}")
                when (cabine[1].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher3,
                            cabine[1].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher4,
                            cabine[1].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher3, cabine[1].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher3,
                            cabine[1].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher4,
                            cabine[1].cabinetAdminVoList!![1].userName
                        )
                    }
                }
                // The third row takes index 2: name into doorNameThree, stock into numThree.
                holder.getView<LinearLayout>(R.id.lintThree).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameThree,
                    "${cabine.get(2).doorName}"
                )
                holder.setText(R.id.numThree, "${cabine.get(2).stockNum}")
                // Door 2's admins go to teacher5 and teacher6 under the same size cases as the
                // first two doors, including the !! rule on a null list.
                when (cabine[2].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher5,
                            cabine[2].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher6,
                            cabine[2].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher5, cabine[2].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher5,
                            cabine[2].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher6,
                            cabine[2].cabinetAdminVoList!![1].userName
                        )
                    }
                }
            }
            // Four doors: every row is made visible and every teacher pair can be filled; this
            // branch and the else below bind the same four doors to the same views.
            4 -> {
                holder.getView<LinearLayout>(R.id.lingOne).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameOne,
                    "${cabine.get(0).doorName}"
                )
                holder.setText(R.id.num, "${cabine.get(0).stockNum}")
                when (cabine[0].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher1,
                            cabine[0].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher2,
                            cabine[0].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher1, cabine[0].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher1,
                            cabine[0].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher2,
                            cabine[0].cabinetAdminVoList!![1].userName
                        )
                    }
                }
                holder.getView<LinearLayout>(R.id.lintTwo).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameTwo,
                    "${cabine.get(1).doorName}"
                )
                holder.setText(R.id.numTow, "${cabine.get(1).stockNum}")
                when (cabine[1].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher3,
                            cabine[1].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher4,
                            cabine[1].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher3, cabine[1].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher3,
                            cabine[1].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher4,
                            cabine[1].cabinetAdminVoList!![1].userName
                        )
                    }
                }
                // Third row again from index 2; its block matches the one in the three-door
                // branch.
                holder.getView<LinearLayout>(R.id.lintThree).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameThree,
                    "${cabine.get(2).doorName}"
                )
                holder.setText(R.id.numThree, "${cabine.get(2).stockNum}")
                when (cabine[2].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher5,
                            cabine[2].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher6,
                            cabine[2].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher5, cabine[2].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher5,
                            cabine[2].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher6,
                            cabine[2].cabinetAdminVoList!![1].userName
                        )
                    }
                }
                // The fourth row's name view has the id four, not a doorName id; its stock goes to
                // numFour and its admins to teacher7 and teacher8.
                holder.getView<LinearLayout>(R.id.lintFour).visibility = View.VISIBLE
                holder.setText(
                    R.id.four,
                    "${cabine.get(3).doorName}"
                )
                holder.setText(R.id.numFour, "${cabine.get(3).stockNum}")
                // Traced example: door 3 with admins [A, B, C] reaches the else case, so teacher7
                // shows A, teacher8 shows B, and C is not shown in the row.
                when (cabine[3].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher7,
                            cabine[3].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher8,
                            cabine[3].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher7, cabine[3].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher7,
                            cabine[3].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher8,
                            cabine[3].cabinetAdminVoList!![1].userName
                        )
                    }
                }
            }
            // No doors: every door row stays hidden.
            0 -> {}
            else -> {
                // This branch runs for four doors or more. With more than four doors it binds
                // exactly the first four, and doors from index 4 on are not shown.
                holder.getView<LinearLayout>(R.id.lingOne).visibility = View.VISIBLE
                // Because size 4 already has its own branch above, this else is reached only for
                // five or more doors; e.g. with six doors, indexes 0 to 3 fill the four rows and
                // indexes 4 and 5 are skipped, and each of the four bound doors still needs a
                // non-null admin list.
                holder.setText(
                    R.id.doorNameOne,
                    "${cabine.get(0).doorName}"
                )
                holder.setText(R.id.num, "${cabine.get(0).stockNum}")
                when (cabine[0].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher1,
                            cabine[0].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher2,
                            cabine[0].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher1, cabine[0].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher1,
                            cabine[0].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher2,
                            cabine[0].cabinetAdminVoList!![1].userName
                        )
                    }
                }
                // The second row here matches the four-door branch: index 1 into doorNameTwo,
                // numTow, teacher3 and teacher4.
                holder.getView<LinearLayout>(R.id.lintTwo).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameTwo,
                    "${cabine.get(1).doorName}"
                )
                holder.setText(R.id.numTow, "${cabine.get(1).stockNum}")
                when (cabine[1].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher3,
                            cabine[1].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher4,
                            cabine[1].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher3, cabine[1].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher3,
                            cabine[1].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher4,
                            cabine[1].cabinetAdminVoList!![1].userName
                        )
                    }
                }
                // The third row takes index 2, the same as in the three- and four-door branches.
                holder.getView<LinearLayout>(R.id.lintThree).visibility = View.VISIBLE
                holder.setText(
                    R.id.doorNameThree,
                    "${cabine.get(2).doorName}"
                )
                holder.setText(R.id.numThree, "${cabine.get(2).stockNum}")
                when (cabine[2].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher5,
                            cabine[2].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher6,
                            cabine[2].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher5, cabine[2].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        holder.setText(
                            R.id.teacher5,
                            cabine[2].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher6,
                            cabine[2].cabinetAdminVoList!![1].userName
                        )
                    }
                }
                // This is the last row convert writes: index 3 into four, numFour, teacher7 and
                // teacher8; no view is written for index 4 or later.
                holder.getView<LinearLayout>(R.id.lintFour).visibility = View.VISIBLE
                holder.setText(
                    R.id.four,
                    "${cabine.get(3).doorName}"
                )
                holder.setText(R.id.numFour, "${cabine.get(3).stockNum}")
                when (cabine[3].cabinetAdminVoList!!.size) {
                    2 -> {
                        holder.setText(
                            R.id.teacher7,
                            cabine[3].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher8,
                            cabine[3].cabinetAdminVoList!![1].userName
                        )
                    }
                    1 -> {
                        holder.setText(R.id.teacher7, cabine[3].cabinetAdminVoList!![0].userName)
                    }
                    0 -> {}
                    else -> {
                        // As in every admin block, a third or later admin is dropped here, and an
                        // empty list leaves teacher7 and teacher8 blank from the reset.
                        holder.setText(
                            R.id.teacher7,
                            cabine[3].cabinetAdminVoList!![0].userName
                        )
                        holder.setText(
                            R.id.teacher8,
                            cabine[3].cabinetAdminVoList!![1].userName
                        )
                    }
                }
            }
        }
    }
}
