/*
 * Declares the REST endpoints of a chemical-management backend for Retrofit: user authentication
 * by card, face photo, scan code or learning login; chemical, producer, spec and MSDS lookups;
 * stock intake, use, return, discard and stock checks; RFID binding and checks; warning notices,
 * cabinet locks, configuration, logo and app version reporting. Each method returns an RxJava
 * Observable, so a request is sent only when something subscribes. Paths have no leading slash and
 * resolve against the base URL of the Retrofit instance that creates the service. Results arrive
 * wrapped in CommonResponse, CommonDataResponse for one payload or CommonListResponse for a list.
 */
package com.rc.httpcore.client.retrofit;

import com.rc.httpcore.apk.AppInfo;
import com.rc.httpcore.apk.ProcessedBean;
import com.rc.httpcore.bean.BelongingPersonBean;
import com.rc.httpcore.bean.ChemicalABean;
import com.rc.httpcore.bean.ChemicalConfsBean;
import com.rc.httpcore.bean.ChemicalInfoBean;
import com.rc.httpcore.bean.ChemicalSearchBean;
import com.rc.httpcore.bean.ChemicalTypeBean;
import com.rc.httpcore.bean.ConfigBean;
import com.rc.httpcore.bean.EarlyWarningBean;
import com.rc.httpcore.bean.HxpStockWaitModeBean;
import com.rc.httpcore.bean.InventoryListBean;
import com.rc.httpcore.bean.LockVoListBean;
import com.rc.httpcore.bean.MsdsBean;
import com.rc.httpcore.bean.MsdsListBean;
import com.rc.httpcore.bean.PageHxpStockBean;
import com.rc.httpcore.bean.QueryTwoBean;
import com.rc.httpcore.bean.ReturnDetailsBean;
import com.rc.httpcore.bean.ReturnGiveBackBean;
import com.rc.httpcore.bean.ReturningChemicalsBean;
import com.rc.httpcore.bean.RuleBean;
import com.rc.httpcore.bean.SearchBean;
import com.rc.httpcore.bean.SearchSpecBean;
import com.rc.httpcore.bean.TopicDataBean;
import com.rc.httpcore.bean.UnifiedVerBean;
import com.rc.httpcore.bean.UseBean;
import com.rc.httpcore.bean.UseLedBean;
import com.rc.httpcore.bean.UseNoBean;
import com.rc.httpcore.bean.UseNoTwoBean;
import com.rc.httpcore.bean.UserData;
import com.rc.httpcore.bean.UserValidationBean;
import com.rc.httpcore.bean.WasteChemicalsBean;
import com.rc.httpcore.vo.CommonDataResponse;
import com.rc.httpcore.vo.CommonListResponse;
import com.rc.httpcore.vo.CommonResponse;
import com.rc.httpcore.vo.request.FaceCompareReq;
import com.rc.httpcore.vo.request.LearnLoginReq;
import com.rc.httpcore.vo.response.ConfLogo;
import com.rc.httpcore.vo.response.LearnLoginVo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create builds the implementation at runtime from these annotations, so the Retrofit
 * instance needs an RxJava call adapter for the Observable return types and converters for the
 * request and response classes.
 */
public interface ApiService {

    /**
     * Sends the card number as the cardNum query parameter, URL-encoded by Retrofit, and expects
     * the matching user in the data payload; a null card number drops the parameter from the URL
     * instead of sending an empty one.
     */
    @GET("auth/cardNum")
    Observable<CommonDataResponse<UserData>> cardNum(@Query("cardNum") String cardNum);

