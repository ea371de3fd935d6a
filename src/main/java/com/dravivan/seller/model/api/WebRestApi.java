/*
 * Declares the merchant back end's HTTP calls for Retrofit: every method sends its RequestBody as
 * a POST to one Merchant.ashx handler, and the action query parameter picks the operation. Callers
 * build the body, take the returned Call and run it with execute or enqueue. The response body is
 * converted into the bean named in the Call type. Several beans are shared across related actions,
 * so a change to one of those beans affects every method that returns it.
 */
package com.dravivan.seller.model.api;

import com.dravivan.seller.model.entity.AccountUserBean;
import com.dravivan.seller.model.entity.ActualBean;
import com.dravivan.seller.model.entity.AddBean;
import com.dravivan.seller.model.entity.AddSellerBean;
import com.dravivan.seller.model.entity.BillBean;
import com.dravivan.seller.model.entity.ChangeLoginBean;
import com.dravivan.seller.model.entity.CollectBean;
import com.dravivan.seller.model.entity.CombinedOrderDetail;
import com.dravivan.seller.model.entity.CombinedOrders;
import com.dravivan.seller.model.entity.DetailBean;
import com.dravivan.seller.model.entity.DivideDetailBean;
import com.dravivan.seller.model.entity.DivideRecordBean;
import com.dravivan.seller.model.entity.GetLimitBean;
import com.dravivan.seller.model.entity.HomeDataBean;
import com.dravivan.seller.model.entity.KvPairs;
import com.dravivan.seller.model.entity.LedgerBean;
import com.dravivan.seller.model.entity.LoginBean;
import com.dravivan.seller.model.entity.ManagerMoreBean;
import com.dravivan.seller.model.entity.MerchantInfoBean;
import com.dravivan.seller.model.entity.MesageBean;
import com.dravivan.seller.model.entity.MultipleOrderBean;
import com.dravivan.seller.model.entity.QRBean;
import com.dravivan.seller.model.entity.QrCodeBean;
import com.dravivan.seller.model.entity.ReceiptBillQR;
import com.dravivan.seller.model.entity.ReceiptDetailBean;
import com.dravivan.seller.model.entity.RefundBean;
import com.dravivan.seller.model.entity.ResetPwdBean;
import com.dravivan.seller.model.entity.SellerBean;
import com.dravivan.seller.model.entity.StoreInfoBean;
import com.dravivan.seller.model.entity.SubMerchBean;
import com.dravivan.seller.model.entity.VideoBean;
import com.dravivan.seller.model.entity.VideoCategoryBean;
import com.dravivan.seller.model.entity.WeeklyData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation of this interface at run time. Each path here is relative, so
 * it is resolved against the base URL set on the Retrofit instance, and a base URL without a
 * trailing slash loses its last path segment during that resolution.
 */
public interface WebRestApi {


    String CHANGE_LOGIN_PWD = "Merchant.ashx?action=ChangeLoginPwd";
    String CHANGE_RETURN_PWD = "Merchant.ashx?action=ChangeReturnPwd";
    String ADD_CASHIER = "Merchant.ashx?action=AddCashier";
    String DEL_CASHIER = "Merchant.ashx?action=DelCashier";
    /**
     * Every path in this block names the same handler and differs only in the action value, so a
     * mistyped action still reaches the server and is not caught at compile time.
     */
    String DO_QR_PART_REFUND = "Merchant.ashx?action=DoQrPartRefund";
    String GET_CARD_TYPE = "Merchant.ashx?action=GetCardType";
    //获取账户信息（分账）
    String GET_ACCOUNT_USER = "Merchant.ashx?action=GetAccountUser";
    //确认订单分账信息
    String CONFIRM_LEDGER = "Merchant.ashx?action=ConfirmLedger";
    /**
     * The Normal and 4Combined ledger actions form parallel sets: get, add, delete, confirm and
     * account-user each exist once per set, and the methods in the two sets return the same bean
     * types.
     */
    String ADD_LEDGER_INFO_4_NORMAL = "Merchant.ashx?action=AddLedgerInfo4Normal";
    String DEL_LEDGER_INFO_4_NORMAL = "Merchant.ashx?action=DelLedgerInfo4Normal";
    // 获取分账信息的 商家信息
    String GET_MERCHANT_INFO = "Merchant.ashx?action=GetMerchantInfo";
    // 获取分账信息
    String GET_LEDGER_INFO_4_NORMAL = "Merchant.ashx?action=GetLedgerInfo4Normal";
    // 获取分账信息的 子商户信息
    String GET_SUB_MERCHANT_INFO = "Merchant.ashx?action=GetSubMerchantInfo";

