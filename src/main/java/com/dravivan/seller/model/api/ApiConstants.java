/*
 * Collects the network endpoints the seller app calls as string constants: absolute addresses for
 * the app package, its version file and the login call, and relative action paths for a merchant
 * handler, a payment handler and an authorization handler. Each relative path carries its
 * operation in the action query parameter, so it can only be called once resolved against a base
 * address supplied by the caller. Many merchant actions appear twice, once under a lowercase path
 * and once as a _PLUS twin under a capitalised path, for the same action.
 */
package com.dravivan.seller.model.api;

/**
 * All members are compile-time constants, so references to them are inlined into the classes that
 * use them, and changing a value requires recompiling those callers.
 */
public class ApiConstants {

/**
 * Full download address of the Android package, on a different host from the login endpoint below;
 * unlike the API paths it needs no base address.
 */
public static final String APP_URL = "https://down.appvendor.example/app/fss/android/fsszs.apk";
    /**
     * Absolute address of a version text file in the same directory as APP_URL, so the two must
     * stay on matching paths if the download location moves.
     */
    public static final String UPDATE_VERSION = "https://down.appvendor.example/app/fss/android/version.txt";

    /***
     * 登录接口
     **/
    public static final String LOGIN = "https://merplus.appvendor.example/Api/Merchant.ashx?action=Login";
    /**
     * Relative form of the Login action: it names the same action as LOGIN but uses lowercase path
     * segments and has no host, so its target depends on the base address it is resolved against.
     */
    public static final String LOGIN_URL = "api/merchant.ashx?action=Login";

    /***
     * 获取门店信息
     * URL : /api/merchant.ashx?action=GetStoreInfo
     **/
    public static final String GET_STORE_INFO = "api/merchant.ashx?action=GetStoreInfo";
    /**
     * The _PLUS twin keeps the action query identical and changes only the path casing to
     * Api/Merchant.ashx, the casing used by the absolute LOGIN address; on a case-sensitive server
     * the two forms reach different paths.
     */
    public static final String GET_STORE_INFO_PLUS = "Api/Merchant.ashx?action=GetStoreInfo";

    /***
     * 获取收银员信息
     * URL : /api/merchant.ashx?action=GetCashiers
     **/
    public static final String GET_CASHIERS = "api/merchant.ashx?action=GetCashiers";

    /***
     * 添加收银员
     * URL : /api/merchant.ashx?action=AddCashier
     **/
    public static final String ADD_CASHIER = "api/merchant.ashx?action=AddCashier";

    /***
     * 删除收银员
     * URL : /api/merchant.ashx?action=DelCashier
     **/
    public static final String DEL_CASHIER = "api/merchant.ashx?action=DelCashier";

    /***
     * 获取终端信息
     * URL : /api/merchant.ashx?action=GetSubMerchantInfo
     **/
    public static final String GET_SUB_MERCHANT_INFO = "api/merchant.ashx?action=GetSubMerchantInfo";
    /**
     * Capitalised twin of GET_SUB_MERCHANT_INFO; keep the action name identical in both constants
     * when editing either, since the pair otherwise differs only in its path prefix.
     */
    public static final String GET_SUB_MERCHANT_INFO_PLUS = "Api/Merchant.ashx?action=GetSubMerchantInfo";

    /***
     *今天门店统计信息
     * URL : /api/merchant.ashx?action=TodayStatisticsByStore
     **/
    public static final String TODAY_STATISTICS_BY_STORE = "api/merchant.ashx?action=TodayStatisticsByStore";
    /**
     * Today and history statistics come in store and terminal variants, each with a lowercase and
     * a _PLUS form, giving four action names and eight constants for this group.
     */
    public static final String TODAY_STATISTICS_BY_STORE_PLUS = "Api/Merchant.ashx?action=TodayStatisticsByStore";

    /***
     *历史门店统计信息
     * URL : /api/merchant.ashx?action=HistoryStatisticsByStore
     **/
    public static final String HISTORY_STATISTICS_BY_STORE = "api/merchant.ashx?action=HistoryStatisticsByStore";
    /**
     * History variant of the store statistics; its action name differs from the today variant only
     * in the History prefix.
     */
    public static final String HISTORY_STATISTICS_BY_STORE_PLUS = "Api/Merchant.ashx?action=HistoryStatisticsByStore";

