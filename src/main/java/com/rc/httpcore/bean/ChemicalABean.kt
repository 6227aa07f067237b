/*
 * Holds a chemical's identity, category, density, purity, supplier and packaging values, using
 * BigDecimal for the amounts; as a plain class it gets no generated equals, copy or toString.
 */
package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * Only chemicalId, belongType, qrCodePrint and status can change after construction; packNum
 * defaults to zero.
 */
class ChemicalABean(
        val belongId: String? = null,
        val belongName: String? = null,
        val casNum: String? = null,
        val chemicalCategory: String? = null,
        val chemicalDensity: Double,
        val chemicalLevel: Int,
        val chemicalName: String? = null,
        val chemicalNumber: Int,
        val chemicalPurity: String? = null,
        val factory: String? = null,
        val isNew: Boolean,
        val packNum: BigDecimal = BigDecimal("0"),
        val packUnit: String? = null,
        val specNum: BigDecimal,
        val specUnit: String? = null,
        var chemicalId: String? = null,
        var belongType: Int = 2,
        var qrCodePrint: Boolean = true,
        var status: Int? = 2)
