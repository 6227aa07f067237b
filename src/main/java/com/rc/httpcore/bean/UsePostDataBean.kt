/*
 * Wraps a reassignable list of ChemistryBean records in one object.
 */
package com.rc.httpcore.bean

data class UsePostDataBean(
     var userecordModelList: List<ChemistryBean>
)
