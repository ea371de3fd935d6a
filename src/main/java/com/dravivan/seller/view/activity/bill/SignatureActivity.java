/*
 * Shows one transaction's receipt details and a stored signature image. The details come from the
 * DetailBean passed in the launching Intent under "detailBean". onCreate binds the views, blanks
 * each text field, then fills it from the bean whenever the matching getter is not null, so a
 * missing value shows as empty text. The merchant code line is read from preferences instead of
 * the bean. The signature is loaded from a bitmap in the external cache directory named after the
 * order ID.
 */
package com.dravivan.seller.view.activity.bill;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.DetailBean;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;

import java.io.File;

public class SignatureActivity extends BaseActivity {


    @BindView(R.id.ivTraceNo)
    TextView ivTraceNo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvPlTNo)
    TextView tvPlTNo;
    @BindView(R.id.tvPlaMNo)
    TextView tvPlaMNo;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAuthCode)
    TextView tvAuthCode;
    @BindView(R.id.tvBeachNo)
    TextView tvBeachNo;
    @BindView(R.id.tvExDate)
    TextView tvExDate;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvChannelOrderNumber)
    TextView tvChannelOrderNumber;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.imageSign)
    ImageView imageSign;
    @BindView(R.id.tvTerminalNo)
    TextView tvTerminalNo;
    @BindView(R.id.tvMerchantCode)
    TextView tvMerchantCode;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    /**
     * Order ID taken from the bean; it also names the cached signature file, so an ID of 123 looks
     * for 123.bmp in the external cache directory.
     */
    String orderId;

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);

        StatusBarUtil.StatusBarLightMode(this);
        // Binding must come after setContentView so the @BindView fields resolve against the
        // inflated layout; every setText below depends on it.
        ButterKnife.bind(this);

        // The extra must be present and carry non-null data, because each line below calls
        // getData() without a check.
        DetailBean detailBean = (DetailBean) getIntent().getSerializableExtra("detailBean");

        // Each view is cleared first and only overwritten when its getter returns non-null, so a
        // null field shows as empty text.
        tvMerchantName.setText("");
        if (detailBean.getData().getMerchantName() != null){
            tvMerchantName.setText(detailBean.getData().getMerchantName());//收款人
        }

        // tvMerchantCode, tvType, tvExDate, tvBeachNo and tvRate are only cleared; nothing from
        // the bean is written to them.
        tvMerchantCode.setText("");

        tvTerminalNo.setText("");
        if (detailBean.getData().getTerminalNumber() != null ){
            tvTerminalNo.setText(detailBean.getData().getTerminalNumber());//终端号
        }

        tvType.setText("");

        // View names and bean fields do not line up one to one: tvPayType shows the bank name,
        // tvOrderId the card number, tvChannelOrderNumber the card type and tvTime the trade type.
        tvPayType.setText("");

        if (detailBean.getData().getBankName() != null){
            tvPayType.setText(detailBean.getData().getBankName());
        }

        tvOrderId.setText("");
        if (detailBean.getData().getBankCardNum()!= null){
            tvOrderId.setText(detailBean.getData().getBankCardNum());
        }

        tvChannelOrderNumber.setText("");
        if (detailBean.getData().getCardType() != null){
            tvChannelOrderNumber.setText(detailBean.getData().getCardType());
        }

        tvExDate.setText("");


        tvTime.setText("");
        if (detailBean.getData().getTradeType() != null){
            tvTime.setText(detailBean.getData().getTradeType());
        }

        tvBeachNo.setText("");


        ivTraceNo.setText("");
        if (detailBean.getData().getTerminalVocherNo() != null){
            ivTraceNo.setText(detailBean.getData().getTerminalVocherNo());
        }

        tvRate.setText("");

        tvAuthCode.setText("");
        if (detailBean.getData().getTerminalAuthorizationCode() != null){
            tvAuthCode.setText(detailBean.getData().getTerminalAuthorizationCode());
        }

        tvDate.setText("");
        if (detailBean.getData().getCreateTime()!= null){
            tvDate.setText(detailBean.getData().getCreateTime());
        }


        tvAmount.setText("");
        if (detailBean.getData().getOrderMoney()!= null){
            tvAmount.setText(detailBean.getData().getOrderMoney());
        }

        tvPlaMNo.setText("");
        // Read from preferences under MERCHANT_CODE with an empty default, not from the bean.
        tvPlaMNo.setText(PreferenceUtils.getPrefString("MERCHANT_CODE",""));//商户号


        tvPlTNo.setText("");
        if (detailBean.getData().getTerminalSN() != null){
            tvPlTNo.setText(detailBean.getData().getTerminalSN());
        }

        orderId = detailBean.getData().getOrderid();
        // The path is the external cache directory, a slash, the order ID and .bmp; when no such
        // file exists Glide is not called and the ImageView keeps what its layout sets.
        File file = new File(getExternalCacheDir()+"/"+orderId+".bmp");
        if (file.exists()) {
            Glide.with(this).load(file).into(imageSign);
        }

    }

    /**
     * Returns the display metrics of the given context's resources.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Takes a View so it has the signature an android:onClick handler needs; it leaves the screen
     * the same way the system back button does.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Decodes Base64 text with the DEFAULT flags; malformed input is caught and yields null, so a
     * caller must check for null.
     */
    private byte[] getByteArray(String imgData) {
        try {
            return Base64.decode(imgData, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }
}
