/*
 * Declares one factory method that yields a ChemicalClient, keeping callers off the concrete
 * class.
 */
package com.rc.httpcore.client.factory

import com.rc.httpcore.client.ChemicalClient

interface ClientFactory {
    fun createLabClient(): ChemicalClient
}