    /***
     *今天终端统计信息
     * URL : /api/merchant.ashx?action=TodayStatisticsByTerminal
     **/
    public static final String TODAY_STATISTICS_BY_TERMINAL = "api/merchant.ashx?action=TodayStatisticsByTerminal";
    /**
     * Terminal-level counterpart of TODAY_STATISTICS_BY_STORE_PLUS; only the ByTerminal suffix of
     * the action changes.
     */
    public static final String TODAY_STATISTICS_BY_TERMINAL_PLUS = "Api/Merchant.ashx?action=TodayStatisticsByTerminal";

    /***
     *历史终端统计信息
     * URL : /api/merchant.ashx?action=HistoryStatisticsByTerminal
     **/
    public static final String HISTORY_STATISTICS_BY_TERMINAL = "api/merchant.ashx?action=HistoryStatisticsByTerminal";
    /**
     * Closes the statistics group; like every _PLUS constant here, it begins with
     * Api/Merchant.ashx rather than api/merchant.ashx.
     */
    public static final String HISTORY_STATISTICS_BY_TERMINAL_PLUS = "Api/Merchant.ashx?action=HistoryStatisticsByTerminal";

    /***
     * 获取费率信息
     * URL : /api/merchant.ashx?action=GetRateInfo
     **/
    public static final String GET_RATE_INFO = "api/merchant.ashx?action=GetRateInfo";
    public static final String GET_RATE_INFO_PLUS = "Api/Merchant.ashx?action=GetRateInfo";

    /***
     * 获取支付方式
     * URL : /api/merchant.ashx?action=GetTradeType
     **/
    public static final String GET_TRADE_TYPE = "api/merchant.ashx?action=GetTradeType";
    public static final String GET_TRADE_TYPE_PLUS = "Api/Merchant.ashx?action=GetTradeType";

    /***
     * 今日账单
     * URL : /api/merchant.ashx?action=TodayBill
     **/
    public static final String TODAY_BILL = "api/merchant.ashx?action=TodayBill";

    /***
     * 历史账单
     * URL : /api/merchant.ashx?action=HistoryBill
     **/
    public static final String HISTORY_BILL = "api/merchant.ashx?action=HistoryBill";


    /***
     * 获取账单状态
     * URL : /api/merchant.ashx?action=GetTradeStatus
     **/
    public static final String GET_TRADE_STATUS = "api/merchant.ashx?action=GetTradeStatus";
    /**
     * The bill actions around this pair (TodayBill, HistoryBill and BillDetail) have only the
     * lowercase path form; GetTradeStatus is the one bill-related action with a _PLUS twin.
     */
    public static final String GET_TRADE_STATUS_PLUS = "Api/Merchant.ashx?action=GetTradeStatus";

    /***
     * 账单详情
     * URL : /api/merchant.ashx?action=BillDetail
     **/
    public static final String BILL_DETAIL = "api/merchant.ashx?action=BillDetail";

    /***
     * 重置回单密码
     * URL : /api/merchant.ashx?action=ResetReturnPwd
     **/
    public static final String RESET_RETURN_PWD = "api/merchant.ashx?action=ResetReturnPwd";

    /***
     * 修改回单密码
     * URL : /api/merchant.ashx?action=ChangeReturnPwd
     **/
    public static final String CHANGE_RETURN_PWD = "api/merchant.ashx?action=ChangeReturnPwd";

    /**
     * 修改登陆密码
     * URL : /api/merchant.ashx?action=ChangeLoginPwd
     **/
    public static final String CHANGE_LOGIN_PWD = "api/merchant.ashx?action=ChangeLoginPwd";

    /***
     * 退票
     * URL : /api/merchant.ashx?action=DoQrRefund
     **/
    public static final String PAY_REFUND_EX = "api/merchant.ashx?action=DoQrRefund";

    /**
     * 获取卡类型
     * URL : /api/merchant.ashx?action=GetCardType
     **/
    public static final String GET_CARD_TYPE = "api/merchant.ashx?action=GetCardType";
    /**
     * GetCardType, GetBankAccount, GetTradeLimit, GetBodyStatus, GetQrCode and AddQrCode each have
     * a _PLUS twin. GetMoneyAndCount, which sits among them, and the cashier, password and refund
     * actions earlier have only the lowercase form.
     */
    public static final String GET_CARD_TYPE_PLUS = "Api/Merchant.ashx?action=GetCardType";

    /**
     * 银行账户信息
     * URL : /api/merchant.ashx?action=GetBankAccount
     **/
    public static final String GET_BANK_ACCOUNT = "api/merchant.ashx?action=GetBankAccount";
    public static final String GET_BANK_ACCOUNT_PLUS = "Api/Merchant.ashx?action=GetBankAccount";

