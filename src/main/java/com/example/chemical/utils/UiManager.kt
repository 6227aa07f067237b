/*
 * Starts activities by target class and plays a fixed slide animation after each start. Overloads
 * differ in whether they add extras, intent flags or a request code for startActivityForResult.
 * Extras come from a String-keyed map, which putExtraData copies into the Intent by value type.
 * The animation override runs right after startActivity, so it applies to that transition. With a
 * plain Context it is skipped.
 */
package com.example.chemical.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.example.chemical.R

/**
 * UI界面管理类
 */
object UiManager {
    //界面跳转方法
    fun switcher(context: Context, cls: Class<*>?) {
        val intent = Intent()
        // A null class throws a NullPointerException here, before anything is started.
        intent.setClass(context, cls!!)
        context.startActivity(intent)

        // 添加进入动画和退出动画
        (context as? Activity)?.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out)
    }
    //收银界面跳转方法
    fun switcherCashier(context: Context, cls: Class<*>?) {
        val intent = Intent()
        // NEW_TASK allows a start from a non-Activity context, and together with CLEAR_TASK it
        // finishes every activity in the existing task, so the target becomes the only one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.setClass(context, cls!!)
        context.startActivity(intent)

        // 添加进入动画和退出动画
        (context as? Activity)?.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out)
    }

    //支持带参跳转
    fun switcher(context: Context, map: Map<String, Any?>?, cls: Class<*>?) {
        val intent = Intent()
        putExtraData(map, intent)
        intent.setClass(context, cls!!)
        context.startActivity(intent)

        // 添加进入动画和退出动画
        (context as? Activity)?.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out)
    }
    //支持返回上层界面前关闭其他界面
    fun switchers(context: Context, map: Map<String, Any?>?, cls: Class<*>?) {
        val intent = Intent()
        putExtraData(map, intent)
        // If the target is already in the back stack, the activities above it are finished and the
        // navigation returns to that instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.setClass(context, cls!!)
        context.startActivity(intent)

        // 添加进入动画和退出动画
        (context as? Activity)?.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out)
    }
    //有返回值的页面跳转
    fun switcher(context: Activity, cls: Class<*>?, requestCode:Int) {
        val intent = Intent()
        intent.setClass(context, cls!!)
        // The result comes back to this activity's onActivityResult with the same requestCode.
        context.startActivityForResult(intent, requestCode)

        // 添加进入动画和退出动画
        context.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out)
    }
    //有返回值的页面跳转,并带值
    fun switcher(context: Activity, map: Map<String, Any?>?, cls: Class<*>?, requestCode:Int) {
        val intent = Intent()
        putExtraData(map, intent)
        intent.setClass(context, cls!!)
        context.startActivityForResult(intent, requestCode)

        // 添加进入动画和退出动画
        context.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out)
    }

    //将MAP中的数据插入INTENT
    private fun putExtraData(map: Map<String, Any?>?, intent: Intent) {
        // A null map adds no extras. Entries are checked in order Int, String, Double, Float,
        // Long, Boolean, and null values are skipped.
        if (map != null) {
            val it = map.keys
            for (value in it) {
                val `val` = map[value]
                if (`val` is Int) {
                    intent.putExtra(value, `val` as Int?)
                } else if (`val` is String) {
                    intent.putExtra(value, `val` as String?)
                } else if (`val` is Double) {
                    intent.putExtra(value, `val` as Double?)
                } else if (`val` is Float) {
                    intent.putExtra(value, `val` as Float?)
                } else if (`val` is Long) {
                    intent.putExtra(value, `val` as Long?)
                } else if (`val` is Boolean) {
                    intent.putExtra(value, `val` as Boolean?)
                } else if (`val` != null) {
                    // Any other non-null value is cast to Parcelable, and a value that is not
                    // Parcelable throws ClassCastException.
                    intent.putExtra(value, `val` as Parcelable?)
                }
            }
        }
    }

    /**
     * 页面跳转
     */
    fun switcherPut(activity: Activity, map: Map<String, Any?>?, cls: Class<*>?, requestCode: Int) {
        // This works like the four-argument switcher but does not override the transition
        // animation.
        val intent = Intent()
        putExtraData(map, intent)
        intent.setClass(activity, cls!!)
        activity.startActivityForResult(intent, requestCode)
    }
}
