/*
 * Event whose refresh switch and flag reach RcRefreshActivity subscribers through EventBus.
 */
package com.rc.core.event

data class RefreshEvent(var refresh: Boolean = true, var flag:String)
