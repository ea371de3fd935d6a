/*
 * Declares the seller app's HTTP contract with its backend as a Retrofit service interface. Each
 * string constant is a relative path that selects a server action through its query string. Each
 * method POSTs a caller-built OkHttp RequestBody to one of those paths and returns a Retrofit Call
 * that decodes the reply into the response type named in its signature. Only query4App and
 * refundQuery4App target NormPay.ashx, and only those two add the "url_name:pay" header. Many
 * write actions share the AddBean reply type, and both the message and video categories decode
 * into VideoCategoryBean.
 */
package com.dravivan.seller.jpush.model.api;

import com.dravivan.seller.jpush.model.entity.AccountUserBean;
import com.dravivan.seller.jpush.model.entity.ActualBean;
import com.dravivan.seller.jpush.model.entity.AddBean;
import com.dravivan.seller.jpush.model.entity.AddSellerBean;
import com.dravivan.seller.jpush.model.entity.BillBean;
import com.dravivan.seller.jpush.model.entity.ChangeLoginBean;
import com.dravivan.seller.jpush.model.entity.CollectBean;
import com.dravivan.seller.jpush.model.entity.CombinedOrderDetail;
import com.dravivan.seller.jpush.model.entity.CombinedOrders;
import com.dravivan.seller.jpush.model.entity.DetailBean;
import com.dravivan.seller.jpush.model.entity.DivideDetailBean;
import com.dravivan.seller.jpush.model.entity.DivideRecordBean;
import com.dravivan.seller.jpush.model.entity.GetLimitBean;
import com.dravivan.seller.jpush.model.entity.HomeDataBean;
import com.dravivan.seller.jpush.model.entity.KvPairs;
import com.dravivan.seller.jpush.model.entity.LedgerBean;
import com.dravivan.seller.jpush.model.entity.LoginBean;
import com.dravivan.seller.jpush.model.entity.ManagerMoreBean;
import com.dravivan.seller.jpush.model.entity.MerchantInfoBean;
import com.dravivan.seller.jpush.model.entity.MesageBean;
import com.dravivan.seller.jpush.model.entity.MultipleOrderBean;
import com.dravivan.seller.jpush.model.entity.Orderstatus;
import com.dravivan.seller.jpush.model.entity.QRBean;
import com.dravivan.seller.jpush.model.entity.QrCodeBean;
import com.dravivan.seller.jpush.model.entity.ReceiptBillQR;
import com.dravivan.seller.jpush.model.entity.ReceiptDetailBean;
import com.dravivan.seller.jpush.model.entity.RefundBean;
import com.dravivan.seller.jpush.model.entity.ResetPwdBean;
import com.dravivan.seller.jpush.model.entity.SellerBean;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;
import com.dravivan.seller.jpush.model.entity.VideoBean;
import com.dravivan.seller.jpush.model.entity.VideoCategoryBean;
import com.dravivan.seller.jpush.model.entity.WeeklyData;
import com.dravivan.seller.view.activity.bill.RightsBean;
import com.dravivan.seller.view.activity.cashier.CashierDetail;
import com.dravivan.seller.view.activity.merchant.MerPayData;
import com.dravivan.seller.view.activity.settings.ApplyBean;
import com.dravivan.seller.view.activity.store.StoreRemarkBean;
import com.dravivan.seller.view.activity.store.StoresBean;
import com.dravivan.seller.view.activity.subsidy.SubsidyBean;
import com.dravivan.seller.view.activity.ticket.fragment.InvoiceDetail;
import com.dravivan.seller.view.activity.ticket.fragment.InvoiceListBean;
import com.dravivan.seller.view.activity.ticket.fragment.OpenTicketBean;
import com.dravivan.seller.view.activity.ticket.fragment.TicketTitleBean;
import com.dravivan.seller.view.activity.ticket.fragment.TitleDetailbean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WebRestApi {
    /**
     * 登陆
     */
    String LOGIN_URL = "Merchant.ashx?action=Login";
    /**
     * 设置支付密码
     */
    String CHANGE_RETURN_PWD = "Merchant.ashx?action=ChangeReturnPwd";
    /**
     * 重置支付密码
     */
    String RESET_RETURN_PWD = "Merchant.ashx?action=ResetReturnPwd";
    /**
     * 修改登陆密码
     */
    String CHANGE_LOGIN_PWD = "Merchant.ashx?action=ChangeLoginPwd";
    /**
     * 获取二维码
     */
    String GET_QR_CODE = "Merchant.ashx?action=GetQrCode";
    /**
     * 退款
     */
    String DO_QR_PART_REFUND = "Merchant.ashx?action=DoQrPartRefund";
    /**
     * 查询订单状态
     */
    String Query4App = "NormPay.ashx?action=Query4App";
    /**
     * 通过商家ID获取商家信息
     */
    String GET_MERCHANT_INFO = "Merchant.ashx?action=GetMerchantInfo";
    /**
     * 查询收银员列表
     */
    String GET_CASHIERS = "Merchant.ashx?action=GetCashiers";
    /**
     * 添加收银员
     */
    String ADD_CASHIER = "Merchant.ashx?action=AddCashier";
    /**
     * 删除收银员
     */
    String DEL_CASHIER = "Merchant.ashx?action=DelCashier";
    /**
     * 查询退款订单号
     */
    String RefundQuery4App = "NormPay.ashx?action=RefundQuery4App";
    /**
     * 查询当日账单
     */
    String QUERY_ORDER_TODAY = "Merchant.ashx?action=QueryOrderToday";
    /**
     * 查询历史账单
     */
    String QUERY_ORDER_HISTORY = "Merchant.ashx?action=QueryOrderHistory";
    /**
     * 首页数据
     */
    String GetMerchantStatusInfoV1 = "merchant.ashx?action=GetMerchantStatusInfoV1";
    /**
     * 获取支持微信支付宝的商家列表
     */
    String GET_SUB_MERCHANT_INFO = "Merchant.ashx?action=GetSubMerchantInfo";
    /**
     * 获取支持品牌
     */
    String GET_MANAGE_MORE = "Merchant.ashx?action=GetManageMore";
    /**
     * 日结账单
     */
    String QueryDayCutOrder = "merchant.ashx?action=QueryDayCutOrder";
    /**
     * 获取现在经营状态
     */
    String GET_NOW_MANAGE_STATE = "Merchant.ashx?action=GetNowManageState";
    /**
     * 获取昨天经营状态
     */
    String GET_YESTERDAY_MANAGE_STATE = "Merchant.ashx?action=GetYesterDayManageState";
    /**
     * 获取本月经营状态
     */
    String GET_MONTH_MANAGE_STATE = "Merchant.ashx?action=GetMonthManageState";
    /**
     * 获取本周经营状态
     */
    String GET_WEEK_MANAGE_STATE = "Merchant.ashx?action=GetWeekManageState";
    /**
     * 单笔订单详情
     */
    String GetOrderDetailV2 = "merchant.ashx?action=GetOrderDetailV2";
    /**
     * 通过商家id获取商户状态
     */
    String GET_MERCHANT_LIMIT = "Merchant.ashx?action=GetMerchantLimit";
    /**
     * 消息中心分类
     */
    String GET_MESSAGE_CATEGORY = "Merchant.ashx?action=GetMessageCategory";
    /**
     * 获取消息中心
     */
    String GET_MESSAGE_CENTER = "Merchant.ashx?action=GetMessageCenter";
    /**
     * 商户绑定二维码(支付宝授权)
     */
    String GET_ALI_AUTH_QR_CODE = "Merchant.ashx?action=GetAliAuthQrCode";
    /**
     * 商户绑定二维码(微信授权)
     */
    String GET_WX_AUTH_QR_CODE = "Merchant.ashx?action=GetWxAuthQrCode";
    /**
     * 微信小程序支付码
     */
    String GET_RECEIPT_BILL_QR = "Merchant.ashx?action=GetReceiptBillQR";
    /**
     * 微信小程序支付码
     */
    String GET_RECEIPT_BILL_QR_4_MER = "Merchant.ashx?action=GetReceiptBillQR4Mer";
    /**
     * 获取门店信息
     */
    String GET_STORE_INFO = "Merchant.ashx?action=GetStoreInfo";
    /**
     * 添加门店
     */
    String AddStore = "Merchant.ashx?action=AddStore";
    /**
     * 删除门店
     */
    String DelStore = "Merchant.ashx?action=DelStore";
    /**
     * 判断是否关联或者被关联
     */
    String GET_ACCOUNT_USER = "Merchant.ashx?action=GetAccountUser";
    /**
     * 记账请求分账
     */
    String ADD_LEDGER_INFO_4_NORMAL = "Merchant.ashx?action=AddLedgerInfo4Normal";
    /**
     * 判断记账方式
     */
    String GET_LEDGER_INFO_4_NORMAL = "Merchant.ashx?action=GetLedgerInfo4Normal";
    /**
     * 被记账撤销分账
     */
    String DEL_LEDGER_INFO_4_NORMAL = "Merchant.ashx?action=DelLedgerInfo4Normal";
    /**
     * 被记账确认分账
     */
    String CONFIRM_LEDGER = "Merchant.ashx?action=ConfirmLedger";
    /**
     * 获取组合订单状态
     */
    String GET_COMBINED_ORDER_STATUS = "Merchant.ashx?action=GetCombinedOrderStatus";
    /**
     * 记账请求分账(组合订单)
     */
    String ADD_LEDGER_INFO_4_COMBINED = "Merchant.ashx?action=AddLedgerInfo4Combined";
    /**
     * 被记账确认分账(组合订单)
     */
    String CONFIRM_LEDGER_4_COMBINED = "Merchant.ashx?action=ConfirmLedger4Combined";
    /**
     * 判断记账方式(组合订单)
     */
    String GET_LEDGER_INFO_4_COMBINED = "Merchant.ashx?action=GetLedgerInfo4Combined";
    /**
     * 被记账撤销分账(组合订单)
     */
    String DEL_LEDGER_INFO_4_COMBINED = "Merchant.ashx?action=DelLedgerInfo4Combined";
    /**
     * 获取组合订单中的卖出订单信息
     */
    String GET_COMBINED_ORDER_INFO = "Merchant.ashx?action=GetCombinedOrderInfo";
    /**
     * 获取单笔卖出订单信息
     */
    String GET_ORDER_INFO_BY_COMBINED_ORDER = "Merchant.ashx?action=GetOrderInfoByCombinedOrder";
    /**
     * 创建组合订单
     */
    String ADD_COMBINED_ORDER = "Merchant.ashx?action=AddCombinedOrder";
    /**
     * 添加组合订单明细
     */
    String ADD_COMBINED_ORDER_DETAIL = "Merchant.ashx?action=AddCombinedOrderDetail";
    /**
     * 删除组合订单明细
     */
    String DELETE_COMBINED_ORDER_DETAIL = "Merchant.ashx?action=DeleteCombinedOrderDetail";
    /**
     * 获取账户名称添加时候判断
     */
    String GET_ACCOUNT_USER_4_COMBINED = "Merchant.ashx?action=GetAccountUser4Combined";
    /**
     * 记账方查询订单详情
     */
    String GET_LEDGER_ACCOUNT_ORDER_INFO = "Merchant.ashx?action=GetLedgerAccountOrderInfo";
    /**
     * 账户方查询单笔订单详情
     */
    String GET_LEDGER_ACCOUNT_ORDER_DETAIL = "Merchant.ashx?action=GetLedgerAccountOrderDetail";
    /**
     * 查询组合订单详情
     */
    String GET_COMBINED_ORDER_DETAIL = "Merchant.ashx?action=GetCombinedOrderDetail";
    /**
     * 获取收银员信息
     */
    String GetCashierDetail = "Merchant.ashx?action=GetCashierDetail";
    /**
     * 重置收银员密码
     */
    String ResetCashierPwd = "Merchant.ashx?action=ResetCashierPwd";
    /**
     * 增加收款码
     */
    String ADD_RECEIPT_ACTIVITY  = "Merchant.ashx?action=AddReceiptActivity";
    /**
     * 删除收款码
     */
    String DELETE_RECEIPT_ACTIVITY  = "Merchant.ashx?action=DeleteReceiptActivity";
    /**
     * 查询收款码列表
     */
    String QUERY_RECEIPT_ACTIVITY = "Merchant.ashx?action=QueryReceiptActivity";
    /**
     * 查询收款码详情
     */
    String QUERY_RECEIPT_ACTIVITY_DETAIL = "Merchant.ashx?action=QueryReceiptActivityDetail";
    /**
     * 修改收款码详情
     */
    String UPDE_RECEIPT_ACTIVITY_DETAIL = "Merchant.ashx?action=UpdReceiptActivityDetail";
    /**
     * 获取按门店获取收银员列表
     */
    String GetCashiersByStore = "Merchant.ashx?action=GetCashiersByStore";
    /**
     * 获取发票模板
     */
    String GetInvoiceTemplet = "merchant.ashx?action=GetInvoiceTemplet";
    /**
     * 获取发票模板（新增或编辑）
     */
    String GetInvoiceTempletDetail = "merchant.ashx?action=GetInvoiceTempletDetail";
    /**
     * 新增发票模板
     */
    String AddInvoiceTemplet = "merchant.ashx?action=AddInvoiceTemplet";
    /**
     * 编辑发票模板
     */
    String EditInvoiceTemplet = "merchant.ashx?action=EditInvoiceTemplet";
    /**
     * 发票列表
     */

    String GetInvoiceInfo = "merchant.ashx?action=GetInvoiceInfo";
    /**
     * 发票详情
     */

    String GetInvoiceInfoDetail = "merchant.ashx?action=GetInvoiceInfoDetail";
    /**
     * 申请开发票
     */

    String ApplyOpenInvoice = "merchant.ashx?action=ApplyOpenInvoice";
    /**
     * 发票寄出记录
     */

    String GetSendOutRecordList = "merchant.ashx?action=GetSendOutRecordList";
    /**
     * 权益详情
     */

    String GetRightsOrderInfo = "Merchant.ashx?action=GetRightsOrderInfo";
    /**
     * 获取备注信息
     */

    String GetStoreRemarkInfo = "merchant.ashx?action=GetStoreRemarkInfo";
    /**
     * 编辑备注信息
     */

    String EditStoreRemarkInfo = "merchant.ashx?action=EditStoreRemarkInfo";
    /**
     * 获取政策信息
     */

    String GetPolicyInfo = "Merchant.ashx?action=GetPolicyInfo";
    /**
     * 获取商家线下结算信息
     */

    String GetMerPayPermission = "merchant.ashx?action=GetMerPayPermission";
    /**
     * 编辑商家线下结算信息
     */

    String EditMerPayPermission = "merchant.ashx?action=EditMerPayPermission";
    /**
     * 视频分类
     */

    String GET_VIDEO_CATEGORY = "Merchant.ashx?action=GetVideoCategory";
    /**
     * 视频中心
     */

    String GET_VIDEO_CENTER = "Merchant.ashx?action=GetVideoCenter";
    /**
     * 按商户获取门店列表
     */

    String GetStoresByMerID = "Merchant.ashx?action=GetStoresByMerID";
    /**
     * 分账更新(查询单条分账结果)
     */

    String QueryLedgerInfo = "Merchant.ashx?action=QueryLedgerInfo";

    /**
     * 登陆
     * @param body
     */
    @POST(LOGIN_URL)
    Call<LoginBean> loginNew(@Body RequestBody body);

    /**
     * 设置支付密码
     * @param body
     */
    @POST(CHANGE_RETURN_PWD)
    Call<ChangeLoginBean> changeReturnPwd(@Body RequestBody body);

    /**
     * 重置支付密码
     * @param body
     */
    @POST(RESET_RETURN_PWD)
    Call<ResetPwdBean> resetReturnPwd(@Body RequestBody body);

    /**
     * 修改登陆密码
     * @param body
     */
    @POST(CHANGE_LOGIN_PWD)
    Call<ChangeLoginBean> changeLoginPwd(@Body RequestBody body);

    /**
     * 获取二维码
     * @param body
     */
    @POST(GET_QR_CODE)
    Call<QRBean> getQrCode(@Body RequestBody body);

    /**
     * 退款
     * @param body
     */
    @POST(DO_QR_PART_REFUND)
    Call<RefundBean> doQrPartRefund(@Body RequestBody body);

    /**
     * 查询结果
     * @param body
     */
    @POST(Query4App)
    @Headers("url_name:pay")
    Call<Orderstatus> query4App(@Body RequestBody body);

    /**
     * 通过商家Id获取商家信息(店铺信息)
     * @param body
     */
    @POST(GET_MERCHANT_INFO)
    Call<MerchantInfoBean> getMerchantInfo(@Body RequestBody body);

    /**
     * 查询收银员列表
     * @param body
     */
    @POST(GET_CASHIERS)
    Call<SellerBean> getCashiers(@Body RequestBody body);

    /**
     * 添加收银员
     * @param body
     */
    @POST(ADD_CASHIER)
    Call<AddSellerBean> addCashier(@Body RequestBody body);

    /**
     * 删除收银员
     * @param body
     */
    @POST(DEL_CASHIER)
    Call<AddSellerBean> delCashier(@Body RequestBody body);

    /**
     * 退款订单查询
     * @param body
     */
    @POST(RefundQuery4App)
    @Headers("url_name:pay")
    Call<Orderstatus> refundQuery4App(@Body RequestBody body);

    /**
     * 首页数据
     * @param body
     */
    @POST(GetMerchantStatusInfoV1)
    Call<HomeDataBean> getMerchantStatusInfoV1(@Body RequestBody body);

    /**
     * 当日账单
     * @param body
     */
    @POST(QUERY_ORDER_TODAY)
    Call<BillBean> queryOrderToday(@Body RequestBody body);

    /**
     * 查询历史账单
     * @param body
     */
    @POST(QUERY_ORDER_HISTORY)
    Call<BillBean> queryOrderHistory(@Body RequestBody body);

    /**
     * 获取支持微信支付宝的商家列表
     * @param body
     */
    @POST(GET_SUB_MERCHANT_INFO)
    Call<SubMerchBean> getSubMerchantInfo(@Body RequestBody body);

    /**
     * 获取支持品牌
     * @param body
     */
    @POST(GET_MANAGE_MORE)
    Call<ManagerMoreBean> getManageMore(@Body RequestBody body);

    /**
     * 日结账单
     * @param body
     */
    @POST(QueryDayCutOrder)
    Call<BillBean> queryDayCutOrder(@Body RequestBody body);

    /**
     * 获取现在经营状态
     * @param body
     */
    @POST(GET_NOW_MANAGE_STATE)
    Call<ActualBean> getNowManageState(@Body RequestBody body);

    /**
     * 获取昨天经营状态
     * @param body
     */
    @POST(GET_YESTERDAY_MANAGE_STATE)
    Call<WeeklyData> getYesterDayManageState(@Body RequestBody body);

    /**
     * 获取本月经营状态
     * @param body
     */
    @POST(GET_MONTH_MANAGE_STATE)
    Call<WeeklyData> getMonthManageState(@Body RequestBody body);

    /**
     * 获取本周经营状态
     * @param body
     */
    @POST(GET_WEEK_MANAGE_STATE)
    Call<WeeklyData> getWeekManageState(@Body RequestBody body);

    /**
     * 单笔账单详情
     * @param body
     */
    @POST(GetOrderDetailV2)
    Call<DetailBean> getOrderDetail(@Body RequestBody body);

    /**
     * 获取商家状态
     * @param body
     */
    @POST(GET_MERCHANT_LIMIT)
    Call<GetLimitBean> getMerchantLimit(@Body RequestBody body);

    /**
     * 消息中心分类
     * @param body
     */
    @POST(GET_MESSAGE_CATEGORY)
    Call<VideoCategoryBean> getMessageCategory(@Body RequestBody body);

    /**
     * 获取消息中心
     * @param body
     */
    @POST(GET_MESSAGE_CENTER)
    Call<MesageBean> getMessageCenter(@Body RequestBody body);

    /**
     * 通过商家Id获取绑定支付宝二维码
     * @param body
     */
    @POST(GET_ALI_AUTH_QR_CODE)
    Call<QrCodeBean> getAliAuthQrCode(@Body RequestBody body);

    /**
     * 通过商家Id获取绑定微信二维码
     * @param body
     */
    @POST(GET_WX_AUTH_QR_CODE)
    Call<QrCodeBean> getWxAuthQrCode(@Body RequestBody body);

    /**
     * 获取微信小程序付款码
     * @param body
     */

    @POST(GET_RECEIPT_BILL_QR)
    Call<ReceiptBillQR> getReceiptBillQR(@Body RequestBody body);

    /**
     * 获取微信小程序付款码
     * @param body
     */

    @POST(GET_RECEIPT_BILL_QR_4_MER)
    Call<ReceiptBillQR> getReceiptBillQR4Mer(@Body RequestBody body);

    /**
     * 获取门店数据
     * @param body
     */

    @POST(GET_STORE_INFO)
    Call<StoreInfoBean> getStoreInfo(@Body RequestBody body);

    /**
     * 添加门店
     * @param body
     */
    @POST(AddStore)
    Call<AddBean> addStore(@Body RequestBody body);

    /**
     * 删除门店
     * @param body
     */
    @POST(DelStore)
    Call<AddBean> delStore(@Body RequestBody body);

    /**
     * 判断是否关联或者被关联
     * @param body
     */
    @POST(GET_ACCOUNT_USER)
    Call<AccountUserBean> getAccountUser(@Body RequestBody body);

    /**
     * 记账请求分账
     * @param body
     */
    @POST(ADD_LEDGER_INFO_4_NORMAL)
    Call<AddBean> addLedgerInfo4Normal(@Body RequestBody body);

    /**
     * 判断记账方式
     * @param body
     */
    @POST(GET_LEDGER_INFO_4_NORMAL)
    Call<LedgerBean> getLedgerInfo4Normal(@Body RequestBody body);

    /**
     * 被记账撤销分账
     * @param body
     */
    @POST(DEL_LEDGER_INFO_4_NORMAL)
    Call<AddBean> delLedgerInfo4Normal(@Body RequestBody body);
    /**
     * 被记账确认
     * @param body
     */
    @POST(CONFIRM_LEDGER)
    Call<AddBean> confirmLedger(@Body RequestBody body);

    /**
     * 组合订单状态
     * @param body
     */
    @POST(GET_COMBINED_ORDER_STATUS)
    Call<KvPairs> getCombinedOrderStatus(@Body RequestBody body);

    /**
     * 组合订单与账户方请求分账
     * @param body
     */
    @POST(ADD_LEDGER_INFO_4_COMBINED)
    Call<AddBean> addLedgerInfo4Combined(@Body RequestBody body);

    /**
     * 账户方确认分账
     * @param body
     */
    @POST(CONFIRM_LEDGER_4_COMBINED)
    Call<AddBean> confirmLedger4Combined(@Body RequestBody body);

    /**
     * 判断记账方式
     * @param body
     */
    @POST(GET_LEDGER_INFO_4_COMBINED)
    Call<LedgerBean> getLedgerInfo4Combined(@Body RequestBody body);

    /**
     * 被记账撤销分账
     * @param body
     */
    @POST(DEL_LEDGER_INFO_4_COMBINED)
    Call<AddBean> delLedgerInfo4Combined(@Body RequestBody body);


    /**
     * 获取组合订单中的卖出订单信息
     * @param body
     */
    @POST(GET_COMBINED_ORDER_INFO)
    Call<CombinedOrders> getCombinedOrderInfo(@Body RequestBody body);

    /**
     * 获取单笔卖出订单信息
     * @param body
     */
    @POST(GET_ORDER_INFO_BY_COMBINED_ORDER)
    Call<MultipleOrderBean> getOrderInfoByCombinedOrder(@Body RequestBody body);

    /**
     * 创建组合订单
     * @param body
     */
    @POST(ADD_COMBINED_ORDER)
    Call<AddBean> addCombinedOrder(@Body RequestBody body);

    /**
     * 添加组合订单明细
     * @param body
     */
    @POST(ADD_COMBINED_ORDER_DETAIL)
    Call<AddBean> addCombinedOrderDetail(@Body RequestBody body);

    /**
     * 删除组合订单详情
     * @param body
     */
    @POST(DELETE_COMBINED_ORDER_DETAIL)
    Call<AddBean> deleteCombinedOrderDetail(@Body RequestBody body);

    /**
     * 获取账户名称，添加时候判断使用
     * @param body
     */
    @POST(GET_ACCOUNT_USER_4_COMBINED)
    Call<AccountUserBean> getAccountUser4Combined(@Body RequestBody body);

    /**
     * 查询记账方分账订单列表
     * @param body
     */
    @POST(GET_LEDGER_ACCOUNT_ORDER_INFO)
    Call<DivideRecordBean> getLedgerAccountOrderInfo(@Body RequestBody body);

    /**
     * 查询记账方分账单笔订单
     * @param body
     */
    @POST(GET_LEDGER_ACCOUNT_ORDER_DETAIL)
    Call<DivideDetailBean> getLedgerAccountOrderDetail(@Body RequestBody body);

    /**
     * 查询组合订单详情
     * @param body
     */
    @POST(GET_COMBINED_ORDER_DETAIL)
    Call<CombinedOrderDetail> getCombinedOrderDetail(@Body RequestBody body);

    /**
     * 获取收银员信息信息
     * @param body
     */
    @POST(GetCashierDetail)
    Call<CashierDetail> getCashierDetail(@Body RequestBody body);

    /**
     * 重置收银员密码
     * @param body
     */
    @POST(ResetCashierPwd)
    Call<ResetPwdBean> resetCashierPwd(@Body RequestBody body);

    /**
     * 删除收款码
     * @param body
     */
    @POST(DELETE_RECEIPT_ACTIVITY)
    Call<AddBean> deleteReceiptActivity(@Body RequestBody body);

    /**
     * 增加收款码
     * @param body
     */
    @POST(ADD_RECEIPT_ACTIVITY)
    Call<AddBean> addReceiptActivity(@Body RequestBody body);

    /**
     * 查询收款码列表
     * @param body
     */
    @POST(QUERY_RECEIPT_ACTIVITY)
    Call<CollectBean> queryReceiptActivity(@Body RequestBody body);

    /**
     * 查询收款码详情
     * @param body
     */
    @POST(QUERY_RECEIPT_ACTIVITY_DETAIL)
    Call<ReceiptDetailBean> queryReceiptActivityDetail(@Body RequestBody body);

    /**
     *  修改收款码详情
     * @param body
     */
    @POST(UPDE_RECEIPT_ACTIVITY_DETAIL)
    Call<AddBean> updeReceiptActivityDetail(@Body RequestBody body);

    /**
     *  按门店获取收银员列表
     * @param body
     */
    @POST(GetCashiersByStore)
    Call<SellerBean> getCashiersByStore(@Body RequestBody body);
    /**
     *  获取发票模板
     * @param body
     */
    @POST(GetInvoiceTemplet)
    Call<TicketTitleBean> getInvoiceTemplet(@Body RequestBody body);

    /**
     *  获取发票模板(获取编辑模板)
     * @param body
     */
    @POST(GetInvoiceTempletDetail)
    Call<TitleDetailbean> getInvoiceTempletDetail(@Body RequestBody body);
    /**
     *  新增发票模板
     * @param body
     */
    @POST(AddInvoiceTemplet)
    Call<AddBean> addInvoiceTemplet(@Body RequestBody body);

    /**
     *  修改发票模板
     * @param body
     */
    @POST(EditInvoiceTemplet)
    Call<AddBean> editInvoiceTemplet(@Body RequestBody body);

    /**
     *  发票列表
     * @param body
     */
    @POST(GetInvoiceInfo)
    Call<InvoiceListBean> getInvoiceInfo(@Body RequestBody body);

    /**
     *  发票详情
     * @param body
     */
    @POST(GetInvoiceInfoDetail)
    Call<InvoiceDetail> getInvoiceInfoDetail(@Body RequestBody body);
    /**
     *  申请开票
     * @param body
     */
    @POST(ApplyOpenInvoice)
    Call<OpenTicketBean> applyOpenInvoice(@Body RequestBody body);
    /**
     *  发票寄出记录
     * @param body
     */
    @POST(GetSendOutRecordList)
    Call<ApplyBean> getSendOutRecordList(@Body RequestBody body);
    /**
     *  权益详情
     * @param body
     */
    @POST(GetRightsOrderInfo)
    Call<RightsBean> getRightsOrderInfo(@Body RequestBody body);

    /**
     *  查询备注信息
     * @param body
     */
    @POST(GetStoreRemarkInfo)
    Call<StoreRemarkBean> getStoreRemarkInfo(@Body RequestBody body);

    /**
     *  编辑备注信息
     * @param body
     */
    @POST(EditStoreRemarkInfo)
    Call<AddBean> editStoreRemarkInfo(@Body RequestBody body);

    /**
     *  查询政策信息
     * @param body
     */
    @POST(GetPolicyInfo)
    Call<SubsidyBean> getPolicyInfo(@Body RequestBody body);


    /**
     *  获取商户线下结算信息
     * @param body
     */
    @POST(GetMerPayPermission)
    Call<MerPayData> getMerPayPermission(@Body RequestBody body);

    /**
     *  编辑商户线下结算信息
     * @param body
     */
    @POST(EditMerPayPermission)
    Call<AddBean> editMerPayPermission(@Body RequestBody body);

    /**
     *  视频分类
     * @param body
     */
    @POST(GET_VIDEO_CATEGORY)
    Call<VideoCategoryBean> getVideoCategory(@Body RequestBody body);

    /**
     *  视频中心
     * @param body
     */
    @POST(GET_VIDEO_CENTER)
    Call<VideoBean> getVideoCenter(@Body RequestBody body);

    /**
     *  按商户获取门店列表
     * @param body
     */
    @POST(GetStoresByMerID)
    Call<StoresBean> getStoresByMerID(@Body RequestBody body);

    /**
     *  分账更新
     * @param body
     */
    @POST(QueryLedgerInfo)
    Call<AddBean> queryLedgerInfo(@Body RequestBody body);

}
