// Part of the stand-in for the app's back-end server (not the real server): log-in.
// A card number names a user; each log-in issues a token that later calls carry. The roles of
// userCardValidation are the user's role flags when the user belongs to the lab, else none.
// Face comparison is plain: each user's face picture is a file (users.faceImg, table files), and
// an uploaded photo matches the user whose picture has the nearest average colour, within a
// tolerance that JPEG re-encoding stays inside; the whole face library is searched (the userIds
// that the kiosk sends are recorded in the request log, not used as a filter). QR log-in: the
// phone that scans a kiosk's QR code is another program; its part is the plain call
// POST auth/scanCode/confirm {code, userId} ("this user scanned this code"), kept in table
// scanCodes until a kiosk's poll (auth/scanCode, or chemical/aio/verify/aioScanLogin) takes it.
package stubserver

import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import kotlin.math.abs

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

    /** The average colour (r, g, b) of an image file's pixels, or null when it is no image. */
    private fun averageColour(bytes: ByteArray): IntArray? {
        val image = try { ImageIO.read(ByteArrayInputStream(bytes)) } catch (e: Exception) { null } ?: return null
        val sum = LongArray(3)
        var n = 0L
        for (y in 0 until image.height step maxOf(1, image.height / 64)) for (x in 0 until image.width step maxOf(1, image.width / 64)) {
            val rgb = image.getRGB(x, y)
            sum[0] += (rgb shr 16) and 0xff; sum[1] += (rgb shr 8) and 0xff; sum[2] += rgb and 0xff
            n++
        }
        return if (n == 0L) null else IntArray(3) { (sum[it] / n).toInt() }
    }

    /** The user whose face picture matches photo (an uploaded JPEG or PNG), or a refusal. */
    fun faceUser(store: Store, photo: Part?): JsonObject {
        if (photo == null || !photo.isFile) throw ServerError("缺少人脸照片")
        val seen = averageColour(photo.bytes) ?: throw ServerError("照片无法识别")
        return store.filter("users") { !it.str("faceImg").isNullOrEmpty() }.map { user ->
            val face = store.file(user.str("faceImg")!!.substringAfterLast('/'))?.let { averageColour(it.bytes) }
            user to (face?.let { f -> (0..2).maxOf { abs(f[it] - seen[it]) } } ?: Int.MAX_VALUE)
        }.filter { it.second <= 24 }.minByOrNull { it.second }?.first ?: throw ServerError("人脸比对失败，未找到匹配的人员")
    }

    /** The user who confirmed (scanned) QR code `code` on a phone; the confirmation is used up. */
    fun scannedUser(store: Store, code: String): JsonObject {
        val scan = store.findBy("scanCodes", "code", code) ?: throw ServerError("等待手机扫码确认")
        store.remove("scanCodes") { it === scan }
        return Shapes.user(store, scan.str("userId")) ?: throw ServerError("用户不存在")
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

        // ApiService.faceNewCompare (ApiRepository.faceCompare) -> UserData: the user whose face
        // picture matches the uploaded part "file", with a token.
        router.post("auth/faceByPic") { req ->
            userData(store, faceUser(store, req.parts["file"]))
        }

        // The phone's part of QR log-in (not an app call): user userId scanned the QR code `code`.
        router.post("auth/scanCode/confirm") { req ->
            val code = req.require("code")
            val user = Shapes.user(store, req.require("userId")) ?: throw ServerError("用户不存在")
            store.remove("scanCodes") { it.str("code") == code }
            store.insert("scanCodes", jsonObject("code" to code, "userId" to user.str("userId"), "time" to store.now()))
        }

        // ApiService.getScanCode -> UserData: the user who confirmed this code, with a token; until
        // a phone has confirmed it, a refusal that the kiosk polls past.
        router.get("auth/scanCode") { req ->
            req.require("macId")
            userData(store, scannedUser(store, req.require("code")))
        }
    }
}