    /**
     * 交易限额
     * URL : /api/merchant.ashx?action=GetTradeLimit
     **/
    public static final String GET_TRADE_LIMIT = "api/merchant.ashx?action=GetTradeLimit";
    public static final String GET_TRADE_LIMIT_PLUS = "Api/Merchant.ashx?action=GetTradeLimit";

    /**
     * 汇总统计
     * URL : /api/merchant.ashx?action=GetMoneyAndCount
     **/
    public static final String GET_MONEY_AND_COUNT = "api/merchant.ashx?action=GetMoneyAndCount";

    /**
     * URL : /api/merchant.ashx?action=GetBodyStatus
     **/
    public static final String GET_BODY_STATUS = "api/merchant.ashx?action=GetBodyStatus";
    public static final String GET_BODY_STATUS_PLUS = "Api/Merchant.ashx?action=GetBodyStatus";

    /**
     * 获取二维码
     * URL : /api/merchant.ashx?action=GetQrCode
     **/
    public static final String GET_QR_CODE = "api/merchant.ashx?action=GetQrCode";
    /**
     * Reading and creating a QR code use separate actions, GetQrCode and AddQrCode, each paired
     * with a capitalised twin.
     */
    public static final String GET_QR_CODE_PLUS = "Api/Merchant.ashx?action=GetQrCode";

    /**
     * 生成二维码
     * URL : /api/merchant.ashx?action=AddQrCode
     **/
    public static final String ADD_QR_CODE = "api/merchant.ashx?action=AddQrCode";
    /**
     * ADD_QR_CODE_PLUS is the last _PLUS constant; every later action exists in a single form
     * only. PAY_REFUND_PRO sits on the merchant handler while the other refund and query actions
     * use NormPay. Unlike the other relative paths, QUERY starts with a slash, so under standard
     * URL resolution it replaces a base address's whole path instead of appending to it.
     */
    public static final String ADD_QR_CODE_PLUS = "Api/Merchant.ashx?action=AddQrCode";

    /**
     * 获取收银语音
     * URL : /api/merchant.ashx?action=GetSoundInfo
     **/
    public static final String GET_SOUND_INFO = "api/merchant.ashx?action=GetSoundInfo";

    /**
     * 绑定收银语音设备
     * URL : /api/merchant.ashx?action=BindSound
     **/
    public static final String BIND_SOUND = "api/merchant.ashx?action=BindSound";

    /**
     * 解除绑定收银语音设备
     * URL : /api/merchant.ashx?action=UnbindSound
     **/
    public static final String UNBIND_SOUND = "api/merchant.ashx?action=UnbindSound";

    /**
     * 获取商户电子合同
     * URL : /api/merchant.ashx?action=GetElcContract
     **/
    public static final String GET_ELC_CONTRACT = "api/merchant.ashx?action=GetElcContract";

    /**
     * 获取分期账单
     * URL : /api/merchant.ashx?action=GetFqOrder
     **/
    public static final String GET_FQ_ORDER = "api/merchant.ashx?action=GetFqOrder";

    /**
     * 获取分期账单详情
     * URL : /api/merchant.ashx?action=GetFqOrderDetail
     **/
    public static final String GET_FQ_ORDER_DETAIL = "api/merchant.ashx?action=GetFqOrderDetail";

    /**
     * 获取云语音设备信息
     * URL : /api/merchant.ashx?action=GetCloudSound
     **/
    public static final String GET_CLOUD_SOUND = "api/merchant.ashx?action=GetCloudSound";

    /**
     * 支付订单查询
     * URL : /Api/NormPay.ashx?action=Query
     **/
    public static final String PAY_QUERY = "Api/NormPay.ashx?action=Query";


    //扫码退货
    /**
     * URL : /Api/NormPay.ashx?action=PayRefund
     **/
    public static final String PAY_REFUND = "Api/NormPay.ashx?action=PayRefund";

    //扫码部分退款
    /**
     * URL : /api/merchant.ashx?action=DoQrPartRefund
     **/
    public static final String PAY_REFUND_PRO = "api/merchant.ashx?action=DoQrPartRefund";


    //扫码被扫
    /**
     * URL : /Api/NormPay.ashx?action=BeScan
     **/
    public static final String PAY_BE_SCAN = "Api/NormPay.ashx?action=BeScan";

    /**
     * 退款查询
     * URL : /Api/NormPay.ashx?action=PayQueryRefund
     **/
    public static final String PAY_QUERY_REFUND = "Api/NormPay.ashx?action=PayQueryRefund";


    /**
     * 授权查询接口
     * URL : /Api/QrAuth.ashx?action=CompleteQuery
     **/
    public static final String QUERY = "/Api/QrAuth.ashx?action=CompleteQuery";
}
