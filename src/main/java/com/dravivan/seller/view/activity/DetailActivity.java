/*
 * Shows one order's details. initView reads the order id, state and tag from the launching intent
 * and shows loading placeholders. initData then posts a signed form request, and its response
 * fills the text fields and decides which action buttons appear. Since onResume calls initView,
 * the detail is fetched again on every resume, and the pay-status and refund-status queries call
 * initData again after a "00" reply. A Base64 signature in the response leads through
 * checkPermission to saveImage. A non-empty tag hides the sign link and refund button and makes
 * the divide button hand the order back to the caller.
 */
package com.dravivan.seller.view.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.DetailBean;
import com.dravivan.seller.jpush.model.entity.Orderstatus;
import com.dravivan.seller.jpush.model.entity.RefundBean;
import com.dravivan.seller.util.JBigUtils;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PlaceholderHelper;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.QRUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.bill.RelationAdapter;
import com.dravivan.seller.view.activity.bill.SignatureActivity;
import com.dravivan.seller.view.activity.divide.DivideActivity;
import com.dravivan.seller.view.widget.RefundDialog;

import java.io.File;
import java.net.UnknownHostException;
import java.util.List;
import java.util.TreeMap;

import me.samlss.broccoli.Broccoli;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 交易详情
 */

public class DetailActivity extends BaseActivity {
    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none can be read before
     * that call has run.
     */
    @BindView(R.id.tvExchangeAmount)
    TextView tvExchangeAmount;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tvChannelOrderNumber)
    TextView tvChannelOrderNumber;
    @BindView(R.id.tvUATNumber)
    TextView tvUATNumber;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMerchantCode)
    TextView tvMerchantCode;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    @BindView(R.id.tvTerminalNo)
    TextView tvTerminalNo;
    @BindView(R.id.tvTerminalVocherNo)
    TextView tvTerminalVocherNo;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvOrderStatusDesc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.btnDivide)
    Button btnDivide;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llRelation)
    RelativeLayout llRelation;
    @BindView(R.id.btnRefundQuery)
    Button btnRefundQuery;
    @BindView(R.id.btnRefund)
    Button btnRefund;
    @BindView(R.id.btnPayQuery)
    Button btnPayQuery;
    @BindView(R.id.ll_rate_info)
    LinearLayout ll_rate_info;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.llQR)
    LinearLayout llQr;
    @BindView(R.id.tvTip)
    TextView tvTip;
    /**
     * detailBean holds the last detail response and is what the sign link forwards. OrderID comes
     * from the intent and is sent with every request. orderId comes from the response and only
     * names the signature folder. permissionRequested limits the storage prompt to one request per
     * activity instance.
     */
    private DetailBean detailBean;
    private String IsToday;
    private String OrderID;
    private String OrderState = "";
    private Broccoli broccoli;
    private String tag;
    private Broccoli broccoliAnim;
    private String signImg;
    private String orderId;
    private boolean permissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks the ids up in
        // the content view set here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
    }

    /**
     * Nothing is built here, because this screen does all of its setup in onCreate and in
     * initView.
     */
    @Override
    protected void setComponent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling initView here rather than in onCreate means the intent is read again and the
        // order is fetched anew each time the screen returns to the foreground.
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so each of these fields is null when the
        // caller did not supply that extra. This replaces OrderState's empty-string default.
        IsToday = intent.getStringExtra("IsHistory");
        OrderID = intent.getStringExtra("OrderID");
        OrderState = intent.getStringExtra("OrderState");
        tag = intent.getStringExtra("tag");
        Log.e("DetailBean","OrderState="+OrderState);
        // New Broccoli instances are made on every pass, so each resume shows fresh placeholders
        // over these five views. The placeholders stay until the success branch of initData clears
        // them.
        broccoli = new Broccoli();
        broccoli.addPlaceholders(
                findViewById(R.id.tvRate),
                findViewById(R.id.tv_pay_type),
                findViewById(R.id.tvType),
                findViewById(R.id.tvPayType),
                findViewById(R.id.tvTime)
        );
        broccoli.show();
        broccoliAnim = new Broccoli();
        // These three views get their placeholders through PlaceholderHelper.getParameter rather
        // than as bare views. They are cleared together with the first group.
        broccoliAnim.addPlaceholders(
                PlaceholderHelper.getParameter(findViewById(R.id.tvExchangeAmount)),
                PlaceholderHelper.getParameter(findViewById(R.id.tvOrderId)),
                PlaceholderHelper.getParameter(findViewById(R.id.tvChannelOrderNumber))
        );
        broccoliAnim.show();
        // The sign link is shown only for the literal state "交易成功". The tag check after it
        // overrides that result, so any non-empty tag hides the link whatever the state is.
        if (OrderState.equals("交易成功")) {
            tvSign.setVisibility(View.VISIBLE);
        } else {
            tvSign.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tag)){
            tvSign.setVisibility(View.GONE);
        }

        // initData must follow the placeholder setup, because its response handler clears those
        // placeholders.
        initData();
    }

    private void initData() {
        // The parameters go into a TreeMap, so they reach ParamUtil.mapPrivateToSign sorted by
        // key: OrderID, Timespan, UserCode. The same values are then added to the form body,
        // followed by the returned sign.
        String time1 = TimeUtils.getCurrentTime();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", time1);
        map.put("UserCode", "10000001");
        map.put("OrderID", OrderID);
        String sign1 = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", time1)
                .add("OrderID", OrderID)
                .add("sign", sign1)
                .build();
        // enqueue runs the call asynchronously. Retrofit delivers the callback on the Android main
        // thread, so the handler can touch views directly.
        CreateRequestEntity.getWebService().getOrderDetail(body)
                .enqueue(new retrofit2.Callback<DetailBean>() {
                    @Override
                    public void onResponse(Call<DetailBean> call, Response<DetailBean> response) {
                        if (response.isSuccessful()) {
                            final DetailBean detailBean1 = response.body();
                            Log.e("DetailBean=", detailBean1.toString());
                            // The whole response is kept, even when its status is not "00". The
                            // sign link's click handler passes this object on.
                            detailBean = detailBean1;
                            // Only status "00" fills the screen. For any other status the server
                            // message is shown as a toast, and the placeholders remain in place.
                            if (detailBean1 != null && detailBean1.getStatus().equals("00")) {
                                final DetailBean.DataBean bean = detailBean1.getData();
                                // Each text field is overwritten only when its value is non-null.
                                // On a reload with a missing value, the view keeps what the
                                // previous response put there.
                                if (bean.getOrderMoney() != null) {
                                    tvExchangeAmount.setText(bean.getOrderMoney());
                                }
                                if (bean.getTradeType() != null) {
                                    tv_pay_type.setText(bean.getTradeType());
                                }
                                if (bean.getCardType() != null) {
                                    tvType.setText(bean.getCardType());
                                }
                                if (bean.getQRType() != null) {
                                    tvPayType.setText(bean.getQRType());
                                }
                                // orderId also names the folder that saveImage writes the
                                // signature into, so it must be set before checkPermission
                                // runs further down. It is taken from getOrderid.
                                orderId = bean.getOrderid();
                                if (bean.getOrderNumber() != null) {
                                    tvOrderNumber.setText(bean.getOrderNumber());
                                }
                                if (bean.getOrderid() != null) {
                                    tvOrderId.setText(bean.getOrderid());
                                }
                                if (bean.getChannelOrderNumber() != null) {
                                    tvChannelOrderNumber.setText(bean.getChannelOrderNumber());
                                }
                                if (bean.getUATTradeOrderNumber() != null) {
                                    tvUATNumber.setText(bean.getUATTradeOrderNumber());
                                }
                                if (bean.getCreateTime() != null) {
                                    tvTime.setText(bean.getCreateTime());
                                }
                                if (bean.getMerchantCode() != null) {
                                    tvMerchantCode.setText(bean.getMerchantCode());
                                } else {
                                    // When the response has no merchant code, the view falls back
                                    // to the MERCHANT_CODE preference, or to an empty string if
                                    // that preference is not set.
                                    tvMerchantCode.setText(PreferenceUtils.getPrefString("MERCHANT_CODE", ""));
                                }
                                if (bean.getMerchantHandlingCharge() != null) {
                                    tvRate.setText(bean.getMerchantHandlingCharge());
                                }
                                if (bean.getMerchantName() != null) {
                                    tvMerchantName.setText(bean.getMerchantName());
                                }
                                if (bean.getTerminalNumber() != null) {
                                    tvTerminalNo.setText(bean.getTerminalNumber());
                                }
                                if (bean.getTerminalVocherNo() != null) {
                                    tvTerminalVocherNo.setText(bean.getTerminalVocherNo());
                                }
                                // Only a non-null Base64 signature starts the save path. Because
                                // initData runs again on resumes and after queries,
                                // checkPermission can run several times for one screen.
                                signImg = bean.getSignImgBase64();
                                if (signImg != null) {
                                    checkPermission();
                                }


                                if (bean.getRemark() != null) {
                                    tvRemark.setText(bean.getRemark());
                                }
                                if (bean.getOrderStatusDesc() != null) {
                                    tvOrderStatusDesc.setText(bean.getOrderStatusDesc());
                                }
                                final List<DetailBean.DataBean.RelationOrderBean> relationOrders = bean.getRelationOrders();
                                // The related-orders block appears only for a non-empty list. Each
                                // reload builds a new adapter through setRecyclerView.
                                if (relationOrders != null && relationOrders.size() > 0) {
                                    llRelation.setVisibility(View.VISIBLE);
                                    setRecyclerView(recyclerView, relationOrders);
                                } else {
                                    llRelation.setVisibility(View.GONE);
                                }
                                String authQrCodeAddress = bean.getAuthQrCodeAddress();
                                // The QR block and the rate block are mutually exclusive. An empty
                                // or null auth QR address shows the rate info. Otherwise Glide
                                // loads the image from that address into iv_qr and sets the POS
                                // tip text.
                                if (TextUtils.isEmpty(authQrCodeAddress)) {
                                    ll_rate_info.setVisibility(View.VISIBLE);
                                    llQr.setVisibility(View.GONE);
                                } else {
                                    ll_rate_info.setVisibility(View.GONE);
                                    llQr.setVisibility(View.VISIBLE);
                                    Glide.with(DetailActivity.this).load(authQrCodeAddress).into(iv_qr);
                                    tvTip.setText("请在POS机上使用【扫码预授权】的菜单进行预授权撤销或者完成");
                                }
                                // A value of "1" enables the divide button. The click listener is
                                // set again on every reload and replaces the old one, so a click
                                // always uses the latest bean.
                                if (bean.getCanLedgerAccount().equals("1")) {
                                    btnDivide.setVisibility(View.VISIBLE);
                                    btnDivide.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // With no tag, the bean and OrderID go to a new
                                            // DivideActivity. With a tag, the same extras are put
                                            // on this activity's own launching intent, which is
                                            // returned with result code 300 before finish.
                                            if(TextUtils.isEmpty(tag)) {
                                                Intent intent1 = new Intent(DetailActivity.this, DivideActivity.class);
                                                intent1.putExtra("DetailBean", bean);
                                                intent1.putExtra("OrderID", OrderID);
                                                startActivity(intent1);
                                            }else {
                                                Intent intent = getIntent();
                                                intent.putExtra("DetailBean", bean);
                                                intent.putExtra("OrderID", OrderID);
                                                setResult(300,intent);
                                                finish();
                                            }
                                        }
                                    });
                                } else {
                                    btnDivide.setVisibility(View.GONE);
                                }

                                // Both query buttons send the same QueryID taken from this
                                // response. Each button is shown only when its own flag equals
                                // "1".
                                final String canQueryOrderStatus = bean.getCanQueryOrderStatus();
                                final String QueryID = bean.getQueryID();
                                if (canQueryOrderStatus.equals("1")) {
                                    btnPayQuery.setVisibility(View.VISIBLE);
                                    btnPayQuery.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View view) {
                                            payQuery(QueryID);
                                        }
                                    });
                                } else {
                                    btnPayQuery.setVisibility(View.GONE);
                                }
                                if (bean.getCanQueryRefundStatus().equals("1")) {
                                    btnRefundQuery.setVisibility(View.VISIBLE);
                                    btnRefundQuery.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            payRefundQuery(QueryID);
                                        }
                                    });
                                } else {
                                    btnRefundQuery.setVisibility(View.GONE);
                                }

                                // Refund is offered only for the three listed trade types, when
                                // IsSupportRefund is "1", and only for the success state taken
                                // from the intent. The constant-first equals means a null trade
                                // type simply fails the test.
                                if (("微信".equals(bean.getTradeType())) || ("支付宝".equals(bean.getTradeType())) || "银联扫码".equals(bean.getTradeType())) {
                                    if (bean.getIsSupportRefund().equals("1") && OrderState.equals("交易成功")){
                                        btnRefund.setVisibility(View.VISIBLE);
                                        btnRefund.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The dialog is shown before setOrderMonry passes it
                                                // the order amount. The listener then hands the
                                                // entered money and password to refund, together
                                                // with the intent's OrderID.
                                                RefundDialog dialog = new RefundDialog(DetailActivity.this, R.style.CustomDialog);
                                                dialog.show();
                                                dialog.setOrderMonry(bean.getOrderMoney());
                                                dialog.setOnRefundDialogListener(new RefundDialog.RefundDialogListener() {
                                                    @Override
                                                    public void onRefundDialogListener(String money, final String password) {
                                                        refund(OrderID, password, money);
                                                    }
                                                });
                                            }
                                        });
                                    }else {
                                        btnRefund.setVisibility(View.GONE);
                                    }
                                } else {
                                    btnRefund.setVisibility(View.GONE);
                                }

                                // This runs after the visibility choices above, so a non-empty tag
                                // always hides the refund button even when every refund condition
                                // held.
                                if (!TextUtils.isEmpty(tag)){
                                    btnRefund.setVisibility(View.GONE);
                                }

                                // Clearing happens only here, at the end of a "00" response. An
                                // HTTP error, a non-"00" status or a network failure leaves the
                                // placeholders showing.
                                broccoli.clearAllPlaceholders();
                                broccoliAnim.clearAllPlaceholders();


                            } else {
                                ToastUtil.showToast(detailBean1.getMsg());

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<DetailBean> call, Throwable t) {
                        // Only an unknown-host failure produces a toast. Any other failure leaves
                        // the screen unchanged and silent.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });
    }

    @OnClick(R.id.tvSign)
    public void onClick(View view) {
        // The extra is the detailBean field that initData's response handler assigns.
        Intent intent = new Intent(this, SignatureActivity.class);
        intent.putExtra("detailBean", detailBean);
        startActivity(intent);
    }

    private void setQrCode(){
        // This branch applies only when the trade type is "预授权" and the QR type is "被扫". The first
        // code encodes the terminal voucher number, a "|" and the order id. For voucher "V1" and
        // order "123", the encoded text is "V1|123".
        if (detailBean.getData().getTradeType().equals("预授权")&&detailBean.getData().getQRType().equals("被扫")){
            ll_rate_info.setVisibility(View.GONE);
            llQr.setVisibility(View.VISIBLE);
            Bitmap bitmap = QRUtils.generateQRCodeFromString(detailBean.getData().getTerminalVocherNo() + "|" + detailBean.getData().getOrderid());
            if (bitmap != null) {
                iv_qr.setImageBitmap(bitmap);
            }

            // The order-id-only code is generated up front, so a tap on the image only swaps the
            // bitmap. The combined code is not shown again until setQrCode runs once more.
            final Bitmap orderIdBitmap = QRUtils.generateQRCodeFromString(detailBean.getData().getOrderid() );
            iv_qr.setOnClickListener(new View.OnClickListener() {
                // 点击后切换为订单号二维码
                @Override
                public void onClick(View v) {
                    iv_qr.setImageBitmap(orderIdBitmap);
                }
            });

            tvTip.setText("请在POS上使用扫码预授权完成/撤销预授权交易，如扫码失败请点击刷新再试");
        }else {
            // In every other case both the rate block and the QR block are hidden.
            ll_rate_info.setVisibility(View.GONE);
            llQr.setVisibility(View.GONE);

        }
    }


    /**
     * 返回按钮
     */
    public void back(View view) {

        // This delegates to onBackPressed, so leaving by this button behaves the same as the
        // system back key.
        onBackPressed();

    }


    private void payQuery(String QueryID) {
        // The loading dialog opened here is hidden on every path of the callback: a successful
        // response, an HTTP error and a failure.
        showLoadingDialog("交易状态查询中……");
        String time = TimeUtils.getCurrentTime();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", time);
        map.put("UserCode", "10000001");
        map.put("QueryID", QueryID);
        // The signing pattern is the same as in initData, with QueryID in place of OrderID.
        String sign = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", time)
                .add("QueryID", QueryID)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService().query4App(body)
                .enqueue(new retrofit2.Callback<Orderstatus>() {
                    @Override
                    public void onResponse(Call<Orderstatus> call, Response<Orderstatus> response) {
                        if (response.isSuccessful()) {
                            Orderstatus orderstatus = response.body();
                            Log.d("TAG", orderstatus.toString());
                            // On status "00" the tips are shown and initData reloads the order, so
                            // any changed status or button flags are shown at once. Other statuses
                            // show the server message instead.
                            if (orderstatus.getStatus().equals("00")) {
                                ToastUtil.showToast(orderstatus.getData().getTips());

                                initData();
                            } else {
                                ToastUtil.showToast(orderstatus.getMsg());
                            }
                        }
                        // This sits outside the isSuccessful check, so the dialog also closes on
                        // an HTTP error, which gets no message.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<Orderstatus> call, Throwable t) {
                        // Only a missing host is reported to the user. Other failures just close
                        // the loading dialog.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                        hideLoadingDialog();
                    }
                });
    }

    private void payRefundQuery(String QueryID) {
        // Same flow as payQuery, except that the request goes to refundQuery4App and the dialog
        // text differs.
        showLoadingDialog("退款状态查询中……");
        String time = TimeUtils.getCurrentTime();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", time);
        map.put("UserCode", "10000001");
        map.put("QueryID", QueryID);
        String sign = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", time)
                .add("QueryID", QueryID)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService().refundQuery4App(body)
                .enqueue(new retrofit2.Callback<Orderstatus>() {
                    @Override
                    public void onResponse(Call<Orderstatus> call, Response<Orderstatus> response) {
                        if (response.isSuccessful()) {
                            Orderstatus orderstatus = response.body();
                            Log.d("TAG", orderstatus.toString());
                            if (orderstatus.getStatus().equals("00")) {
                                ToastUtil.showToast(orderstatus.getData().getTips());

                                // A "00" reply refreshes the whole detail, which recomputes the
                                // refund and query buttons from the new response.
                                initData();
                            } else {
                                ToastUtil.showToast(orderstatus.getMsg());
                            }
                        }
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<Orderstatus> call, Throwable t) {
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                        hideLoadingDialog();
                    }
                });

    }


    private void refund(String orderID, String password, String money) {
        // MerchantID comes from preferences and falls back to an empty string. That empty value is
        // still signed and sent.
        String merchantID = PreferenceUtils.getPrefString("MerchantID", "");
        String time = TimeUtils.getCurrentTime();
        // The TreeMap sorts the six keys before signing. The form body repeats the same six values
        // and then adds sign.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", time);
        map.put("UserCode", "10000001");
        map.put("OrderID", orderID);
        map.put("MerchantID", merchantID);
        map.put("RefundPwd", password);
        map.put("RefundMoney", money);
        String sign = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", time)
                .add("OrderID", orderID)
                .add("MerchantID", merchantID)
                .add("RefundPwd", password)
                .add("RefundMoney", money)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService().doQrPartRefund(body)
                .enqueue(new retrofit2.Callback<RefundBean>() {
                    @Override
                    public void onResponse(Call<RefundBean> call, Response<RefundBean> response) {
                        if (response.isSuccessful()){
                            RefundBean refundBean = response.body();
                            // The builder is made before the body is checked. A null body, or an
                            // HTTP error, shows no dialog and no message at all.
                            final AlertDialog.Builder normalDialog = new AlertDialog.Builder(DetailActivity.this, R.style.AlertDialogCustomStyle2);
                            if (refundBean!=null) {
                                // Status "00" gives the success alert, and any other status shows
                                // the server's message. In both dialogs both buttons only dismiss.
                                if (refundBean.getStatus().equals("00")) {
                                    normalDialog.setTitle("退款成功提示");
                                    normalDialog.setMessage("该交易已发起退款");
                                    normalDialog.setPositiveButton("我已知晓",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    normalDialog.setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    // 显示
                                    normalDialog.create().show();
                                }else {
                                    normalDialog.setTitle("退款失败提示");
                                    normalDialog.setMessage(refundBean.getMsg());
                                    normalDialog.setPositiveButton("我已知晓",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    normalDialog.setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    // 显示
                                    normalDialog.create().show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RefundBean> call, Throwable t) {
                        // Unlike the other calls, every kind of failure shows this toast. It tells
                        // the user the refund outcome is unknown and should be checked with the
                        // refund query.
                        ToastUtil.showToast("网络异常，退款结果未确认，请稍后查询退款状态");
                    }
                });

    }

    private void setRecyclerView(RecyclerView recycler_view, List<DetailBean.DataBean.RelationOrderBean> relationOrders) {
        // 设置固定大小
        recycler_view.setHasFixedSize(true);
        // 创建线性布局 可改变RecyclerView的方向
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // 给RecyclerView设置布局管理器
        recycler_view.setLayoutManager(mLayoutManager);
        // 设置item增加和移除的动画
        recycler_view.setItemAnimator(new DefaultItemAnimator());


        // The new adapter replaces the one kept in the field, and the recycler is pointed at it.
        adapter = new RelationAdapter(this, relationOrders);
        recycler_view.setAdapter(adapter);

    }

    /**
     * The field holds whichever adapter setRecyclerView built last.
     */
    private RelationAdapter adapter;

    //复制内容到剪切板
    public void copyContentToClipboard(String content, Context context) {
        // The content is stored as a plain-text clip with the label "Label" and replaces the
        // current primary clip.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
    }

    private void checkPermission() {
        // From Android Q on, the write permission is not checked at all and the image is saved
        // directly. Before Q it is saved only if the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, Manifest.
                permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 版本号大于等于Q 或者 当前权限被允许，无需再次申请权限，可以直接保存图片
            saveImage(signImg);
        } else if (!permissionRequested) {
            // 向用户申请写入权限
            permissionRequested = true;
            // Request code 0 must match the check in onRequestPermissionsResult. The flag set just
            // above stops repeated initData runs from asking again while this activity lives.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. An empty grantResults array counts as a denial, and so
        // does any result other than granted.
        if (requestCode == 0) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // 当请求权限被允许时
                saveImage(signImg);
            } else {
                // 当请求权限被拒绝时
                Toast.makeText(this, "你拒绝了该权限，无法保存图片！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The folder is the external cache dir plus "/" plus orderId; for orderId "123" that is
     * <cache>/123. mkdirs also creates any missing parents.
     */
    private void saveImage(String signImgBase64) {
        // orderId is set from the detail response before checkPermission runs. If it is null,
        // string concatenation makes the folder name "null".
        File orderFile = new File(getExternalCacheDir() + "/" + orderId);
        if (!orderFile.exists()) {
            orderFile.mkdirs();
        }
        // The Base64 signature and the folder path are passed to JBigUtils.createImg, which writes
        // the image into that folder.
        JBigUtils.createImg(signImgBase64, orderFile.getPath());
    }


}
