/*
 * Factory object that builds a new UseListAdapter on each invocation.
 */
package com.example.chemical.ui.uses

import com.example.chemical.ui.adapter.UseListAdapter

/**
 * 提供领用的adapter
 */

object UseListAdapterProvider : () -> UseListAdapter {
    override fun invoke() = UseListAdapter()
}
