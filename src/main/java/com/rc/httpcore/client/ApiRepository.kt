/*
 * Exposes backend operations as methods that pass their arguments unchanged to the client returned
 * by ClientFactory.createLabClient(). Each method returns that client's Observable with two
 * schedulers attached. The factory is built lazily on first use of any method and kept in the
 * single mClientFactory field, while the lab client is requested again on every call. Work done on
 * subscription runs on the RxJava io pool, and results and errors come back on the Android main
 * thread. Nothing here caches, retries, validates or maps errors, so callers own subscription,
 * disposal and onError handling.
 */
package com.rc.httpcore.client

import com.rc.httpcore.apk.AppInfo
import com.rc.httpcore.HttpClient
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
import com.rc.httpcore.client.factory.ClientFactory
import com.rc.httpcore.vo.request.FaceCompareReq
import com.rc.httpcore.vo.response.ConfLogo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * @desc 接口 repository
 */
object ApiRepository {
    /**
     * by lazy uses the synchronized mode by default, so createClientFactory runs once even if
     * several threads call in at the same time. It runs on whichever thread makes the first call,
     * often the main thread. If it throws, the exception reaches that caller and the next access
     * tries again. Once built, the factory is never replaced, so whatever it reads at creation
     * stays fixed for the life of the process.
     */
    private val mClientFactory: ClientFactory by lazy { HttpClient.createClientFactory() }

