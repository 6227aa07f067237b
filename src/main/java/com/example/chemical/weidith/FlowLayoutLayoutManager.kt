/*
 * Places RecyclerView items in rows from left to right. A new row starts when an item would cross
 * the right padding edge, or after every itemsPerLine items. Each layout pass scraps the attached
 * views, then fetches, measures and places every item in order, with left and top tracking the
 * next position.
 */
package com.example.chemical.weidith

import androidx.recyclerview.widget.RecyclerView

/**
 * itemsPerLine must not be 0, because each item placed on the current row takes its index modulo
 * itemsPerLine.
 */
class FlowLayoutLayoutManager(private val itemsPerLine:Int):RecyclerView.LayoutManager() {
    //设置属性：自带的LayoutParams，有宽和高的设置参数
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }
    //自定义流式布局横向排列的控件之间的间距
    private val HORIZONTAL_SPACING = 12
    //自定义流式布局纵向排列的控件之间的间距
    private val VERTICAL_SPACING = 20


    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (state?.itemCount == 0) {
            removeAndRecycleAllViews(recycler!!)
            return
        }
        // The views of the last pass go to the scrap, from which getViewForPosition takes them again.
        detachAndScrapAttachedViews(recycler!!)

        val mTotalWidth = width
        //view在layout中所占的宽
        var vWidthInLayout = 0
        //view在layout中所占的高
        var vHeightInLayout = 0
        var left = paddingLeft


        var top = paddingTop

        var itemNumber = itemCount
        if (itemNumber > 0) {
            for (i in 0 until itemNumber) {
                //获取回收池中的子view对象

                val vMatchItem = recycler!!.getViewForPosition(i)
                //将子view添加到recyclerview中
                addView(vMatchItem)
                //测量子view，这里是定死的 0，0
                measureChildWithMargins(vMatchItem, 0, 0)
                //获取处理后real宽和高
                vWidthInLayout = getDecoratedMeasuredWidth(vMatchItem)
                vHeightInLayout = getDecoratedMeasuredHeight(vMatchItem)

                // 超过宽度的判断逻辑
                if (left + vWidthInLayout <= mTotalWidth - paddingRight) { //不换行

                    layoutDecorated(vMatchItem, left, top, left + vWidthInLayout, top + vHeightInLayout)

                    //水平排列子View间隔更新left值
                    left += vWidthInLayout + HORIZONTAL_SPACING
                    // The count runs from the first item, not from the start of the current row,
                    // so a wrap forced by width does not restart it.
                    val spanSize = i + 1
                    // 是否需要换行
                    if (spanSize % itemsPerLine == 0) {
                        left = paddingLeft
                        top += vHeightInLayout + VERTICAL_SPACING
                    }
                } else { //换行
                    left = paddingLeft
                    // The new row's top is offset by this item's own height, not by the height of
                    // the tallest item in the previous row.
                    top += vHeightInLayout + VERTICAL_SPACING

                    layoutDecorated(vMatchItem, left, top, left + vWidthInLayout, top + vHeightInLayout)

                    //水平排列子View间隔更新left值
                    left += vWidthInLayout + HORIZONTAL_SPACING
                }

            }
        }
    }

}
