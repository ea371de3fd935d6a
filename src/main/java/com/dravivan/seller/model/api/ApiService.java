package com.dravivan.seller.model.api;

import com.dravivan.seller.jpush.model.entity.AddQRBean;
import com.dravivan.seller.jpush.model.entity.AddSellerBean;
import com.dravivan.seller.jpush.model.entity.AuthBean;
import com.dravivan.seller.jpush.model.entity.BillBean;
import com.dravivan.seller.jpush.model.entity.ChangeLoginBean;
import com.dravivan.seller.jpush.model.entity.DetailBean;
import com.dravivan.seller.jpush.model.entity.ElcContract;
import com.dravivan.seller.jpush.model.entity.FqBean;
import com.dravivan.seller.jpush.model.entity.FqDetailBean;
import com.dravivan.seller.jpush.model.entity.KvPairs;
import com.dravivan.seller.jpush.model.entity.LimitBean;
import com.dravivan.seller.jpush.model.entity.LoginBean;
import com.dravivan.seller.jpush.model.entity.MerchantStaticsBean;
import com.dravivan.seller.jpush.model.entity.MoneyAndCountBean;
import com.dravivan.seller.jpush.model.entity.PayBean;
import com.dravivan.seller.jpush.model.entity.PayQueryBean;
import com.dravivan.seller.jpush.model.entity.QRBean;
import com.dravivan.seller.jpush.model.entity.RefundBean;
import com.dravivan.seller.jpush.model.entity.ResetPwdBean;
import com.dravivan.seller.jpush.model.entity.SellerBean;
import com.dravivan.seller.jpush.model.entity.SettleAccountBean;
import com.dravivan.seller.jpush.model.entity.SoundBindBean;
import com.dravivan.seller.jpush.model.entity.SoundInfoBean;
import com.dravivan.seller.jpush.model.entity.SplashEntity;
import com.dravivan.seller.jpush.model.entity.StatisicsBean;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;
import com.dravivan.seller.jpush.model.entity.UnBindBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * @param UserCode      必填 用户名
     * @param Timespan      必填 当前毫秒数
     * @param LoginName     必填 登录名
     * @param PassWord      必填 密码
     * @param sign          必填 签名
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=Login")
    Observable<LoginBean> login(@Field("UserCode") String userCode,
                                @Field("Timespan") String Timespan,
                                @Field("LoginName") String LoginName,
                                @Field("PassWord") String PassWord,
                                @Field("sign") String sign);

    /**
     * 获取认证与绑定信息
     * @param UserCode
     * @param Timespan
     * @param LoginUserID
     * @param Password
     * @param sign
     * @return
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=GetBodyStatus")
    Observable<AuthBean> getBodyStatus(@Field("UserCode") String UserCode,
                                       @Field("Timespan") String Timespan,
                                       @Field("LoginUserID") String LoginUserID,
                                       @Field("Password") String Password,
                                       @Field("sign") String sign);

    /**
     * 获取结算账号
     * @param UserCode  必填 用户名
     * @param Timespan  必填 当前毫秒数
     * @param BodyID    必填 商户号
     * @param BodyType  必填 机构类型 1商户 2门店
     * @param sign      必填 sign
     * @return          成功，失败
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=GetBankAccount")
    Observable<SettleAccountBean> getBankAccount(@Field("UserCode") String UserCode,
                                                 @Field("Timespan") String Timespan,
                                                 @Field("BodyID") String BodyID,
                                                 @Field("BodyType") String BodyType,
                                                 @Field("sign") String sign);
    /**
     * @param UserCode      必填 用户名
     * @param Timespan      必填 当前毫秒数
     * @param BodyID        必填
     * @param UserID        必填
     * @param BodyType      必填 机构类型 1商户 2门店
     * @param sign          必填 签名
     * @return              成功，失败
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=GetMoneyAndCount")
    Observable<MoneyAndCountBean> getMoneyAndCount(@Field("UserCode") String UserCode,
                                                   @Field("Timespan") String Timespan,
                                                   @Field("BodyID") String BodyID,
                                                   @Field("UserID") String UserID,
                                                   @Field("BodyType") String BodyType,
                                                   @Field("sign") String sign);


    /**
     * @param UserCode      必填 用户名
     * @param Timespan      必填 当前毫秒数
     * @param BodyID        必填
     * @param UserID        必填
     * @param BodyType      必填 机构类型 1商户 2门店
     * @param sign          必填 签名
     * @return              成功，失败
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=GetQrCode")
    Observable<QRBean> getQrCode(@Field("UserCode") String UserCode,
                                 @Field("Timespan") String Timespan,
                                 @Field("BodyID") String BodyID,
                                 @Field("UserID") String UserID,
                                 @Field("BodyType") String BodyType,
                                 @Field("sign") String sign);

    /**
     * @param UserCode  必填 用户名
     * @param Timespan  必填 当前毫秒数
     * @param BodyID    必填
     * @param BodyType  必填 机构类型 1商户 2门店
     * @param sign      必填 签名
     * @return          成功，失败
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=GetCloudSound")
    Observable<KvPairs> getCloudSound(@Field("UserCode") String UserCode,
                                      @Field("Timespan") String Timespan,
                                      @Field("BodyID") String BodyID,
                                      @Field("BodyType") String BodyType,
                                      @Field("sign") String sign);


    /**
     * @param UserCode      必填 用户名
     * @param Timespan      必填 当前毫秒数
     * @param LoginUserID   必填 登录名
     * @param BodyType      必填 商户1 门店2
     * @param OldPwd        必填 旧密码
     * @param NewPwd        必填 新密码1
     * @param SecondNewPwd  必填 新密码2
     * @param sign          必填 签名
     * @return              成功(核验码)，失败
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=ChangeLoginPwd")
    Observable<ChangeLoginBean> changeLoginPwd(@Field("UserCode") String UserCode,
                                               @Field("Timespan") String Timespan,
                                               @Field("LoginUserID") String LoginUserID,
                                               @Field("BodyType") String BodyType,
                                               @Field("OldPwd") String OldPwd,
                                               @Field("NewPwd") String NewPwd,
                                               @Field("SecondNewPwd") String SecondNewPwd,
                                               @Field("sign") String sign);


    /**
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填
     * @param OldPwd            必填 旧密码
     * @param NewPwd            必填 新密码1
     * @param SecondNewPwd      必填 新密码2
     * @param sign              必填 签名
     * @return                  成功(核验码)，失败
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=ChangeReturnPwd")
    Observable<ChangeLoginBean> changeReturnPwd(@Field("UserCode") String UserCode,
                                                @Field("Timespan") String Timespan,
                                                @Field("MerchantID") String MerchantID,
                                                @Field("OldPwd") String OldPwd,
                                                @Field("NewPwd") String NewPwd,
                                                @Field("SecondNewPwd") String SecondNewPwd,
                                                @Field("sign") String sign);



    /**
     * @param UserCode  必填 用户名
     * @param Timespan  必填 当前毫秒数
     * @param BodyID    必填
     * @param BodyType  必填 机构类型 1商户 2门店
     * @param sign      必填 签名
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=GetCardType")
    Observable<KvPairs> getCardType(@Field("UserCode") String UserCode,
                                    @Field("Timespan") String Timespan,
                                    @Field("BodyID") String BodyID,
                                    @Field("BodyType") String BodyType,
                                    @Field("sign") String sign);

    /**
     * @param UserCode  必填 用户名
     * @param Timespan  必填 当前毫秒数
     * @param BodyID    必填
     * @param BodyType  必填 机构类型 1商户 2门店
     * @param sign      必填 签名
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=GetTradeType")
    Observable<KvPairs> getTradeType(@Field("UserCode") String UserCode,
                                     @Field("Timespan") String Timespan,
                                     @Field("BodyID") String BodyID,
                                     @Field("BodyType") String BodyType,
                                     @Field("sign") String sign);


    /**
     * @param UserCode  必填 用户名
     * @param Timespan  必填 当前毫秒数
     * @param BodyID    必填
     * @param BodyType  必填 机构类型 1商户 2门店
     * @param sign      必填 签名
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=GetTradeStatus")
    Observable<KvPairs> getTradeStatus(@Field("UserCode") String UserCode,
                                       @Field("Timespan") String Timespan,
                                       @Field("BodyID") String BodyID,
                                       @Field("BodyType") String BodyType,
                                       @Field("sign") String sign);

    /**
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填
     * @param StoreID           选填
     * @param BodyType          必填
     * @param IsHistory         必填
     * @param BeginDate         选填
     * @param EndDate           选填
     * @param TradeType         选填
     * @param CardType          选填
     * @param TradeStatus       选填
     * @param StartPage         必填
     * @param PageSize          必填
     * @param sign              必填
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=TodayBill")
    Observable<BillBean> getTodayBill(@Field("UserCode") String UserCode,
                                         @Field("Timespan") String Timespan,
                                         @Field("MerchantID") String MerchantID,
                                         @Field("StoreID") String StoreID,
                                         @Field("BodyType") String BodyType,
                                         @Field("IsHistory") String IsHistory,
                                         @Field("BeginDate") String BeginDate,
                                         @Field("EndDate") String EndDate,
                                         @Field("TradeType") String TradeType,
                                         @Field("CardType") String CardType,
                                         @Field("TradeStatus") String TradeStatus,
                                         @Field("StartPage") String StartPage,
                                         @Field("PageSize") String PageSize,
                                         @Field("sign") String sign);


    /**
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填
     * @param StoreID           选填
     * @param BodyType          必填
     * @param IsHistory         必填
     * @param BeginDate         选填
     * @param EndDate           选填
     * @param TradeType         选填
     * @param CardType          选填
     * @param TradeStatus       选填
     * @param StartPage         必填
     * @param PageSize          必填
     * @param sign              必填
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=HistoryBill")
    Observable<BillBean> getHistoryBill(@Field("UserCode") String UserCode,
                                         @Field("Timespan") String Timespan,
                                         @Field("MerchantID") String MerchantID,
                                         @Field("StoreID") String StoreID,
                                         @Field("BodyType") String BodyType,
                                         @Field("IsHistory") String IsHistory,
                                         @Field("BeginDate") String BeginDate,
                                         @Field("EndDate") String EndDate,
                                         @Field("TradeType") String TradeType,
                                         @Field("CardType") String CardType,
                                         @Field("TradeStatus") String TradeStatus,
                                         @Field("StartPage") String StartPage,
                                         @Field("PageSize") String PageSize,
                                         @Field("sign") String sign);

    /**
     * @param UserCode	必填 活动用户名信息
     * @param Timespan	必填 活动时间戳
     * @param MerchantID 	必填 商户号
     * @param StoreID 	必填 门店号
     * @param BodyType 	必填 类型
     * @param IsHistory 	必填 1=历史 0=今日
     * @param sign 	必填 签名
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=TodayStatisticsByTerminal")
    Observable<StatisicsBean> getTodayStatisticsByTerminal(@Field("UserCode") String UserCode,
                                                     @Field("Timespan") String Timespan,
                                                     @Field("MerchantID") String MerchantID,
                                                     @Field("StoreID") String StoreID,
                                                     @Field("BodyType") String BodyType,
                                                     @Field("IsHistory") String IsHistory,
                                                     @Field("sign") String sign);

    /**
     * 同上，另带用户ID（UserID）
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填 商户号
     * @param StoreID           必填 门店号
     * @param BodyType          必填 类型
     * @param UserID            用户ID
     * @param IsHistory         必填 1=历史 0=今日
     * @param sign              必填 sign
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=TodayStatisticsByTerminal")
    Observable<StatisicsBean> getTodayStatisticsByTerminal(@Field("UserCode") String UserCode,
                                                     @Field("Timespan") String Timespan,
                                                     @Field("MerchantID") String MerchantID,
                                                     @Field("StoreID") String StoreID,
                                                     @Field("BodyType") String BodyType,
                                                     @Field("UserID") String UserID,
                                                     @Field("IsHistory") String IsHistory,
                                                     @Field("sign") String sign);




    /**
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填 商户号
     * @param StoreID           必填 门店号
     * @param BodyType          必填 类型
     * @param IsHistory         必填 1=历史 0=今日
     * @param sign              必填 sign
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=TodayStatisticsByStore")
    Observable<StatisicsBean> getTodayStatisticsByStore(@Field("UserCode") String UserCode,
                                                         @Field("Timespan") String Timespan,
                                                         @Field("MerchantID") String MerchantID,
                                                         @Field("StoreID") String StoreID,
                                                         @Field("BodyType") String BodyType,
                                                         @Field("IsHistory") String IsHistory,
                                                         @Field("sign") String sign);

    /**
     * 同上，另带用户ID（UserID）
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填 商户号
     * @param StoreID           必填 门店号
     * @param BodyType          必填 类型
     * @param UserID            用户ID
     * @param IsHistory         必填 1=历史 0=今日
     * @param sign              必填 sign
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=TodayStatisticsByStore")
    Observable<StatisicsBean> getTodayStatisticsByStore(@Field("UserCode") String UserCode,
                                                     @Field("Timespan") String Timespan,
                                                     @Field("MerchantID") String MerchantID,
                                                     @Field("StoreID") String StoreID,
                                                     @Field("BodyType") String BodyType,
                                                     @Field("UserID") String UserID,
                                                     @Field("IsHistory") String IsHistory,
                                                     @Field("sign") String sign);




    /**
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填 商户号
     * @param BodyType          必填 类型
     * @param IsHistory         必填 1=历史 0=今日
     * @param sign              必填 sign
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=TodayStatisticsByMerchant")
    Observable<MerchantStaticsBean> getTodayStatisticsByMerchant(@Field("UserCode") String UserCode,
                                                         @Field("Timespan") String Timespan,
                                                         @Field("MerchantID") String MerchantID,
                                                         @Field("BodyType") String BodyType,
                                                         @Field("IsHistory") String IsHistory,
                                                         @Field("sign") String sign);

    /**
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填 商户号
     * @param StoreID           必填 门店号
     * @param BodyType          必填 类型
     * @param IsHistory         必填 1=历史 0=今日
     * @param BeginDate         开始日期
     * @param EndDate           结束日期
     * @param sign              必填 sign
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=HistoryStatisticsByTerminal")
    Observable<StatisicsBean> getHistoryStatisticsByTerminal(@Field("UserCode") String UserCode,
                                                           @Field("Timespan") String Timespan,
                                                           @Field("MerchantID") String MerchantID,
                                                           @Field("StoreID") String StoreID,
                                                           @Field("BodyType") String BodyType,
                                                           @Field("IsHistory") String IsHistory,
                                                           @Field("BeginDate") String BeginDate,
                                                           @Field("EndDate") String EndDate,
                                                           @Field("sign") String sign);

    /**
     * 同上，另带用户ID（UserID）
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填 商户号
     * @param StoreID           必填 门店号
     * @param BodyType          必填 类型
     * @param UserID            用户ID
     * @param IsHistory         必填 1=历史 0=今日
     * @param BeginDate         开始日期
     * @param EndDate           结束日期
     * @param sign              必填 sign
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=HistoryStatisticsByTerminal")
    Observable<StatisicsBean> getHistoryStatisticsByTerminal(@Field("UserCode") String UserCode,
                                                           @Field("Timespan") String Timespan,
                                                           @Field("MerchantID") String MerchantID,
                                                           @Field("StoreID") String StoreID,
                                                           @Field("BodyType") String BodyType,
                                                           @Field("UserID") String UserID,
                                                           @Field("IsHistory") String IsHistory,
                                                           @Field("BeginDate") String BeginDate,
                                                           @Field("EndDate") String EndDate,
                                                           @Field("sign") String sign);


    /**
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填 商户号
     * @param StoreID           必填 门店号
     * @param BodyType          必填 类型
     * @param IsHistory         必填 1=历史 0=今日
     * @param BeginDate         开始日期
     * @param EndDate           结束日期
     * @param sign              必填 sign
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=HistoryStatisticsByStore")
    Observable<StatisicsBean> getHistoryStatisticsByStore(@Field("UserCode") String UserCode,
                                                           @Field("Timespan") String Timespan,
                                                           @Field("MerchantID") String MerchantID,
                                                           @Field("StoreID") String StoreID,
                                                           @Field("BodyType") String BodyType,
                                                           @Field("IsHistory") String IsHistory,
                                                           @Field("BeginDate") String BeginDate,
                                                           @Field("EndDate") String EndDate,
                                                           @Field("sign") String sign);

    /**
     * 同上，另带用户ID（UserID）
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填 商户号
     * @param StoreID           必填 门店号
     * @param BodyType          必填 类型
     * @param UserID            用户ID
     * @param IsHistory         必填 1=历史 0=今日
     * @param BeginDate         开始日期
     * @param EndDate           结束日期
     * @param sign              必填 sign
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=HistoryStatisticsByStore")
    Observable<StatisicsBean> getHistoryStatisticsByStore(@Field("UserCode") String UserCode,
                                                           @Field("Timespan") String Timespan,
                                                           @Field("MerchantID") String MerchantID,
                                                           @Field("StoreID") String StoreID,
                                                           @Field("BodyType") String BodyType,
                                                           @Field("UserID") String UserID,
                                                           @Field("IsHistory") String IsHistory,
                                                           @Field("BeginDate") String BeginDate,
                                                           @Field("EndDate") String EndDate,
                                                           @Field("sign") String sign);



    /**
     * @param UserCode          必填 用户名
     * @param Timespan          必填 当前毫秒数
     * @param MerchantID        必填 商户号
     * @param BodyType          必填 类型
     * @param IsHistory         必填 1=历史 0=今日
     * @param BeginDate         开始日期
     * @param EndDate           结束日期
     * @param sign              必填 sign
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=HistoryStatisticsByMerchant")
    Observable<MerchantStaticsBean> getHistoryStatisticsByMerchant(@Field("UserCode") String UserCode,
                                                                    @Field("Timespan") String Timespan,
                                                                    @Field("MerchantID") String MerchantID,
                                                                    @Field("BodyType") String BodyType,
                                                                    @Field("IsHistory") String IsHistory,
                                                                   @Field("BeginDate") String BeginDate,
                                                                   @Field("EndDate") String EndDate,
                                                                    @Field("sign") String sign);

    /**
     * @param UserCode          必填 活动用户名
     * @param Timespan          必填 活动时间戳
     * @param MerchantID        必填 商户号
     * @param StartPage         必填 起始条数
     * @param PageSize          必填 截取条数
     * @param sign              必填 签名
     * @return                  列表明细
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=GetFqOrder")
    Observable<FqBean> getFqOrder(@Field("UserCode") String UserCode,
                                  @Field("Timespan") String Timespan,
                                  @Field("MerchantID") String MerchantID,
                                  @Field("StartPage") String StartPage,
                                  @Field("PageSize") String PageSize,
                                  @Field("sign") String sign);



    /**
     * @param UserCode	必填 活动用户名信息
     * @param Timespan 	必填 活动时间戳
     * @param FqOrderID	必填 分期订单ID
     * @param sign	     必填 签名
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=GetFqOrderDetail")
    Observable<FqDetailBean> getFqOrderDetail(@Field("UserCode") String UserCode,
                                       @Field("Timespan") String Timespan,
                                       @Field("FqOrderID") String FqOrderID,
                                       @Field("sign") String sign);


    /**
     * 获取交易限额
     */
    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=GetTradeLimit")
    Observable<LimitBean> getTradeLimit(@Field("UserCode") String UserCode,
                                        @Field("Timespan") String Timespan,
                                        @Field("BodyID") String BodyID,
                                        @Field("BodyType") String BodyType,
                                        @Field("sign") String sign);

    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=GetStoreInfo")
    Observable<StoreInfoBean> getStoreInfo(@Field("UserCode") String UserCode,
                                        @Field("Timespan") String Timespan,
                                        @Field("MerchantID") String MerchantID,
                                        @Field("sign") String sign);

    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=GetSubMerchantInfo")
    Observable<SubMerchBean> getMerchInfo(@Field("UserCode") String UserCode,
                                          @Field("Timespan") String Timespan,
                                          @Field("BodyID") String BodyID,
                                          @Field("BodyType") String BodyType,
                                          @Field("sign") String sign);


    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=GetRateInfo")
    Observable<KvPairs> getRateInfo(@Field("UserCode") String UserCode,
                                    @Field("Timespan") String Timespan,
                                    @Field("MerchantID") String BodyID,
                                    @Field("BodyType") String BodyType,
                                    @Field("sign") String sign);

    @Headers("url_name:plus")
    @FormUrlEncoded
    @POST("Api/Merchant.ashx?action=AddQrCode")
    Observable<AddQRBean> addQrCode(@Field("UserCode") String UserCode,
                                          @Field("Timespan") String Timespan,
                                          @Field("MerchantID") String BodyID,
                                          @Field("StoreID") String BodyType,
                                          @Field("IsStore") String IsStore,
                                          @Field("sign") String sign);

    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=GetCashiers")
    Observable<SellerBean> getCashiers(@Field("UserCode") String UserCode,
                                        @Field("Timespan") String Timespan,
                                        @Field("MerchantID") String MerchantID,
                                        @Field("sign") String sign);

    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=AddCashier")
    Observable<AddSellerBean> addCashier(@Field("UserCode") String UserCode,
                                       @Field("Timespan") String Timespan,
                                       @Field("StoreID") String StoreID,
                                       @Field("Name") String Name,
                                       @Field("Account") String Account,
                                       @Field("Password") String Password,
                                       @Field("Mobile") String Mobile,
                                       @Field("Address") String Address,
                                       @Field("sign") String sign);

    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=DelCashier")
    Observable<AddSellerBean> delCashier(@Field("UserCode") String UserCode,
                                         @Field("Timespan") String Timespan,
                                         @Field("CashierID") String CashierID,
                                         @Field("sign") String sign);


    /**
     * 重置密钥
     * @param UserCode
     * @param Timespan
     * @param MerchantID
     * @param sign
     * @return
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=ResetReturnPwd")
    Observable<ResetPwdBean> resetReturnPwd(@Field("UserCode") String UserCode,
                                            @Field("Timespan") String Timespan,
                                            @Field("MerchantID") String MerchantID,
                                            @Field("sign") String sign);


    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=BindSound")
    Observable<SoundBindBean> bindSound(@Field("UserCode") String UserCode,
                                        @Field("Timespan") String Timespan,
                                        @Field("QRCodeID") String QRCodeID,
                                        @Field("SoundKey") String SoundKey,
                                        @Field("SoundSN") String SoundSN,
                                        @Field("sign") String sign);


    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=UnbindSound")
    Observable<UnBindBean> unbindSound(@Field("UserCode") String UserCode,
                                       @Field("Timespan") String Timespan,
                                       @Field("QRCodeBindDeviceID") String QRCodeBindDeviceID,
                                       @Field("sign") String sign);


    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=GetSoundInfo")
    Observable<SoundInfoBean> getSoundInfo(@Field("UserCode") String UserCode,
                                           @Field("Timespan") String Timespan,
                                           @Field("BodyID") String BodyID,
                                           @Field("BodyType") String BodyType,
                                           @Field("sign") String sign);

    /**
     * 扫描枪扫码申请退货接口
     * @param UserCode
     * @param MerchantID
     * @param Timespan
     * @param OrderID
     * @param RefundPwd
     * @param sign
     * @return
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=DoQrRefund")
    Observable<RefundBean> payRefund(@Field("UserCode") String UserCode,
                                     @Field("OrderID") String MerchantID,
                                     @Field("MerchantID") String Timespan,
                                     @Field("Timespan") String OrderID,
                                     @Field("RefundPwd") String RefundPwd,
                                     @Field("sign") String sign);

    /**
     * 部分退货
     * @param UserCode
     * @param MerchantID
     * @param Timespan
     * @param OrderID
     * @param RefundPwd
     * @param RefundMoney
     * @param sign
     * @return
     */
    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=DoQrPartRefund")
    Observable<RefundBean> payRefund(@Field("UserCode") String UserCode,
                                     @Field("OrderID") String MerchantID,
                                     @Field("MerchantID") String Timespan,
                                     @Field("Timespan") String OrderID,
                                     @Field("RefundPwd") String RefundPwd,
                                     @Field("RefundMoney")String RefundMoney,
                                     @Field("sign") String sign);

    /**
     * 开始扫码
     * @param storeid
     * @param usercode
     * @param timespan
     * @param money
     * @param orderid
     * @param notifyurl
     * @param authcode
     * @param sign
     * @return
     */
    @Headers("url_name:pay")
    @FormUrlEncoded
    @POST("Api/NormPay.ashx?action=BeScan")
    Observable<PayBean> beScan(@Field("storeid") String storeid,
                               @Field("usercode") String usercode,
                               @Field("orgcode") String orgcode,
                               @Field("merchantcode") String merchantcode,
                               @Field("terminalsn") String terminalsn,
                               @Field("timespan") String timespan,
                               @Field("money") String money,
                               @Field("orderid") String orderid,
                               @Field("authcode") String authcode,
                               @Field("notifyurl") String notifyurl,
                               @Field("sign") String sign);


    /**
     * 查询支付结果
     * @param usercode
     * @param orderid
     * @param timespan
     * @param orgcode
     * @param sign
     * @return
     */
    @Headers("url_name:pay")
    @FormUrlEncoded
    @POST("Api/NormPay.ashx?action=Query")
    Observable<PayQueryBean> payQuery(@Field("usercode") String usercode,
                                      @Field("orgcode") String orgcode,
                                      @Field("orderid") String orderid,
                                      @Field("timespan") String timespan,
                                      @Field("sign") String sign);


    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=BillDetail")
    Observable<DetailBean> getBillDetail(@Field("UserCode") String UserCode,
                                         @Field("Timespan") String Timespan,
                                         @Field("MerchantID") String MerchantID,
                                         @Field("BodyType") String BodyType,
                                         @Field("OrderID") String orderid,
                                         @Field("IsHistory") String IsHistory,
                                         @Field("sign") String sign);

    @GET("static/picture_list.txt")
    Observable<SplashEntity> getSplash(@Query("client") String client,
                                       @Query("version") String version,
                                       @Query("time") Long time ,
                                       @Query("device_id") String device_id);

    @Headers("url_name:user")
    @FormUrlEncoded
    @POST("api/merchant.ashx?action=GetElcContract")
    Observable<ElcContract> getElcContract(@Field("UserCode") String UserCode,
                                                  @Field("MerchantID") String MerchantID,
                                                  @Field("Timespan") String Timespan,
                                                  @Field("sign") String sign);

}