    //获取logo应用名称
    fun queryLogoConfInfo(): Observable<ConfLogo> =
        mClientFactory.createLabClient().queryLogoConfInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    //apk 更新
    fun getCheck(deviceNum: String, type: String, version: Double): Observable<AppInfo> =
        mClientFactory.createLabClient().getCheck(deviceNum, type, version)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * createLabClient() and the client method run synchronously on the caller's thread when this
     * method is invoked. Only the work performed when the returned Observable is subscribed to
     * moves to Schedulers.io(). This holds for every method in this object.
     */
    fun cardNum(cardNum: String): Observable<UserData> =
        mClientFactory.createLabClient().cardNum(cardNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * observeOn(mainThread) is applied last, so onNext, onError and onComplete all arrive on the
     * main thread. Any operator a caller chains after this also runs there unless the caller adds
     * its own observeOn.
     */
    fun userCardValidation(userId: String, subId: String): Observable<UserValidationBean> =
        mClientFactory.createLabClient().userCardValidation(userId, subId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * chemicalLevel is nullable and passed through as given. Nothing here replaces null with a
     * default, so the lab client decides how a missing level is sent.
     */
    fun searchChemica(searchChemica: String, chemicalLevel: String?): Observable<MutableList<ChemicalSearchBean>> =
        mClientFactory.createLabClient().searchChemica(searchChemica, chemicalLevel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The MutableList emitted by the client is neither copied nor wrapped here, so the subscriber
     * receives the same list instance the client emits.
     */
    fun getOptions(typs: String): Observable<MutableList<ChemicalTypeBean>> =
        mClientFactory.createLabClient().getOptions(typs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Takes no arguments, and nothing is cached, so every call goes back to the lab client.
     */
    fun searchProducer(): Observable<MutableList<SearchBean>> =
        mClientFactory.createLabClient().searchProducer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * specNum is forwarded unchecked, so an empty value reaches the lab client as is, and any
     * failure surfaces as onError on the main thread.
     */
    fun searchSpec(specNum: String): Observable<SearchSpecBean> =
        mClientFactory.createLabClient().searchSpec(specNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * In RxJava 2 an onError with no handler is sent to RxJavaPlugins, which on Android ends the
     * process by default. Subscribers of these methods must therefore supply an error consumer.
     */
    fun getSelects(searchValue: String): Observable<MutableList<BelongingPersonBean>> =
        mClientFactory.createLabClient().getSelects(searchValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The subscription stays live until it completes or is disposed. A screen that subscribes
     * should dispose on teardown, because otherwise main-thread callbacks can reach views that no
     * longer exist.
     */
    fun getTopicList(userId: String): Observable<MutableList<TopicDataBean>> =
        mClientFactory.createLabClient().getTopicList(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Has the same argument and result types as getCabinetBySubId but calls a different lab client
     * method, so the two cannot be swapped without changing behaviour.
     */
    fun getCabinetList(subId: String): Observable<MutableList<RuleBean>> =
        mClientFactory.createLabClient().getCabinetList(subId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * All three parameters are Strings forwarded by position, so swapping macId, code or subId
     * still compiles and is not caught here.
     */
    fun getScanCode(macId: String, code: String, subId: String): Observable<UserData> =
        mClientFactory.createLabClient().getScanCode(macId, code, subId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The result is whatever ChemicalABean the client emits. Whether that is the instance passed
     * in depends on the client, so callers should read the emitted value rather than assume model
     * was changed.
     */
    fun certitude(model: ChemicalABean): Observable<ChemicalABean> =
        mClientFactory.createLabClient().certitude(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getRelList(subjectId: String): Observable<ChemicalInfoBean> =
        mClientFactory.createLabClient().getRelList(subjectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getUserIds(subId: String): Observable<MutableList<String>> =
        mClientFactory.createLabClient().getUserIds(subId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getCabinetBySubId(subId: String): Observable<MutableList<RuleBean>> =
        mClientFactory.createLabClient().getCabinetBySubId(subId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A false result is not turned into an error here, so subscribers must check the Boolean as
     * well as handle onError. The same applies to every Boolean-returning method below.
     */
    fun stockWaitAdd(model: StockModeBean): Observable<Boolean> =
        mClientFactory.createLabClient().stockWaitAdd(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun addStockCheck(model: StockModel): Observable<Boolean> =
        mClientFactory.createLabClient().addStockCheck(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getStockWaitDetails(waitId: String): Observable<UnifiedVerBean> =
        mClientFactory.createLabClient().getStockWaitDetails(waitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The map is handed over without copying or validation, so its keys and value types must match
     * what the lab client's waitList expects.
     */
    fun waitList(mutableMap: Map<String, Any>): Observable<PageHxpStockBean> =
        mClientFactory.createLabClient().waitList(mutableMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getStockList(mutableMap: Map<String, Any>): Observable<HxpStockWaitModeBean> =
        mClientFactory.createLabClient().getStockList(mutableMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * getByRfid, indexDetailbyRfid and getStockDetailsByCode all take one rfidCode string but emit
     * different beans (UseBean, UseNoBean, UseNoTwoBean), so the caller chooses by the result type
     * it needs.
     */
    fun getByRfid(rfidCode: String): Observable<UseBean> =
        mClientFactory.createLabClient().getByRfid(rfidCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun indexDetailbyRfid(rfidCode: String): Observable<UseNoBean> =
        mClientFactory.createLabClient().indexDetailbyRfid(rfidCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getStockDetailsByCode(rfidCode: String): Observable<UseNoTwoBean> =
        mClientFactory.createLabClient().getStockDetailsByCode(rfidCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Emits a String rather than a Boolean, and this method does not interpret its content.
     */
    fun addUseRecord(model: UsePostDataBean): Observable<String> =
        mClientFactory.createLabClient().addUseRecord(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Requires a MutableMap<String, String>, unlike the read-only maps of neighbouring methods,
     * although this method itself does not modify it.
     */
    fun useList(mutableMap: MutableMap<String, String>): Observable<ReturningChemicalsBean> =
        mClientFactory.createLabClient().useList(mutableMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * ids is a single String that the repository neither splits nor joins.
     */
    fun updateRfid(ids: String, rfidCode: String): Observable<String> =
        mClientFactory.createLabClient().updateRfid(ids, rfidCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun backDetail(rfidCode: String): Observable<ReturnDetailsBean> =
        mClientFactory.createLabClient().backDetail(rfidCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits one ChemicalSearchBean, unlike searchChemica, which emits a list of them.
     */
    fun chemicalSearchBean(rfidCode: String,subId: String): Observable<ChemicalSearchBean> =
        mClientFactory.createLabClient().chemicalSearchBean(rfidCode,subId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Shares ReturnDetailsBean with backDetail and getDetailsById, so one result handler can
     * process all three.
     */
    fun discardDetail(rfidCode: String): Observable<ReturnDetailsBean> =
        mClientFactory.createLabClient().discardDetail(rfidCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Takes the same GiveBackBean as returnGiveBack below but reports only a Boolean, while
     * returnGiveBack emits a ReturnGiveBackBean.
     */
    fun giveBack(model: GiveBackBean): Observable<Boolean> =
        mClientFactory.createLabClient().giveBack(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun returnGiveBack(model: GiveBackBean): Observable<ReturnGiveBackBean> =
        mClientFactory.createLabClient().returnGiveBack(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun stockDetailsList(mutableMap: Map<String, String>): Observable<WasteChemicalsBean> =
        mClientFactory.createLabClient().stockDetailsList(mutableMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getCabinetLock(doorId: String): Observable<MutableList<LockVoListBean>> =
        mClientFactory.createLabClient().getCabinetLock(doorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun indexStockList(mutableMap: Map<String, String>): Observable<HxpStockWaitModeBean> =
        mClientFactory.createLabClient().indexStockList(mutableMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Map values here must be Strings, while lockOperate and outTimeWarn accept Map<String, Any>.
     */
    fun warningNoticeList(mutableMap: Map<String, String>): Observable<EarlyWarningBean> =
        mClientFactory.createLabClient().warningNoticeList(mutableMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun warningNoticeDetail(id: String): Observable<ProcessedBean> =
        mClientFactory.createLabClient().warningNoticeDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * noticeId and handleNotes are forwarded by position. The result type matches
     * warningNoticeDetail, so one handler can serve both.
     */
    fun handleMessage(noticeId: String,handleNotes:String): Observable<ProcessedBean> =
        mClientFactory.createLabClient().handleMessage(noticeId,handleNotes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The count arrives as a String, so a caller needing a number must parse it and handle a
     * non-numeric or empty value.
     */
    fun warningNoticeCount(subId: String): Observable<String> =
        mClientFactory.createLabClient().warningNoticeCount(subId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun indexDetailsList(mutableMap: Map<String, String>): Observable<QueryTwoBean> =
        mClientFactory.createLabClient().indexDetailsList(mutableMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * userCardValidation, aioScanLogin, checkUserFaceByPic and useCardVerify also emit
     * UserValidationBean, so one result handler can serve all five.
     */
    fun useValidation(cardNum: String, subId: String,doorId:String): Observable<UserValidationBean> =
        mClientFactory.createLabClient().useValidation(cardNum, subId,doorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The argument order differs from useValidation: subId comes first and code last, all as
     * Strings, so a wrong order is not caught at compile time.
     */
    fun aioScanLogin(subId: String,doorId:String,code:String): Observable<UserValidationBean> =
        mClientFactory.createLabClient().aioScanLogin(subId,doorId,code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Values are typed Any, so numbers or booleans can be passed without conversion, and their
     * serialization is left to the lab client.
     */
    fun lockOperate(map: Map<String, Any>): Observable<Boolean> =
        mClientFactory.createLabClient().lockOperate(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun outTimeWarn(map: Map<String, Any>): Observable<Boolean> =
        mClientFactory.createLabClient().outTimeWarn(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getLocks(subId: String,lockNum:String): Observable<Boolean> =
        mClientFactory.createLabClient().getLocks(subId,lockNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun basicConfig(subId: String): Observable<ConfigBean> =
        mClientFactory.createLabClient().basicConfig(subId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun useRecords(map: Map<String, Any>): Observable<UseLedBean> =
        mClientFactory.createLabClient().useRecords(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun stockLedger(map: Map<String, Any>): Observable<InventoryListBean> =
        mClientFactory.createLabClient().stockLedger(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * page and pageSize are forwarded without bounds checks, so zero or negative values reach the
     * lab client unchanged.
     */
    fun useReturnList(subId: String, page: Int, pageSize: Int): Observable<UseLedBean> =
        mClientFactory.createLabClient().useReturnList(subId, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun tagDetailsList(map: Map<String, Any>): Observable<QueryTwoBean> =
        mClientFactory.createLabClient().tagDetailsList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getDetailsById(id: String): Observable<ReturnDetailsBean> =
        mClientFactory.createLabClient().getDetailsById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * searchValue may be null and is passed through as is, like chemicalLevel in searchChemica.
     */
    fun getMsdsDetails(searchValue: String?): Observable<MsdsBean> =
        mClientFactory.createLabClient().getMsdsDetails(searchValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Here chemicalLevel is an Int, while searchChemica takes it as a nullable String, so callers
     * convert between the two forms themselves.
     */
    fun controlConfigs(chemicalLevel: Int): Observable<ChemicalConfsBean> =
        mClientFactory.createLabClient().controlConfigs(chemicalLevel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun checkRfids(rfid: String): Observable<Boolean> =
        mClientFactory.createLabClient().checkRfids(rfid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * state is a free String, and nothing here limits it to a fixed set of values.
     */
    fun onepcApkUpdate(id: String, state: String): Observable<Boolean> =
        mClientFactory.createLabClient().onepcApkUpdate(id, state)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * No session or user argument is passed, and the repository keeps no user state of its own to
     * clear.
     */
    fun loginOut(): Observable<Boolean> =
        mClientFactory.createLabClient().loginOut()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun monitor(deviceNo: String): Observable<Boolean> =
        mClientFactory.createLabClient().monitor(deviceNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Nothing here checks that the file exists or is readable, and the repository never deletes
     * it, so the caller owns the file's lifetime.
     */
    fun faceCompare(file: File,param: FaceCompareReq): Observable<UserData> =
        mClientFactory.createLabClient().faceCompare(file,param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Takes the same arguments as faceCompare but emits UserValidationBean instead of UserData.
     */
    fun checkUserFaceByPic(file: File,param: FaceCompareReq): Observable<UserValidationBean> =
        mClientFactory.createLabClient().checkUserFaceByPic(file,param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The map is passed as given and not modified by this method, and the result arrives on the
     * main thread like every other call here.
     */
    fun useCardVerify(map: MutableMap<String, String>): Observable<UserValidationBean> =
        mClientFactory.createLabClient().useCardVerify(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
