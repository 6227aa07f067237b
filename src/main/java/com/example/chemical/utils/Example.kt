/*
 * Serializes calls through a private lock, so each caller's one-second sleep runs one at a time.
 */
package com.example.chemical.utils

class Example {

    private val lock = Any()

    @Throws(InterruptedException::class)
    fun synchronizedMethod() {
        synchronized(lock) {
            // 需要同步的代码块
            println("开始执行同步方法")
            Thread.sleep(1000)
            println("同步方法执行完毕")
        }
    }
}
