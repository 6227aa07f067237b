/*
 * Declares, by signature, the backend calls the app makes: identifying users by card, face image,
 * scan code or login, and handling cabinet locks, RFID tags, stock, use, return and discard
 * records, warnings, MSDS lookups and update checks. Every method returns an RxJava Observable, so
 * its result or error reaches the subscriber through that stream rather than as a return value.
 * RetrofitFactory supplies ChemicalRetrofit as the implementation.
 */
package com.rc.httpcore.client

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
import com.rc.httpcore.vo.request.FaceCompareReq
import com.rc.httpcore.vo.request.LearnLoginReq
import com.rc.httpcore.vo.response.ConfLogo
import com.rc.httpcore.vo.response.LearnLoginVo

import io.reactivex.Observable

import java.io.File

/**
 * Callers get an implementation through ClientFactory.createLabClient and depend only on this
 * interface.
 */
interface ChemicalClient {
    //根据实验室编号获取排列的柜子id
    fun getCabinetList(subId: String): Observable<MutableList<RuleBean>>
    fun cardNum(cardNum: String): Observable<UserData>
    /**
     * Sends an image file with a FaceCompareReq and yields UserData; checkUserFaceByPic takes the
     * same inputs but yields a UserValidationBean instead.
     */
    fun faceCompare(file: File, param: FaceCompareReq): Observable<UserData>
    fun checkUserFaceByPic(file: File, param: FaceCompareReq): Observable<UserValidationBean>
    fun handleMessage(noticeId: String, handleNotes: String): Observable<ProcessedBean>
    /**
     * Identifies a user from a scanned code tied to a machine id and a subId, yielding UserData
     * like the card and face calls above.
     */
    fun getScanCode(macId: String, code: String, subId: String): Observable<UserData>
    //获取人员配置项
    fun userCardValidation(userId: String, subId: String): Observable<UserValidationBean>

    //监测是否监控中
    fun monitor(deviceNo: String): Observable<Boolean>
    /**
     * Takes the level as an Int, while searchChemica takes it as a nullable String, so callers
     * must convert between the two forms.
     */
    fun controlConfigs(chemicalLevel: Int): Observable<ChemicalConfsBean>
    //柜子打开关闭
    fun lockOperate(map: Map<String, Any>): Observable<Boolean>

    //登录退出
    fun loginOut(): Observable<Boolean>
    /**
     * Posts a whole UsePostDataBean and yields a plain String rather than a typed bean.
     */
    fun addUseRecord(model: UsePostDataBean): Observable<String>
    /**
     * Map-typed parameters here and below have no key checking in the signature, so the caller
     * must supply whatever keys the server expects.
     */
    fun getStockList(mutableMap: Map<String, Any>): Observable<HxpStockWaitModeBean>

    //search
    fun searchChemica(searchChemica: String, chemicalLevel: String?): Observable<MutableList<ChemicalSearchBean>>
    //电子标签信息存入
    fun updateRfid(ids: String, rfidCode: String): Observable<String>

    fun getByRfid(rfidCode: String): Observable<UseBean>

    /**
     * Looks up by RFID code scoped to a subId, whereas getByRfid takes the code alone and yields a
     * UseBean.
     */
    fun chemicalSearchBean(rfidCode: String, subId:String): Observable<ChemicalSearchBean>

    fun getRelList(model: String): Observable<ChemicalInfoBean>


    /**
     * Takes String values only, unlike lockOperate, outTimeWarn and the other Map<String, Any>
     * calls.
     */
    fun useCardVerify(map : Map<String, String>) : Observable<UserValidationBean>

    fun checkRfids(rfid: String): Observable<Boolean>

    fun basicConfig(subId: String): Observable<ConfigBean>

    fun getCabinetLock(doorId: String): Observable<MutableList<LockVoListBean>>

    fun useList(mutableMap: Map<String, String>): Observable<ReturningChemicalsBean>

