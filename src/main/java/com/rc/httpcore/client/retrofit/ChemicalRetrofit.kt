/*
 * Implements ChemicalClient by passing each call to a Retrofit ApiService and unwrapping the
 * envelope that comes back. Each method first shapes its arguments into what the service takes: a
 * bean or plain values handed straight through, a map or model turned into a JSON body with Gson,
 * a JSON string built by hand, or multipart parts built from an image file. Every returned
 * Observable then maps the envelope. On success it emits the data, or a fixed true for some calls.
 * Otherwise it throws NetException with the envelope's code and message, which RxJava delivers to
 * the subscriber as onError. Serialising and logging run when a method is called, before anyone
 * subscribes. cardNum, getScanCode and faceCompare also store the returned token in
 * HttpClient.token as a side effect.
 */
package com.rc.httpcore.client.retrofit

import android.util.Log
import com.google.gson.Gson
import com.rc.httpcore.HttpClient
import com.rc.httpcore.apk.AppInfo
import com.rc.httpcore.apk.ProcessedBean
import com.rc.httpcore.bean.BelongingPersonBean
import com.rc.httpcore.bean.ChemicalABean
import com.rc.httpcore.bean.ChemicalConfsBean
import com.rc.httpcore.bean.ChemicalInfoBean
import com.rc.httpcore.bean.ChemicalSearchBean
import com.rc.httpcore.bean.ChemicalTypeBean
import com.rc.httpcore.bean.ConfigBean
import com.rc.httpcore.bean.EarlyWarningBean
import com.rc.httpcore.bean.GiveBackBean
import com.rc.httpcore.bean.HxpStockWaitModeBean
import com.rc.httpcore.bean.InventoryListBean
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.bean.MsdsBean
import com.rc.httpcore.bean.MsdsListBean
import com.rc.httpcore.bean.PageHxpStockBean
import com.rc.httpcore.bean.QueryTwoBean
import com.rc.httpcore.bean.ReturnDetailsBean
import com.rc.httpcore.bean.ReturnGiveBackBean
import com.rc.httpcore.bean.ReturningChemicalsBean
import com.rc.httpcore.bean.RuleBean
import com.rc.httpcore.bean.SearchBean
import com.rc.httpcore.bean.SearchSpecBean
import com.rc.httpcore.bean.StockModeBean
import com.rc.httpcore.bean.StockModel
import com.rc.httpcore.bean.TopicDataBean
import com.rc.httpcore.bean.UnifiedVerBean
import com.rc.httpcore.bean.UseBean
import com.rc.httpcore.bean.UseLedBean
import com.rc.httpcore.bean.UseNoBean
import com.rc.httpcore.bean.UseNoTwoBean
import com.rc.httpcore.bean.UsePostDataBean
import com.rc.httpcore.bean.UserData
import com.rc.httpcore.bean.UserValidationBean
import com.rc.httpcore.bean.WasteChemicalsBean
import com.rc.httpcore.client.ChemicalClient
import com.rc.httpcore.exception.NetException
import com.rc.httpcore.vo.CommonDataResponse
import com.rc.httpcore.vo.CommonResponse
import com.rc.httpcore.vo.request.FaceCompareReq
import com.rc.httpcore.vo.request.LearnLoginReq
import com.rc.httpcore.vo.response.ConfLogo
import com.rc.httpcore.vo.response.LearnLoginVo
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The only field is apiService. The one other piece of state it touches is the shared
 * HttpClient.token, which the login-style calls overwrite whenever they succeed.
 */
class ChemicalRetrofit : ChemicalClient {

    /**
     * The service is built on the first call that needs it, not when the object is constructed.
     * Kotlin's default lazy is synchronized, so concurrent first calls still produce a single
     * ApiService per ChemicalRetrofit instance.
     */
    private val apiService: ApiService by lazy {
        HttpClient.createRetrofitApi(ApiService::class.java)
    }

