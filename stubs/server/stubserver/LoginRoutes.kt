// Part of the stand-in for the app's back-end server (not the real server): log-in (jobs.md §2).
// A card number names a user; each log-in issues a token that later calls carry. The roles of
// userCardValidation are the user's role flags when the user belongs to the lab, else none.
package stubserver

import com.google.gson.JsonObject

object LoginRoutes : RouteGroup {

    private val ROLES = listOf("cabinetAdmin", "belongUser", "toipcUser", "safeUser", "collegeAdmin", "schoolLevelAdmin", "adminUser")

    /** com.rc.httpcore.bean.UserData of user, with a new token. */
    fun userData(store: Store, user: JsonObject): JsonObject =
        user.pick("account", "avatar", "expiresIn", "isInitPasswd", "license", "tenantId", "userId", "userName", "userType", "cardNum")
            .apply { this["token"] = store.issueToken(user.str("userId")!!) }

    /** com.rc.httpcore.bean.UserValidationBean: the user's roles in lab subId. */
    fun validation(store: Store, user: JsonObject, subId: String): JsonObject {
        val member = subId in user.strings("subIds")
        return jsonObject(*ROLES.map { it to (member && user.bool(it)) }.toTypedArray(),
            "userId" to user.str("userId"), "userName" to user.str("userName"), "faceImg" to user.str("faceImg"))
    }

    override fun register(router: Router, store: Store) {

        // ApiService.cardNum -> UserData: the user of the card, with a token.
        router.get("auth/cardNum") { req ->
            val cardNum = req.require("cardNum")
            val user = store.findBy("users", "cardNum", cardNum) ?: throw ServerError("卡号未绑定用户: $cardNum")
            userData(store, user)
        }

        // ApiService.userCardValidation -> UserValidationBean.
        router.get("chemical/aio/verify/userCardValidation") { req ->
            val user = Shapes.user(store, req.require("userId")) ?: throw ServerError("用户不存在")
            validation(store, user, req.require("subId"))
        }
    }
}
