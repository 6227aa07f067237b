package com.rc.httpcore.bean

/**
 * 管理员列表
 */
data class AdminVoListBean (var userName:String,
                            var doorId:String,
                            var userId:String,
)
