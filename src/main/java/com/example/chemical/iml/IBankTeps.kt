/*
 * Single-method callback that a view implements to run its switch animation.
 */
package com.example.chemical.iml

interface IBankTeps {
    //view切换动画
    fun onViewLint()
}