    /**
     * Every method below uses the same unwrap step. isSuccess() chooses between emitting data and
     * throwing NetException(code, message). RxJava 2's map does not allow a null result, so a
     * successful envelope whose data is null also ends in onError, with a NullPointerException.
     */
    override fun queryLogoConfInfo(): Observable<ConfLogo> = apiService.queryLogoConfInfo()
        .map { response: CommonDataResponse<ConfLogo> ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }

    /**
     * deviceNum, type and version go to the service unchanged. The emitted AppInfo is whatever the
     * envelope carried.
     */
    override fun getCheck(deviceNum: String, type: String, version: Double): Observable<AppInfo> =
        apiService.getCheck(deviceNum, type, version).map { response: CommonDataResponse<AppInfo> ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }

    /**
     * This is a card login. When it succeeds, it stores the session token before passing the user
     * data on.
     */
    override fun cardNum(cardNum: String): Observable<UserData> {
        return apiService.cardNum(cardNum).map { response ->
            if (response.isSuccess()) {
                // This runs inside map, so the token is written before any subscriber receives the
                // UserData. If data or its token is null, the !! throws and the stream errors, and
                // HttpClient.token keeps its previous value.
                HttpClient.token = response.data?.token!!
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    override fun userCardValidation(
        userId: String,
        subId: String
    ): Observable<UserValidationBean> {
        // This log runs when the method is called, even if the returned Observable is never
        // subscribed.
        Log.d("====人脸登录-验证", "====人脸登录-验证")
        return apiService.userCardValidation(userId, subId)
            .map { response ->
                if (response.isSuccess()) {
                    response.data
                } else {
                    throw NetException(response.code, response.message)
                }
            }
    }

    /**
     * The map becomes a flat JSON object. For example, mapOf("a" to "1") gives {"a":"1"}, and an
     * empty map gives {}.
     */
    override fun useCardVerify(map: Map<String, String>): Observable<UserValidationBean> {
        val gsonPrams = Gson().toJson(map)
        Log.d("=====q==", gsonPrams)
        // OkHttp's String overload encodes the text as UTF-8. Because this media type has no
        // charset, OkHttp adds "; charset=utf-8" to it.
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        );
        return apiService.useCardVerify(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * chemicalLevel may be null and is passed to the service as it is. The result is the full list
     * from the envelope.
     */
    override fun searchChemica(
        searchChemica: String,
        chemicalLevel: String?
    ): Observable<MutableList<ChemicalSearchBean>> {
        return apiService.searchChemica(searchChemica, chemicalLevel).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * This is the same unwrap written as a single expression. The list is emitted as the server
     * returned it, and an empty list is a normal success.
     */
    override fun getOptions(typs: String): Observable<MutableList<ChemicalTypeBean>> =
        apiService.getOptions(typs).map { response ->
            if (response.isSuccess()) response.data
            else
                throw NetException(response.code, response.message)
        }

    override fun searchProducer(): Observable<MutableList<SearchBean>> {
        return apiService.searchProducer().map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * specNum goes to the service unchanged. A single SearchSpecBean is emitted on success.
     */
    override fun searchSpec(specNum: String): Observable<SearchSpecBean> =
        apiService.searchSpec(specNum).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }

    override fun getSelects(searchValue: String): Observable<MutableList<BelongingPersonBean>> {
        // Gson quotes and escapes the value, so quotes or backslashes cannot break the body. For
        // example, ab"c gives {"searchValue":"ab\"c"}.
        val json = "{\"searchValue\":${Gson().toJson(searchValue)}}"
        var requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json
        )
        return apiService.getSelects(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    override fun getTopicList(userId: String): Observable<MutableList<TopicDataBean>> {
        return apiService.getTopicList(userId).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * Unlike most calls, this asserts the data with !!, so a null list on success fails with a
     * NullPointerException inside map.
     */
    override fun getCabinetList(subId: String): Observable<MutableList<RuleBean>> {
        return apiService.getCabinetList(subId).map { response ->
            if (response.isSuccess()) {
                response.data!!
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * This is the scan-code login. Like cardNum, on success it records the returned token before
     * emitting the user.
     */
    override fun getScanCode(
        macId: String,
        code: String,
        subId: String
    ): Observable<UserData> {
        return apiService.getScanCode(macId, code, subId).map { response ->
            if (response.isSuccess()) {
                // The token is set before the UserData is emitted. A missing data object or token
                // makes the !! throw, which turns into onError and leaves the stored token
                // unchanged.
                HttpClient.token = response.data?.token!!
                response.data!!
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    override fun certitude(model: ChemicalABean): Observable<ChemicalABean> {
        // The Gson text is only for this log line. The model object itself is handed to the
        // service, which converts it on its own.
        Log.d("=========新增确定====", Gson().toJson(model).toString())
        return apiService.certitude(model).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * subjectId is written bare, so it must be numeric text. For example, "12" gives {"subId":12}.
     */
    override fun getRelList(subjectId: String): Observable<ChemicalInfoBean> = apiService.getRelList(
        RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            "{\"subId\":${subjectId}}"
        )
    ).map {
        if (it.isSuccess()) {
            // Only the first element of the returned list is emitted. An empty list throws
            // IndexOutOfBoundsException and a null list throws NullPointerException, and both
            // reach the subscriber as errors.
            it.data!![0]
        } else {
            throw NetException(it.code, it.message)
        }
    }

    /**
     * This emits the list of user IDs for subId exactly as the envelope holds it.
     */
    override fun getUserIds(subId: String): Observable<MutableList<String>> {
        return apiService.getUserIds(subId).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * This has the same result type as getCabinetList but uses a different endpoint, and here the
     * data is not asserted with !!.
     */
    override fun getCabinetBySubId(subId: String): Observable<MutableList<RuleBean>> {
        return apiService.getCabinetBySubId(subId).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * The emitted Boolean is the server's own data value, so a successful envelope can still emit
     * false.
     */
    override fun stockWaitAdd(model: StockModeBean): Observable<Boolean> {
        val gsonPrams = Gson().toJson(model)
        Log.d("=========新增入库", gsonPrams)
        var requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.stockWaitAdd(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * This is a check call. Its success is reported as a fixed true and the data is ignored. A
     * rejected check never emits false; it arrives as a NetException in onError.
     */
    override fun addStockCheck(model: StockModel): Observable<Boolean> {
        val gsonPrams = Gson().toJson(model)
        Log.d("=========校验", gsonPrams)
        var requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.addStockCheck(requestBody).map { response ->
            if (response.isSuccess()) {
                true
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    override fun getStockWaitDetails(waitId: String): Observable<UnifiedVerBean> {
        return apiService.getStockWaitDetails(waitId).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * Map<String, Any> values are serialised by their runtime type. For example, mapOf("page" to
     * 1, "subId" to "3") gives {"page":1,"subId":"3"}, where the number stays bare and the string
     * is quoted.
     */
    override fun waitList(mutableMap: Map<String, Any>): Observable<PageHxpStockBean> {
        val gsonPrams = Gson().toJson(mutableMap)
        Log.d("=领用==", gsonPrams.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.waitList(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * This builds the same kind of JSON body as waitList but sends it to a different endpoint and
     * decodes HxpStockWaitModeBean.
     */
    override fun getStockList(mutableMap: Map<String, Any>): Observable<HxpStockWaitModeBean> {
        val gsonPrams = Gson().toJson(mutableMap)
        Log.d("=领用==", gsonPrams.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.getStockList(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * This looks up by RFID code. The code goes to the service unchanged, and the result is
     * decoded as UseBean.
     */
    override fun getByRfid(rfidCode: String): Observable<UseBean> = apiService.getByRfid(rfidCode).map { response ->
        if (response.isSuccess())
            response.data
        else
            throw NetException(response.code, response.message)
    }


    /**
     * This is another RFID lookup on a separate endpoint, emitting UseNoBean instead of UseBean.
     */
    override fun indexDetailbyRfid(rfidCode: String): Observable<UseNoBean> = apiService.indexDetailbyRfid(rfidCode).map { response ->
        if (response.isSuccess())
            response.data
        else
            throw NetException(response.code, response.message)
    }

    /**
     * This is a third lookup by code on its own endpoint, emitting UseNoTwoBean. The code is
     * logged at call time.
     */
    override fun getStockDetailsByCode(rfidCode: String): Observable<UseNoTwoBean> {
        Log.d("=rfidCode==", rfidCode.toString())
        return apiService.getStockDetailsByCode(rfidCode).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * The model is posted as a JSON body. What the emitted String holds is decided by the server's
     * data field.
     */
    override fun addUseRecord(model: UsePostDataBean): Observable<String> {
        val gsonPrams = Gson().toJson(model)
        Log.d("=领用==", gsonPrams.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.addUseRecord(requestBody).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * String-only map filters are posted as JSON. A match comes back as a ReturningChemicalsBean
     * page.
     */
    override fun useList(mutableMap: Map<String, String>):
            Observable<ReturningChemicalsBean> {
        val gsonPrams = Gson().toJson(mutableMap)
        Log.d("=========查询信息======", gsonPrams)
        var requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.useList(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    override fun updateRfid(
        ids: String,
        rfidCode: String
    ): Observable<String> {
        // ids is written bare and rfidCode is placed between quotes as given. For example, ids "5"
        // and rfidCode "E200" give {"id":5,"rfidCode":"E200"}.
        val json = "{\"id\":$ids,\"rfidCode\":\"$rfidCode\"}"
        Log.d("==更换rfid=", json.toString())
        var requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json
        )
        return apiService.updateRfid(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * This shares its result type with discardDetail and getDetailsById, but it calls its own
     * endpoint.
     */
    override fun backDetail(rfidCode: String): Observable<ReturnDetailsBean> {
        return apiService.backDetail(rfidCode).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * Although the method is named chemicalSearchBean, it calls scanCodeChemical with the scanned
     * codes and subId. It emits one ChemicalSearchBean.
     */
    override fun chemicalSearchBean(
        codes: String,
        subId: String
    ): Observable<ChemicalSearchBean> {
        return apiService.scanCodeChemical(codes, subId).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * This has the same result type as backDetail but a different endpoint. The RFID code is
     * passed unchanged.
     */
    override fun discardDetail(rfidCode: String): Observable<ReturnDetailsBean> {
        return apiService.discardDetail(rfidCode).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }

    }

    /**
     * Success is reduced to true and the server's data is ignored. Compare returnGiveBack, which
     * posts the same bean and emits the data.
     */
    override fun giveBack(model: GiveBackBean): Observable<Boolean> {
        val gsonPrams = Gson().toJson(model)
        Log.d("==归还=", gsonPrams.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.giveBack(requestBody).map { response ->
            if (response.isSuccess())
                true
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * This serialises the same GiveBackBean as giveBack, but it keeps the envelope's
     * ReturnGiveBackBean as the result.
     */
    override fun returnGiveBack(model: GiveBackBean): Observable<ReturnGiveBackBean> {
        val gsonPrams = Gson().toJson(model)
        Log.d("==归还=", gsonPrams.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.returnGiveBack(requestBody).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * This posts the filter map as JSON and emits the WasteChemicalsBean page from the envelope.
     */
    override fun stockDetailsList(mutableMap: Map<String, String>):
            Observable<WasteChemicalsBean> {
        val gsonPrams = Gson().toJson(mutableMap)
        Log.d("=========查询信息======", gsonPrams)
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.stockDetailsList(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * doorId goes to the service unchanged. The emitted list can be empty on success.
     */
    override fun getCabinetLock(doorId: String): Observable<MutableList<LockVoListBean>> {
        return apiService.getCabinetLock(doorId).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * The JSON body is built as in useList, but it is sent to the index stock endpoint and decoded
     * as HxpStockWaitModeBean.
     */
    override fun indexStockList(mutableMap: Map<String, String>):
            Observable<HxpStockWaitModeBean> {
        val gsonPrams = Gson().toJson(mutableMap)
        Log.d("=========查询信息======", gsonPrams)
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.indexStockList(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * This posts the filter map as JSON. The EarlyWarningBean comes straight from the envelope
     * data.
     */
    override fun warningNoticeList(map: Map<String, String>): Observable<EarlyWarningBean> {
        val gsonPrams = Gson().toJson(map)
        Log.d("=========查询信息======", gsonPrams)
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.warningNoticeList(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * This emits the single notice identified by id, decoded as ProcessedBean.
     */
    override fun warningNoticeDetail(id: String): Observable<ProcessedBean> {
        return apiService.warningNoticeDetail(id).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    override fun handleMessage(
        noticeId: String,
        handleNotes: String
    ): Observable<ProcessedBean> {
        // noticeId is bare, so it must be numeric text. handleNotes goes through Gson, so free
        // text is escaped. For example, "7" and "done" give {"noticeId":7,"handleNotes":"done"}.
        val json = "{\"noticeId\":$noticeId,\"handleNotes\":${Gson().toJson(handleNotes)}}"
        Log.d("===", json.toString())
        var requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json
        )
        return apiService.handleMessage(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * The count is emitted as the String the server sent. It is not parsed into a number here.
     */
    override fun warningNoticeCount(subId: String): Observable<String> {
        return apiService.warningNoticeCount(subId).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * This posts the string filters as JSON and emits a QueryTwoBean. tagDetailsList decodes the
     * same type from a different endpoint.
     */
    override fun indexDetailsList(
        mutableMap: Map<String, String>
    ): Observable<QueryTwoBean> {
        val gsonPrams = Gson().toJson(mutableMap)
        Log.d("================", gsonPrams.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.indexDetailsList(
            requestBody
        ).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    override fun useValidation(
        cardNum: String, subId: String, doorId: String
    ): Observable<UserValidationBean> {
        // cardNum goes through Gson as a quoted, escaped JSON string, while subId and doorId are
        // bare and must be numeric text. For example, "A1", "3" and "4" give
        // {"cardNum":"A1","subId":3,"doorId":4}.
        val json = "{\"cardNum\":${Gson().toJson(cardNum)},\"subId\":${subId},\"doorId\":${doorId}}"
        Log.d("================", json.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json
        )
        return apiService.useValidation(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    override fun aioScanLogin(
        subId: String,
        doorId: String,
        code: String
    ): Observable<UserValidationBean> {
        // Same layout as useValidation: subId and doorId are bare numbers, and code goes through
        // Gson as a quoted, escaped JSON string, so quotes or backslashes in it cannot break the body.
        val json = "{\"subId\":${subId},\"doorId\":${doorId},\"code\":${Gson().toJson(code)}}"
        Log.d("=====扫码参数", json.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json
        )
        return apiService.aioScanLogin(requestBody).map { response ->
            if (response.isSuccess())
                response.data
            else throw NetException(response.code, response.message)
        }
    }

    /**
     * The lock request map is serialised with its runtime value types. A success emits a fixed
     * true, whatever data comes back.
     */
    override fun lockOperate(
        mutableMap: Map<String, Any>
    ): Observable<Boolean> {
        val gsonPrams = Gson().toJson(mutableMap)
        Log.d("=====开锁参数:", gsonPrams.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.lockOperate(requestBody).map { response ->
            if (response.isSuccess())
                true
            else throw NetException(response.code, response.message)
        }
    }

    /**
     * This reports a warning as a JSON body. Like lockOperate, success is reduced to true.
     */
    override fun outTimeWarn(
        map: Map<String, Any>
    ): Observable<Boolean> {
        val gsonPrams = Gson().toJson(map)
        Log.d("=====预警上报:", gsonPrams.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.outTimeWarn(requestBody).map { response ->
            if (response.isSuccess())
                true
            else throw NetException(response.code, response.message)
        }
    }

    /**
     * Here the Boolean is the server's data, so a successful envelope may still emit false.
     */
    override fun getLocks(
        subId: String,
        lockNum: String
    ): Observable<Boolean> {
        return apiService.getLocks(subId, lockNum).map { response ->
            if (response.isSuccess())
                response.data
            else throw NetException(response.code, response.message)
        }
    }

    /**
     * This emits the ConfigBean for subId from the envelope data.
     */
    override fun basicConfig(subId: String): Observable<ConfigBean> = apiService.basicConfig(subId).map { response ->
        if (response.isSuccess())
            response.data
        else
            throw NetException(response.code, response.message)
    }

    /**
     * This posts map filters as JSON. Number values stay bare and strings are quoted, following
     * their runtime types.
     */
    override fun useRecords(map: Map<String, Any>): Observable<UseLedBean> {
        val gsonPrams = Gson().toJson(map)
        Log.d("=======使用台账", gsonPrams)
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.useRecords(
            requestBody
        ).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * The body is built as in useRecords but goes to the stock ledger endpoint and decodes
     * InventoryListBean.
     */
    override fun stockLedger(map: Map<String, Any>): Observable<InventoryListBean> {
        val gsonPrams = Gson().toJson(map)
        Log.d("=======库存台账", gsonPrams)
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.stockLedger(
            requestBody
        ).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    override fun useReturnList(subId: String, page: Int, pageSize: Int): Observable<UseLedBean> {
        // The status list [1,2] is fixed here, so callers choose subId and the page. subId is
        // written bare and must be numeric text, e.g. "9" on page 1 of 10 gives
        // {"subId":9,"backStatusCollect":[1,2],"page":1,"pageSize":10}.
        val json = "{\"subId\":$subId,\"backStatusCollect\":[1,2],\"page\":$page,\"pageSize\":$pageSize}"
        var requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json
        )
        return apiService.useReturnList(requestBody).map { response ->
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }

    /**
     * The values of this Any map keep their runtime JSON types. The response shares QueryTwoBean
     * with indexDetailsList.
     */
    override fun tagDetailsList(
        map: Map<String, Any>
    ): Observable<QueryTwoBean> {
        val gsonPrams = Gson().toJson(map)
        Log.d("===标签查询====", gsonPrams.toString())
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            gsonPrams
        )
        return apiService.tagDetailsList(requestBody).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * This fetches one record by id and emits it as ReturnDetailsBean.
     */
    override fun getDetailsById(id: String): Observable<ReturnDetailsBean> {
        return apiService.getDetailsById(id).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * searchValue may be null and is handed to the service as it is. The emitted MsdsBean is the
     * envelope data.
     */
    override fun getMsdsDetails(searchValue: String?): Observable<MsdsBean> {
        return apiService.getMsdsDetails(searchValue).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * This takes an id instead of a search value and decodes MsdsListBean.
     */
    override fun msdsDetails(id: String): Observable<MsdsListBean> {
        return apiService.msdsDetails(id).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * chemicalLevel is an Int here, while searchChemica takes it as a nullable String.
     */
    override fun controlConfigs(chemicalLevel: Int): Observable<ChemicalConfsBean> {
        return apiService.controlConfigs(chemicalLevel).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * This emits the server's Boolean verdict for the RFID, which can be false on success.
     */
    override fun checkRfids(rfid: String): Observable<Boolean> {
        return apiService.checkRfids(rfid).map { response ->
            if (response.isSuccess())
                response.data
            else
                throw NetException(response.code, response.message)
        }
    }

    /**
     * Success emits a fixed true. Any data returned for the id and state is ignored.
     */
    override fun onepcApkUpdate(
        id: String,
        state: String
    ): Observable<Boolean> {
        return apiService.onepcApkUpdate(id, state).map { response ->
            if (response.isSuccess())
                true
            else
                throw NetException(response.code, response.message)
        }
    }

    override fun learnLogin(param: LearnLoginReq): Observable<LearnLoginVo> {
        // Appending "" turns a null field into the text "null", so Log.d always receives a
        // non-null message.
        Log.d("param:===========", param.machineCode + "")
        Log.d("param:===========", param.userName + "")
        Log.d("param:===========", param.type + "")
        Log.d("param:===========", "" + param.aioType)
        return apiService.learnLogin(param)
            .map { response: CommonDataResponse<LearnLoginVo> ->
                if (response.isSuccess()) {
                    response.data
                } else {
                    throw NetException(response.code, response.message)
                }
            }
    }

    /**
     * Only the envelope status is checked. The stored HttpClient.token is left as it is by this
     * method.
     */
    override fun loginOut(): Observable<Boolean> {
        return apiService.loginOut()
            .map { response: CommonResponse<*> ->
                if (response.isSuccess()) {
                    true
                } else {
                    throw NetException(response.code, response.message)
                }
            }
    }

    /**
     * deviceNo goes to the service unchanged. Like loginOut, only the status decides between true
     * and an error.
     */
    override fun monitor(deviceNo: String): Observable<Boolean> {
        return apiService.monitor(deviceNo)
            .map { response: CommonResponse<*> ->
                if (response.isSuccess()) {
                    true
                } else {
                    throw NetException(response.code, response.message)
                }
            }
    }

    //人脸比对接口
    override fun faceCompare(
        file: File,
        param: FaceCompareReq
    ): Observable<UserData> {
        // OkHttp reads a File body when the request is written, not at this point. The file must
        // therefore still exist when the returned Observable is subscribed and sends.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The image goes in a part named "file", with the file's own name as the filename.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // This map collects the text fields that are sent alongside the file part.
        val params: MutableMap<String, RequestBody> = HashMap()
        Log.d("====人脸登录-比对", "人脸登录-比对")
        val requestBody: RequestBody = RequestBody.create(
            "text/plain".toMediaTypeOrNull(), param.userIds
        )
        // userIds is the only text field this comparison sends.
        params["userIds"] = requestBody
        return apiService.faceNewCompare(body, params)
            .map { response: CommonDataResponse<UserData> ->
                if (response.isSuccess()) {
                    // A matched face logs the user in. The token is stored before the UserData is
                    // emitted, and a null data object or token fails through the !! as an error.
                    HttpClient.token = response.data?.token!!
                    response.data
                } else {
                    throw NetException(response.code, response.message)
                }
            }
    }

    //人脸获取用户登录接口
    override fun checkUserFaceByPic(
        file: File,
        param: FaceCompareReq
    ): Observable<UserValidationBean> {
        // The file part is built exactly as in faceCompare, and the same rule applies: the file is
        // read only when the request is sent.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val params: MutableMap<String, RequestBody> = HashMap()
        Log.d("====人脸登录-登录", "人脸登录-登录")
        val conPic: RequestBody = RequestBody.create(
            "text/plain".toMediaTypeOrNull(), param.subId
        )
        // subId is always added as a text part. Unlike faceCompare, userIds is not sent here.
        params["subId"] = conPic
        // doorId, stockId and waitId are each added only when non-null. A missing value leaves its
        // field out of the form instead of sending empty text.
        if (null != param.doorId) {
            val conPces: RequestBody = RequestBody.create(
                "text/plain".toMediaTypeOrNull(), param.doorId
            )
            params["doorId"] = conPces
        }
        if (null != param.stockId) {
            val stockId: RequestBody = RequestBody.create(
                "text/plain".toMediaTypeOrNull(), param.stockId
            )
            params["stockId"] = stockId
        }
        if (null != param.waitId) {
            val waitId: RequestBody = RequestBody.create(
                "text/plain".toMediaTypeOrNull(), param.waitId
            )
            params["waitId"] = waitId
        }
        // Unlike faceCompare, a successful result here does not touch HttpClient.token. The
        // UserValidationBean is only emitted.
        return apiService.checkUserFaceByPic(body, params)
            .map { response: CommonDataResponse<UserValidationBean> ->
                if (response.isSuccess()) {
                    response.data
                } else {
                    throw NetException(response.code, response.message)
                }
            }
    }
}