    /**
     * This call and addStockCheck report only success or failure as a Boolean.
     */
    fun stockWaitAdd(model: StockModeBean): Observable<Boolean>

    fun addStockCheck(model: StockModel): Observable<Boolean>

    fun getStockWaitDetails(waitId: String): Observable<UnifiedVerBean>

    fun getDetailsById(id: String): Observable<ReturnDetailsBean>

    fun searchSpec(specNum: String): Observable<SearchSpecBean>

    fun getTopicList(userId: String): Observable<MutableList<TopicDataBean>>

    fun indexStockList(map: Map<String, String>): Observable<HxpStockWaitModeBean>

    fun giveBack(model: GiveBackBean): Observable<Boolean>

    fun useValidation(cardNum: String, subId:String, doorId:String): Observable<UserValidationBean>

    fun indexDetailsList(map: Map<String, String>): Observable<QueryTwoBean>

    fun getCabinetBySubId(subId: String): Observable<MutableList<RuleBean>>

    fun searchProducer(): Observable<MutableList<SearchBean>>

    fun getSelects(searchValue: String): Observable<MutableList<BelongingPersonBean>>

    fun outTimeWarn(map: Map<String, Any>): Observable<Boolean>

    fun waitList(mutableMap: Map<String, Any>): Observable<PageHxpStockBean>

    fun getOptions(typs: String): Observable<MutableList<ChemicalTypeBean>>

    fun tagDetailsList(map: Map<String, Any>): Observable<QueryTwoBean>

    fun stockDetailsList(mutableMap: Map<String, String>): Observable<WasteChemicalsBean>

    fun discardDetail(rfidCode: String): Observable<ReturnDetailsBean>

    fun indexDetailbyRfid(rfidCode: String): Observable<UseNoBean>

    fun warningNoticeCount(subId: String): Observable<String>

    fun getStockDetailsByCode(rfidCode: String): Observable<UseNoTwoBean>

    fun warningNoticeList(map: Map<String, String>): Observable<EarlyWarningBean>

    fun warningNoticeDetail(id: String): Observable<ProcessedBean>

    /**
     * Takes the same GiveBackBean as giveBack but yields a ReturnGiveBackBean instead of a
     * Boolean.
     */
    fun returnGiveBack(model: GiveBackBean): Observable<ReturnGiveBackBean>

    /**
     * The only list call taking page and pageSize as separate arguments instead of inside a map.
     */
    fun useReturnList(subId: String, page: Int, pageSize: Int): Observable<UseLedBean>

    fun getLocks(subId: String, lockNum: String): Observable<Boolean>

    fun onepcApkUpdate(id: String,state: String): Observable<Boolean>

    fun stockLedger(map: Map<String, Any>): Observable<InventoryListBean>

    fun useRecords(map: Map<String, Any>): Observable<UseLedBean>

    fun msdsDetails(id: String): Observable<MsdsListBean>

    /**
     * searchValue may be null; msdsDetails above looks up by id instead and yields a MsdsListBean.
     */
    fun getMsdsDetails(searchValue: String?): Observable<MsdsBean>

    fun backDetail(rfidCode: String): Observable<ReturnDetailsBean>

    /**
     * Logs in from a scanned code bound to both a subId and a doorId.
     */
    fun aioScanLogin(subId: String, doorId: String, code: String): Observable<UserValidationBean>

    fun getUserIds(subId: String): Observable<MutableList<String>>

    /**
     * Uses the request and response types from the vo packages rather than a bean.
     */
    fun learnLogin(param: LearnLoginReq): Observable<LearnLoginVo>

    /**
     * Sends and receives the same ChemicalABean type.
     */
    fun certitude(model: ChemicalABean): Observable<ChemicalABean>

    /**
     * The current version is passed as a Double alongside the device number and type.
     */
    fun getCheck(deviceNum: String, type: String, version: Double): Observable<AppInfo>

    fun queryLogoConfInfo(): Observable<ConfLogo>

}
