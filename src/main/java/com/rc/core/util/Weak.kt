package com.rc.core.util

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * A property delegate that holds its value through a WeakReference, so that the holder does not
 * keep it (a Context, say) alive. The value reads null once it has been collected.
 */
class Weak<T>(initializer: () -> T) {

    private var reference = WeakReference(initializer())

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = reference.get() as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        reference = WeakReference(value)
    }
}