    //获取消息的分类信息
    String GET_MESSAGE_CATEGORY = "Merchant.ashx?action=GetMessageCategory";

    //获取消息的数据信息
    String GET_MESSAGE_CENTER = "Merchant.ashx?action=GetMessageCenter";

    //获取商户的限额信息
    String GET_MERCHANT_LIMIT = "Merchant.ashx?action=GetMerchantLimit";

    //以下为经营管理界面接口。
    String GET_TRADE_STATUS = "Merchant.ashx?action=GetTradeStatus";
    /**
     * These manage-state actions feed the business overview screens, and three of them share one
     * response bean.
     */
    String GET_TRADE_TYPE = "Merchant.ashx?action=GetTradeType";
    String GET_NOW_MANAGE_STATE = "Merchant.ashx?action=GetNowManageState";
    String GET_WEEK_MANAGE_STATE = "Merchant.ashx?action=GetWeekManageState";
    String GET_MONTH_MANAGE_STATE = "Merchant.ashx?action=GetMonthManageState";
    String GET_YESTERDAY_MANAGE_STATE = "Merchant.ashx?action=GetYesterDayManageState";
    //获取更多管理服务信息
    String GET_MANAGE_MORE = "Merchant.ashx?action=GetManageMore";
    //获取账单记录，类型为当日账单和历史账单。
    String QUERY_ORDER_TODAY = "Merchant.ashx?action=QueryOrderToday";
    /**
     * Today and history queries return the same BillBean, so the two lists can be shown by one
     * piece of code.
     */
    String QUERY_ORDER_HISTORY = "Merchant.ashx?action=QueryOrderHistory";
    //获取订单详情
    String GET_ORDER_DETAIL = "Merchant.ashx?action=GetOrderDetail";
    //以上接口结束

    //以下三行为合单订单查询接口。
    String GET_COMBINED_ORDER_STATUS = "Merchant.ashx?action=GetCombinedOrderStatus";
    /**
     * The combined-order query group reads existing combined orders, while the registration group
     * below creates and edits them.
     */
    String GET_COMBINED_ORDER_DETAIL = "Merchant.ashx?action=GetCombinedOrderDetail";
    String GET_ORDER_INFO_BY_COMBINED_ORDER = "Merchant.ashx?action=GetOrderInfoByCombinedOrder";
    //以上三行接口结束。


    //以下接口为合单登记：
    String ADD_COMBINED_ORDER = "Merchant.ashx?action=AddCombinedOrder";
    /**
     * Adding and deleting detail lines is a separate action from creating the combined order
     * itself.
     */
    String ADD_COMBINED_ORDER_DETAIL = "Merchant.ashx?action=AddCombinedOrderDetail";
    String DELETE_COMBINED_ORDER_DETAIL = "Merchant.ashx?action=DeleteCombinedOrderDetail";
    String GET_COMBINED_ORDER_INFO = "Merchant.ashx?action=GetCombinedOrderInfo";

    /**
     * 以下是分账的接口，包括两组：
     * 第一组为：确认分账、历史分账、分账、撤销分账
     * 第二组为：账单分账详情&分账记录 2组接口。
     */
    String GET_ACCOUNT_USER_4_COMBINED = "Merchant.ashx?action=GetAccountUser4Combined";
    /**
     * Each action in this group has a counterpart without the 4Combined suffix further up.
     */
    String CONFIRM_LEDGER_4_COMBINED = "Merchant.ashx?action=ConfirmLedger4Combined";
    String ADD_LEDGER_INFO_4_COMBINED = "Merchant.ashx?action=AddLedgerInfo4Combined";
    String DEL_LEDGER_INFO_4_COMBINED = "Merchant.ashx?action=DelLedgerInfo4Combined";
    String GET_LEDGER_INFO_4_COMBINED = "Merchant.ashx?action=GetLedgerInfo4Combined";

    /**
     * These two paths back the bill split record list and its detail view.
     */
    String GET_LEDGER_ACCOUNT_ORDER_INFO = "Merchant.ashx?action=GetLedgerAccountOrderInfo";
    String GET_LEDGER_ACCOUNT_ORDER_DETAIL = "Merchant.ashx?action=GetLedgerAccountOrderDetail";
    //以上是账单分账相关的接口


