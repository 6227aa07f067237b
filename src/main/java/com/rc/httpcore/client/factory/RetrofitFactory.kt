/*
 * Supplies ChemicalRetrofit as the ClientFactory, creating a new instance on every call.
 */
package com.rc.httpcore.client.factory

import com.rc.httpcore.client.retrofit.ChemicalRetrofit

class RetrofitFactory : ClientFactory {

    override fun createLabClient(): ChemicalRetrofit {
        return ChemicalRetrofit()
    }

}
