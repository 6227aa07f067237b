/*
 * Singleton function object that builds a new ReturningChemicalsAdapter on each call.
 */
package com.example.chemical.ui.still

import com.example.chemical.ui.adapter.ReturningChemicalsAdapter

internal object ReturningChemicalsAdapterFactory : () -> ReturningChemicalsAdapter {
    override fun invoke() = ReturningChemicalsAdapter()
}
