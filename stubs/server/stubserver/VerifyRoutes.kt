// Part of the stand-in for the app's back-end server (not the real server): two-person
// verification. Each of the three calls names one person (by card,
// by face picture, or by the phone that confirmed a QR code) and answers that person's
// UserValidationBean: the role flags in lab subId, as userCardValidation gives them. The rule
// that pairs the two people (different people, one the logged-in user, the other with a role) is
// the app's (TwoVerificationActivity and its single-method screens). Faces and QR confirmations
// are matched as in LoginRoutes.
package stubserver

object VerifyRoutes : RouteGroup {

    override fun register(router: Router, store: Store) {

        // ApiService.useCardVerify {cardNum, subId, doorId} -> UserValidationBean of the card's user.
        router.post("chemical/aio/verify/useCardVerify") { req ->
            val cardNum = req.require("cardNum")
            val user = store.findBy("users", "cardNum", cardNum) ?: throw ServerError("卡号未绑定用户: $cardNum")
            LoginRoutes.validation(store, user, req.require("subId"))
        }

        // ApiService.checkUserFaceByPic (multipart "file", subId, doorId) -> UserValidationBean of
        // the user whose face picture matches.
        router.post("chemical/aio/verify/checkUserFaceByPic") { req ->
            val user = LoginRoutes.faceUser(store, req.parts["file"])
            LoginRoutes.validation(store, user, req.require("subId"))
        }

        // ApiService.aioScanLogin {subId, doorId, code} -> UserValidationBean of the user whose phone
        // confirmed QR code `code` (POST auth/scanCode/confirm); until then a refusal polled past.
        router.post("chemical/aio/verify/aioScanLogin") { req ->
            val subId = req.require("subId")
            LoginRoutes.validation(store, LoginRoutes.scannedUser(store, req.require("code")), subId)
        }
    }
}