    String MERCHANT_STATUS_INFO = "Merchant.ashx?action=GetMerchantStatusInfo";

    /**
     * 以下是收款活动接口
     */
    String ADD_RECEIPT_ACTIVITY = "Merchant.ashx?action=AddReceiptActivity";
    String QUERY_RECEIPT_ACTIVITY = "Merchant.ashx?action=QueryReceiptActivity";
    String QUERY_RECEIPT_ACTIVITY_DETAIL = "Merchant.ashx?action=QueryReceiptActivityDetail";
    /**
     * The constant name uses the UPDE spelling and the action value uses Upd, so a search for one
     * spelling will not find the other.
     */
    String UPDE_RECEIPT_ACTIVITY_DETAIL = "Merchant.ashx?action=UpdReceiptActivityDetail";
    String DELETE_RECEIPT_ACTIVITY = "Merchant.ashx?action=DeleteReceiptActivity";

    /**
     * The two bill QR actions differ only in the 4Mer suffix and return the same ReceiptBillQR
     * type.
     */
    String GET_RECEIPT_BILL_QR = "Merchant.ashx?action=GetReceiptBillQR";
    String GET_RECEIPT_BILL_QR_4_MER = "Merchant.ashx?action=GetReceiptBillQR4Mer";

    //登录接口
    String LOGIN_URL = "Merchant.ashx?action=Login";
    /**
     * The login action and the refund-password reset are grouped together here.
     */
    String RESET_RETURN_PWD = "Merchant.ashx?action=ResetReturnPwd";

    String GET_QR_CODE = "Merchant.ashx?action=GetQrCode";

    /**
     * The Ali and Wx authorisation QR actions return the same QrCodeBean shape.
     */
    String GET_ALI_AUTH_QR_CODE = "Merchant.ashx?action=GetAliAuthQrCode";
    String GET_WX_AUTH_QR_CODE = "Merchant.ashx?action=GetWxAuthQrCode";


    /**
     * Only some of the constants from here on are bound to methods in this interface, and a
     * constant by itself sends no request.
     */
    String GET_TRADE_LIMIT = "Merchant.ashx?action=GetTradeLimit";
    String GET_CASHIERS = "Merchant.ashx?action=GetCashiers";
    String GET_SOUND_INFO = "Merchant.ashx?action=GetSoundInfo";
    String GET_STORE_INFO = "Merchant.ashx?action=GetStoreInfo";
    String GET_VIDEO_CATEGORY = "Merchant.ashx?action=GetVideoCategory";
    String GET_VIDEO_CENTER = "Merchant.ashx?action=GetVideoCenter";

    /**
     * This constant holds a cloud sound action path in the same form as the others.
     */
    String GET_CLOUD_SOUND = "Merchant.ashx?action=GetCloudSound";

    /**
     * Each returned Call can be executed only once, and a second execute or enqueue throws
     * IllegalStateException. To retry, call clone or call this method again.
     */
    @POST(GET_NOW_MANAGE_STATE)
    Call<ActualBean> getNowManageState(@Body RequestBody requestBody);

    /**
     * The week, month and yesterday actions all decode into WeeklyData, so a field added to that
     * bean for one period is expected in the other two responses as well.
     */
    @POST(GET_WEEK_MANAGE_STATE)
    Call<WeeklyData> getWeekManageState(@Body RequestBody requestBody);

    @POST(GET_MONTH_MANAGE_STATE)
    Call<WeeklyData> getMonthManageState(@Body RequestBody requestBody);

    @POST(GET_YESTERDAY_MANAGE_STATE)
    Call<WeeklyData> getYesterDayManageState(@Body RequestBody requestBody);

    @POST(GET_MANAGE_MORE)
    Call<ManagerMoreBean> getManageMore(@Body RequestBody requestBody);

    /**
     * This call and getReceiptBillQR4Mer below hit different actions but decode into the same
     * type.
     */
    @POST(GET_RECEIPT_BILL_QR)
    Call<ReceiptBillQR> getReceiptBillQR(@Body RequestBody requestBody);

    @POST(GET_RECEIPT_BILL_QR_4_MER)
    Call<ReceiptBillQR> getReceiptBillQR4Mer(@Body RequestBody requestBody);

    @POST(GET_QR_CODE)
    Call<QRBean> getQrCode(@Body RequestBody requestBody);