    /**
     * Multipart upload: the file part is sent as built by the caller, with its own part name and
     * filename, and each map entry becomes an extra part named by its key. The Multipart
     * annotation is what makes the Part and PartMap parameters legal; Retrofit rejects them on a
     * plain POST.
     */
    @Multipart
    @POST("auth/faceByPic")
    Observable<CommonDataResponse<UserData>> faceNewCompare(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    /**
     * The Java parameter subId is sent under the query name subjectId, while macId and code keep
     * their own names; any null argument is left out of the query string.
     */
    @GET("auth/scanCode")
    Observable<CommonDataResponse<UserData>> getScanCode(@Query("macId") String macId, @Query("code") String code,
                                                         @Query("subjectId") String subId);

    /**
     * The basePath argument is URL-encoded and substituted for the first path segment, so one
     * method can reach the compare route under different prefixes; a null basePath makes Retrofit
     * fail the call, and the request object is serialized by the configured converter.
     */
    @POST("{basePath}/faceApi/compare")
    Observable<CommonDataResponse<String>> faceCompare(@Path("basePath") String basePath, @Body FaceCompareReq faceCompareReq);

    /**
     * The caller-built RequestBody is sent unchanged, so its media type and encoding are whatever
     * the caller chose; the result is a list of ChemicalInfoBean items.
     */
    @POST("laboratory/subRelInfo/getRelList")
    Observable<CommonListResponse<ChemicalInfoBean>> getRelList(@Body RequestBody requestBody);

    /**
     * No parameters and no typed payload; callers only get the common response fields back.
     */
    @GET("auth/logout")
    Observable<CommonResponse> loginOut();

    /**
     * One dictionary code per call; the options come back as a list of ChemicalTypeBean items.
     */
    @GET("system/dict/item/option")
    Observable<CommonListResponse<ChemicalTypeBean>> getOptions(@Query("dictCode") String dictCode);

    /**
     * Takes the user ID as a query parameter and returns that user's topics as a list.
     */
    @GET("system/topic/getTopicByUserId")
    Observable<CommonListResponse<TopicDataBean>> getTopicList(@Query("userId") String userId);

    // 查询所属人员
    @POST("system/user/select")
    Observable<CommonListResponse<BelongingPersonBean>> getSelects(@Body RequestBody requestBody);
    /**
     * 通过化学品名称搜索危化品信息
     *
     * @param searchValue 化学品名称
     * @param chemicalLevel 化学品是否管控
     * @return 危化品信息集合
     */
    @GET("chemical/aio/searchChemica")
    Observable<CommonListResponse<ChemicalSearchBean>> searchChemica(@Query("searchValue") String searchValue,
                                                                     @Query("chemicalLevel") String chemicalLevel);

    /**
     * No parameters; the whole result is one list of SearchBean items.
     */
    @GET("chemical/aio/searchProducer")
    Observable<CommonListResponse<SearchBean>> searchProducer();

    /**
     * 以规格型号查询危化品信息
     *
     * @param specNum 规格型号
     * @return 规格信息
     */
    @GET("chemical/aio/searchSpec")
    Observable<CommonDataResponse<SearchSpecBean>> searchSpec(@Query("specNum") String specNum);

    /**
     * 查询MSDS信息
     *
     * @param searchValue 搜索值
     * @return MSDS信息
     */
    @GET("chemical/aio/msds")
    Observable<CommonDataResponse<MsdsBean>> getMsdsDetails(@Query("searchValue") String searchValue);
    
    /**
     * Posts the caller's body unchanged; the data payload is typed as a plain String.
     */
    @POST("chemical/aio/updateRfid")
    Observable<CommonDataResponse<String>> updateRfid(@Body RequestBody requestBody);

    /**
     * Returns one PageHxpStockBean built from the criteria the caller puts in the body.
     */
    @POST("chemical/aio/waitList")
    Observable<CommonDataResponse<PageHxpStockBean>> waitList(@Body RequestBody requestBody);
    /**
     * 入库新增
     */
    @POST("chemical/aio/addStock")
    Observable<CommonDataResponse<Boolean>> stockWaitAdd(@Body RequestBody requestBody);

    /**
     * 校验RFID
     *
     * @return 校验结果
     */
    @GET("chemical/aio/checkRfid")
    Observable<CommonDataResponse<Boolean>> checkRfids(@Query("rfid") String rfid);

    /**
     * 获取入库待办详情
     *
     * @param waitId 唯一标识
     * @return 详情实体
     */
    @GET("chemical/aio/getStockWaitDetails")
    Observable<CommonDataResponse<UnifiedVerBean>> getStockWaitDetails(@Query("waitId") String waitId);

    /**
     * 新增使用记录
     *
     * @param requestBody 使用记录参数
     */
    @POST("chemical/aio/addUserecord")
    Observable<CommonDataResponse<String>> addUseRecord(@Body RequestBody requestBody);

    /**
     * 预警通知数量
     */
    @GET("system/aioUnify/warningNoticeCount")
    Observable<CommonDataResponse<String>> warningNoticeCount(@Query("subId") String subId);

    /**
     * 获取预警通知详情
     *
     * @param id 唯一标识
     * @return 详情实体
     */
    @GET("system/aioUnify/warningNoticeDetail")
    Observable<CommonDataResponse<ProcessedBean>> warningNoticeDetail(@Query("id") String id);

    /**
     * 获取预警通知列表
     */
    @POST("system/aioUnify/warningNoticeList")
    Observable<CommonDataResponse<EarlyWarningBean>> warningNoticeList(@Body RequestBody requestBody);

    /**
     * 处理消息
     */
    @POST("system/warningNotice/handleMessage")
    Observable<CommonDataResponse<ProcessedBean>> handleMessage(@Body RequestBody requestBody);
    /**
     * 归还
     */
    @POST("chemical/aio/giveBack")
    Observable<CommonDataResponse<ReturnGiveBackBean>> returnGiveBack(@Body RequestBody requestBody);

    /**
     * 绑定RFID操作
     */
    @POST("chemical/aio/certitude")
    Observable<CommonDataResponse<ChemicalABean>> certitude(@Body ChemicalABean chemicalABean);

    /**
     * Same multipart shape as faceNewCompare, a file part plus one text part per map entry, but
     * posted to the verify route and returning UserValidationBean.
     */
    @Multipart
    @POST("chemical/aio/verify/checkUserFaceByPic")
    Observable<CommonDataResponse<UserValidationBean>> checkUserFaceByPic(@Part MultipartBody.Part file, @PartMap Map<String,
             RequestBody> map);

    /**
     * 批量归还扫码验证
     */
    @POST("chemical/aio/identity/useValidation")
    Observable<CommonDataResponse<UserValidationBean>> useValidation(@Body RequestBody requestBody);

    /**
     * 使用超时预警
     *
     * @return obj
     */
    @POST("chemical/aio/outTimeWarn")
    Observable<CommonDataResponse> outTimeWarn(@Body RequestBody requestBody);

    /**
     * 返回给定人员对应主体ID集合
     *
     * @param subId 试验主题ID
     * @return Integer 集合
     */
    @GET("chemical/aio/verify/getUserIds")
    Observable<CommonListResponse<String>> getUserIds(@Query("subId") String subId);

    /**
     * 一体机扫码登录
     *
     * @param requestBody 登录参数
     */
    @POST("chemical/aio/verify/aioScanLogin")
    Observable<CommonDataResponse<UserValidationBean>> aioScanLogin(@Body RequestBody requestBody);

    /**
     * 查询所有仓柜管理员
     *
     * @param searchValue 试验主题ID
     * @return RuleBean
     */
    @GET("chemical/aio/getCabinetList")
    Observable<CommonListResponse<RuleBean>> getCabinetList(@Query("subId") String searchValue);

    /**
     * 查询所有仓柜管理员
     *
     * @param subId 试验主题ID
     * @return RuleBean
     */
    @GET("chemical/aio/getCabinetBySubId")
    Observable<CommonListResponse<RuleBean>> getCabinetBySubId(@Query("subId") String subId);
    
    /**
     * 查询危化品柜锁状态
     *
     * @param subId 试验主题ID
     * @param lockNum 锁编号
     * @return 锁状态
     */
    @GET("chemical/aio/getLockStatus")
    Observable<CommonDataResponse<Boolean>> getLocks(@Query("subId") String subId, @Query("lockNum") String lockNum);
    
    /**
     * 根据ID查询详情
     *
     * @param id 唯一标识
     * @return 详情实体
     */
    @GET("chemical/aio/getDetailsById")
    Observable<CommonDataResponse<ReturnDetailsBean>> getDetailsById(@Query("id") String id);

    /**
     * 审核入柜/出柜接口
     */
    @POST("chemical/aio/lockOperate")
    Observable<CommonDataResponse> lockOperate(@Body RequestBody requestBody);

    /**
     * 获取当前版本信息
     *
     * @return AppInfo
     */
    @GET("iot/aio/report")
    Observable<CommonDataResponse<AppInfo>> getCheck(@Query("deviceNo") String deviceNo, @Query("code") String code,
                                                             @Query("version") double version);

    /**
     * PUT with both values in the path and no body, so id 42 and state 1 give
     * laboratory/apkfile/onepcApkUpdate/42/1; a null for either value makes Retrofit fail the call
     * before sending.
     */
    @PUT("laboratory/apkfile/onepcApkUpdate/{id}/{state}")
    Observable<CommonResponse> onepcApkUpdate(@Path("id") String id, @Path("state") String state);

    /**
     * 使用情况
     *
     * @return UseBean
     */
    @GET("chemical/aio/byRfid")
    Observable<CommonDataResponse<UseBean>> getByRfid(@Query("rfidCode") String rfidCode);

    /**
     * 使用情况 使用
     */
    @POST("chemical/aio/useRecords")
    Observable<CommonDataResponse<UseLedBean>> useRecords(@Body RequestBody requestBody);

    /**
     * 使用列表和归还列表
     *
     * @return UseLedBean
     */
    @POST("chemical/aio/useReturnList")
    Observable<CommonDataResponse<UseLedBean>> useReturnList(@Body RequestBody requestBody);

    /**
     * 退账列表
     *
     * @return ReturningChemicalsBean
     */
    @POST("chemical/aio/useList")
    Observable<CommonDataResponse<ReturningChemicalsBean>> useList(@Body RequestBody requestBody);

    /**
     * 使用情况
     */
    @GET("chemical/aio/getStockDetailsByCode")
    Observable<CommonDataResponse<UseNoTwoBean>> getStockDetailsByCode(@Query("rfidCode") String rfidCode);

    /**
     * 根据RFID查询详情
     *
     * @return UseNoBean
     */
    @GET("chemical/aio/indexDetailbyRfid")
    Observable<CommonDataResponse<UseNoBean>> indexDetailbyRfid(@Query("rfidCode") String rfidCode);

    /**
     * 添加盘点
     */
    @POST("chemical/aio/addStockCheck")
    Observable<CommonDataResponse<Boolean>> addStockCheck(@Body RequestBody requestBody);

    /**
     * 查询单据详情
     */
    @POST("chemical/aio/indexDetailsList")
    Observable<CommonDataResponse<QueryTwoBean>> indexDetailsList(@Body RequestBody requestBody);

    /**
     * 按标签查询单据详情
     */
    @POST("chemical/aio/tagDetailsList")
    Observable<CommonDataResponse<QueryTwoBean>> tagDetailsList(@Body RequestBody requestBody);

    /**
     * 查询入库整柜位置
     */
    @POST("chemical/aio/indexStockList")
    Observable<CommonDataResponse<HxpStockWaitModeBean>> indexStockList(@Body RequestBody requestBody);

    /**
     * 配置
     *
     * @return ConfigBean
     */
    @GET("chemical/aio/basicConfig")
    Observable<CommonDataResponse<ConfigBean>> basicConfig(@Query("subId") String subUuId);

    /**
     * 配置
     *
     * @return ChemicalConfsBean
     */
    @GET("chemical/aio/controlConfig")
    Observable<CommonDataResponse<ChemicalConfsBean>> controlConfigs(@Query("chemicalLevel") int chemicalLevel);

    /**
     * 扫码查询化学品
     *
     * @return ChemicalSearchBean
     */
    @GET("chemical/stockWait/scanCodeChemical")
    Observable<CommonDataResponse<ChemicalSearchBean>> scanCodeChemical(@Query("label") String label,
                                                                        @Query("subId") String subId);

    /**
     * 库存台账
     */
    @POST("chemical/aio/stockLedger")
    Observable<CommonDataResponse<InventoryListBean>> stockLedger(@Body RequestBody requestBody);

    /**
     * 归还详情
     *
     * @param rfidCode 所扫标签
     * @return 详情实体
     */
    @GET("chemical/aio/backDetail")
    Observable<CommonDataResponse<ReturnDetailsBean>> backDetail(@Query("rfidCode") String rfidCode);

    /**
     * 废弃详情
     *
     * @param rfidCode 所扫标签
     * @return 详情实体
     */
    @GET("chemical/aio/discardDetail")
    Observable<CommonDataResponse<ReturnDetailsBean>> discardDetail(@Query("rfidCode") String rfidCode);

    /**
     * 提交使用/根据条件查询废液桶列表
     */
    @POST("chemical/aio/stockDetailsList")
    Observable<CommonDataResponse<WasteChemicalsBean>> stockDetailsList(@Body RequestBody requestBody);

    /**
     * Same route and verb as returnGiveBack; this variant declares a raw CommonDataResponse, so
     * the payload is not converted to a specific type.
     */
    @POST("chemical/aio/giveBack")
    Observable<CommonDataResponse> giveBack(@Body RequestBody requestBody);

    /**
     * Both IDs travel as query parameters on a GET, userId and subId, and the result is typed as
     * UserValidationBean.
     */
    @GET("chemical/aio/verify/userCardValidation")
    Observable<CommonDataResponse<UserValidationBean>> userCardValidation(@Query("userId") String userId,
                                                                          @Query("subId") String subId);

    /**
     * Sends only the device number as a query parameter and expects no typed payload.
     */
    @GET("iot/aio/monitor")
    Observable<CommonResponse> monitor(@Query("deviceNo") String deviceNo);

    /**
     * 学币登录
     */
    @POST("auth/learn/login")
    Observable<CommonDataResponse<LearnLoginVo>> learnLogin(@Body LearnLoginReq learnLoginReq);

    /**
     * Takes no parameters and returns one ConfLogo.
     */
    @GET("system/logo/config/getConfInfo")
    Observable<CommonDataResponse<ConfLogo>> queryLogoConfInfo();

    /**
     * Looks up by door ID and returns a list of LockVoListBean items.
     */
    @GET("chemical/aio/getCabinetLock")
    Observable<CommonListResponse<LockVoListBean>> getCabinetLock(@Query("doorId") String doorId);

    /**
     * MSDS详情
     */
    @GET("chemical/aio/msdsDetails")
    Observable<CommonDataResponse<MsdsListBean>> msdsDetails(@Query("id") String id);

    /**
     * 信息查询
     */
    @POST("chemical/aio/stockList")
    Observable<CommonDataResponse<HxpStockWaitModeBean>> getStockList(@Body RequestBody requestBody);

    /**
     * 危化品使用/归还效验接口
     *
     * @return obj
     */
    @POST("chemical/aio/verify/useCardVerify")
    Observable<CommonDataResponse<UserValidationBean>> useCardVerify(@Body RequestBody requestBody);
}