    @POST(GET_ALI_AUTH_QR_CODE)
    Call<QrCodeBean> getAliAuthQrCode(@Body RequestBody requestBody);

    @POST(GET_WX_AUTH_QR_CODE)
    Call<QrCodeBean> getWxAuthQrCode(@Body RequestBody requestBody);

    @POST(MERCHANT_STATUS_INFO)
    Call<HomeDataBean> getMerchantStatusInfo(@Body RequestBody requestBody);

    /**
     * This call reads the split entries for a normal order. The add, delete and confirm calls that
     * follow change or finalise those same entries.
     */
    @POST(GET_LEDGER_INFO_4_NORMAL)
    Call<LedgerBean> getLedgerInfo4Normal(@Body RequestBody requestBody);

    @POST(ADD_LEDGER_INFO_4_NORMAL)
    Call<AddBean> addLedgerInfo4Normal(@Body RequestBody requestBody);

    @POST(DEL_LEDGER_INFO_4_NORMAL)
    Call<AddBean> delLedgerInfo4Normal(@Body RequestBody requestBody);

    /**
     * Confirm returns the generic AddBean, like most write actions in this interface, so the
     * caller reads success or failure from that shared shape.
     */
    @POST(CONFIRM_LEDGER)
    Call<AddBean> confirmLedger(@Body RequestBody requestBody);

    @POST(GET_MERCHANT_INFO)
    Call<MerchantInfoBean> getMerchantInfo(@Body RequestBody requestBody);

    @POST(GET_SUB_MERCHANT_INFO)
    Call<SubMerchBean> getSubMerchantInfo(@Body RequestBody requestBody);

    /**
     * The parameter is named body here and requestBody above, and both forms are sent the same way
     * as the request body.
     */
    @POST(GET_ACCOUNT_USER)
    Call<AccountUserBean> getAccountUser(@Body RequestBody body);

    /**
     * The message category call reuses VideoCategoryBean, which getVideoCategory also returns, so
     * both category lists share one response shape.
     */
    @POST(GET_MESSAGE_CATEGORY)
    Call<VideoCategoryBean> getMessageCategory(@Body RequestBody requestBody);

    @POST(GET_MESSAGE_CENTER)
    Call<MesageBean> getMessageCenter(@Body RequestBody requestBody);

    /**
     * The login request body comes entirely from the caller, and this interface adds no headers or
     * credentials of its own.
     */
    @POST(LOGIN_URL)
    Call<LoginBean> loginNew(@Body RequestBody body);

    @POST(RESET_RETURN_PWD)
    Call<ResetPwdBean> resetReturnPwd(@Body RequestBody body);

    /**
     * Changing the login password and changing the refund password share ChangeLoginBean as their
     * result type.
     */
    @POST(CHANGE_LOGIN_PWD)
    Call<ChangeLoginBean> changeLoginPwd(@Body RequestBody body);

    @POST(CHANGE_RETURN_PWD)
    Call<ChangeLoginBean> changeReturnPwd(@Body RequestBody body);

    /**
     * Adding and deleting a cashier both decode into AddSellerBean, while the cashier list comes
     * back as SellerBean.
     */
    @POST(ADD_CASHIER)
    Call<AddSellerBean> addCashier(@Body RequestBody body);

    @POST(DEL_CASHIER)
    Call<AddSellerBean> delCashier(@Body RequestBody body);

    /**
     * This is a partial refund of a QR payment. Amount and order fields travel inside the
     * caller-built body, not in the URL.
     */
    @POST(DO_QR_PART_REFUND)
    Call<RefundBean> doQrPartRefund(@Body RequestBody body);

    @POST(GET_MERCHANT_LIMIT)
    Call<GetLimitBean> getMerchantLimit(@Body RequestBody body);

    /**
     * Both bill queries share BillBean. Only the action differs, and any date or paging fields
     * travel inside the body.
     */
    @POST(QUERY_ORDER_TODAY)
    Call<BillBean> queryOrderToday(@Body RequestBody body);

    @POST(QUERY_ORDER_HISTORY)
    Call<BillBean> queryOrderHistory(@Body RequestBody body);

    @POST(GET_ORDER_DETAIL)
    Call<DetailBean> getOrderDetail(@Body RequestBody body);

    /**
     * Combined order statuses come back as KvPairs, a key-value list and not a dedicated status
     * bean.
     */
    @POST(GET_COMBINED_ORDER_STATUS)
    Call<KvPairs> getCombinedOrderStatus(@Body RequestBody body);

    @POST(GET_COMBINED_ORDER_DETAIL)
    Call<CombinedOrderDetail> getCombinedOrderDetail(@Body RequestBody body);

    @POST(GET_CASHIERS)
    Call<SellerBean> getCashiers(@Body RequestBody body);

    /**
     * Creating a combined order and adding or deleting its detail lines all return AddBean.
     */
    @POST(ADD_COMBINED_ORDER)
    Call<AddBean> addCombinedOrder(@Body RequestBody body);

    @POST(ADD_COMBINED_ORDER_DETAIL)
    Call<AddBean> addCombinedOrderDetail(@Body RequestBody body);

    @POST(DELETE_COMBINED_ORDER_DETAIL)
    Call<AddBean> deleteCombinedOrderDetail(@Body RequestBody body);



    @POST(GET_COMBINED_ORDER_INFO)
    Call<CombinedOrders> getCombinedOrderInfo(@Body RequestBody body);

    /**
     * This call lists the individual orders that belong to one combined order, decoded as
     * MultipleOrderBean.
     */
    @POST(GET_ORDER_INFO_BY_COMBINED_ORDER)
    Call<MultipleOrderBean> getOrderInfoByCombinedOrder(@Body RequestBody body);

    /**
     * From here down to getLedgerInfo4Combined, each method mirrors a Normal ledger call above and
     * returns the same bean type, but posts to the 4Combined action.
     */
    @POST(GET_ACCOUNT_USER_4_COMBINED)
    Call<AccountUserBean> getAccountUser4Combined(@Body RequestBody body);

    @POST(CONFIRM_LEDGER_4_COMBINED)
    Call<AddBean> confirmLedger4Combined(@Body RequestBody body);

    @POST(ADD_LEDGER_INFO_4_COMBINED)
    Call<AddBean> addLedgerInfo4Combined(@Body RequestBody body);

    @POST(DEL_LEDGER_INFO_4_COMBINED)
    Call<AddBean> delLedgerInfo4Combined(@Body RequestBody body);

    @POST(GET_LEDGER_INFO_4_COMBINED)
    Call<LedgerBean> getLedgerInfo4Combined(@Body RequestBody body);

    /**
     * The split record list and its detail use two separate bean types, DivideRecordBean and
     * DivideDetailBean.
     */
    @POST(GET_LEDGER_ACCOUNT_ORDER_INFO)
    Call<DivideRecordBean> getLedgerAccountOrderInfo(@Body RequestBody body);

    @POST(GET_LEDGER_ACCOUNT_ORDER_DETAIL)
    Call<DivideDetailBean> getLedgerAccountOrderDetail(@Body RequestBody body);

    /**
     * The receipt activity calls cover add, query list, query detail, update and delete. Only the
     * two queries return a dedicated bean.
     */
    @POST(ADD_RECEIPT_ACTIVITY)
    Call<AddBean> addReceiptActivity(@Body RequestBody body);

    @POST(QUERY_RECEIPT_ACTIVITY)
    Call<CollectBean> queryReceiptActivity(@Body RequestBody body);

    @POST(QUERY_RECEIPT_ACTIVITY_DETAIL)
    Call<ReceiptDetailBean> queryReceiptActivityDetail(@Body RequestBody body);

    /**
     * The method name keeps the upde spelling of its constant, while the server action is
     * UpdReceiptActivityDetail.
     */
    @POST(UPDE_RECEIPT_ACTIVITY_DETAIL)
    Call<AddBean> updeReceiptActivityDetail(@Body RequestBody body);

    @POST(DELETE_RECEIPT_ACTIVITY)
    Call<AddBean> deleteReceiptActivity(@Body RequestBody body);

    @POST(GET_STORE_INFO)
    Call<StoreInfoBean> getStoreInfo(@Body RequestBody body);

    /**
     * The result type matches getMessageCategory, so both calls decode their categories through
     * one bean.
     */
    @POST(GET_VIDEO_CATEGORY)
    Call<VideoCategoryBean> getVideoCategory(@Body RequestBody body);

    /**
     * The video center list decodes into VideoBean, the partner type to the category bean returned
     * just above.
     */
    @POST(GET_VIDEO_CENTER)
    Call<VideoBean> getVideoCenter(@Body RequestBody body);

}
