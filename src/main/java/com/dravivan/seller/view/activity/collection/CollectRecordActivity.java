/*
 * Loads one receipt activity by the ReceiptActivityID intent extra and fills a read-only form with
 * its title, dates, merchants, stores, amount mode, status and custom fields. The user can switch
 * into an edit mode, change those values, and then post an update or delete the activity.
 * getDetail fills dataBean, dataList and the adapter, and starts the merchant and store requests
 * that build the two pickers, so change and the pickers wait on that first response. The string
 * fields StoreID, selectMerId, DateBegin, DateEnd, ActivityMoneyType and ActivityStatus are the
 * shared state: the radio listeners, pickers and date dialog write them, and toCreate reads them
 * into one signed form request. Custom fields are added or edited in separate screens started for
 * a result, and onActivityResult writes the returned SyllableBean back into dataList.
 */
package com.dravivan.seller.view.activity.collection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AddBean;
import com.dravivan.seller.jpush.model.entity.ReceiptDetailBean;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.collection.syllable.SyllableAdapter;
import com.dravivan.seller.view.activity.collection.syllable.SyllableBean;
import com.dravivan.seller.view.widget.datepicker.DoubleDatePickerDialog;
import com.dravivan.seller.view.widget.merchpicker.MultipleMerPicker;
import com.dravivan.seller.view.widget.storepicker.MultiplePicker;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectRecordActivity extends BaseActivity {

    /**
     * Request code for adding a field. onActivityResult compares this value with the result code,
     * so an editor screen must finish with it as its result code for the new field to be appended.
     */
    private static final int ADD_SYLLABLE = 400;

    /**
     * Request code for editing an existing row. As with ADD_SYLLABLE, onActivityResult matches it
     * against the result code and reads the row index from the pos extra, defaulting to row 0.
     */
    private static final int EDIT_SYLLABLE = 800;
    @BindView(R.id.etTitle)
    TextView etTitle;
    @BindView(R.id.llSelectStore)
    LinearLayout llSelectStore;
    @BindView(R.id.radioA)
    RadioButton radioA;
    @BindView(R.id.radioB)
    RadioButton radioB;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llSelectTime)
    LinearLayout llSelectTime;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_add_more)
    LinearLayout ll_add_more;
    @BindView(R.id.ll_add_msg)
    LinearLayout ll_add_msg;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.radioC)
    RadioButton radioC;
    @BindView(R.id.radioD)
    RadioButton radioD;
    @BindView(R.id.radioState)
    RadioGroup radioState;
    @BindView(R.id.radioE)
    RadioButton radioE;
    /**
     * Kept so addMsg can refuse to open a second popup while one is showing, and so the popup's
     * own buttons can dismiss it.
     */
    private PopupWindow popupAvatarWindow;
    /**
     * ActivityName, ActivityMoney and ActivityExplain are read from the inputs only inside
     * toCreate, right before they go into the update request.
     */
    private String ActivityName;
    private String ActivityMoney;
    private String ActivityExplain;
    /**
     * JSON array text of the custom fields, built from dataList in toCreate; see that method for
     * its shape.
     */
    private String ReceiptActivityField;
    /**
     * DateBegin and DateEnd come either from the loaded detail as the server sent them or from the
     * date dialog as zero-padded yyyy-MM-dd text. toCreate treats an empty DateBegin as no range
     * chosen.
     */
    private String DateBegin;
    private String DateEnd;
    /**
     * Comma-separated store IDs; for example, stores S1 and S2 give "S1,S2". It is an empty string
     * when the activity has no stores, which toCreate rejects.
     */
    private String StoreID;
    /**
     * ID of the activity shown, taken from the launching intent. The detail, update and delete
     * requests all send it, and the store and merchant lookups do not.
     */
    private String ReceiptActivityID;
    /**
     * Static, so it holds the time the class was first loaded. Its year, month and day only seed
     * the date dialog when that dialog is first built.
     */
    private static Calendar c = Calendar.getInstance();
    /**
     * Built once on first use and reused, so its listener and starting date stay the same for the
     * life of this screen.
     */
    private DoubleDatePickerDialog doubleDatePickerDialog;
    /**
     * "1" means a fixed amount typed in etMoney, and "0" means the payer types the amount. The
     * radioGroup listener keeps it in step with the checked button.
     */
    private String ActivityMoneyType = "1";
    //收款活动状态
    private String ActivityStatus;
    /**
     * Recreated together with dataList in getDetail and initDefault, so it always wraps the
     * current dataList. It is null until the detail has loaded.
     */
    private SyllableAdapter adapter;
    /**
     * Each getStoreInfo response builds a new one, and only showStoreList shows it. It is null
     * until the first store list arrives.
     */
    private MultiplePicker storePicker;
    /**
     * Custom field rows shown in recyclerView and sent as ReceiptActivityField. It is replaced
     * with a new list whenever the adapter is rebuilt.
     */
    private List<SyllableBean> dataList = new ArrayList<>();
    /**
     * Store list from the latest getStoreInfo response, handed to the store picker.
     */
    private List<StoreInfoBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Last loaded activity detail. initDefault restores the form from it, and both pickers receive
     * its saved merchants or stores.
     */
    ReceiptDetailBean.DataBean dataBean;
    @BindView(R.id.tvMerchant)
    TextView tvMerchant;
    @BindView(R.id.llMerchantSelect)
    LinearLayout llMerchantSelect;
    /**
     * Comma-separated IDs of the chosen merchants, or empty when none. With BodyType "2", both
     * store selection and saving need it non-empty.
     */
    private String selectMerId = "";
    /**
     * Built from the getMerchantList response. It stays null, and showMerchList does nothing,
     * until that response arrives.
     */
    private MultipleMerPicker merchPicker;

    @Override
    protected void setComponent() {

    }

    /**
     * Binds views, starts the detail request and locks the form before the response comes back,
     * since getDetail fills the views asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_record);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        ReceiptActivityID = getIntent().getStringExtra("ReceiptActivityID");
        getDetail(ReceiptActivityID);
        // The form starts read-only. With dataList still empty, this also hides both add-field
        // rows and the ll_ok bar.
        setEnable(false);
        // Also fires when getDetail or initDefault call radioGroup.check and the selection
        // changes, so ActivityMoneyType follows the checked button whether the user or the code
        // checks it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioA) {
                    //金额
                    ActivityMoneyType = "1";
                    etMoney.setEnabled(true);
                    etMoney.setHint("请输入金额");
                } else {//付款方输入
                    // For a payer-entered amount the typed value is cleared, so toCreate sends an
                    // empty ActivityMoney with type "0".
                    ActivityMoneyType = "0";
                    etMoney.setEnabled(false);
                    etMoney.setText("");
                    etMoney.setHint("由付款方输入");
                }
            }
        });
        // Maps the status radios to ActivityStatus: radioC gives "1", radioE gives "0", and any
        // other checked id (radioD) gives "2". getDetail and initDefault do the reverse mapping.
        radioState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioC) {
                    ActivityStatus = "1";
                } else if (checkedId == R.id.radioE) {
                    ActivityStatus = "0";
                } else {
                    ActivityStatus = "2";
                }
            }
        });
    }

    /**
     * Toggles between view and edit mode from the rlChange button. Leaving edit mode throws away
     * unsaved changes by reloading the form from dataBean.
     */
    private void change() {
        // No adapter means the detail has not loaded yet, so there is nothing to edit.
        if (adapter == null) {
            return;
        }
        //1.切换管理模式
        adapter.switchManageMode();
        //2.刷新编辑按钮文字
        refreshManageMode();

        //是否可编辑
        setEnable(adapter.isManageMode());

        //退出编辑模式
        if (!adapter.isManageMode()) {
            //恢复默认数据
            initDefault();
        }
    }

    /**
     * Refills every input from dataBean with the same steps as getDetail's response handler, and
     * rebuilds dataList and the adapter, so edits made in edit mode are discarded.
     */
    private void initDefault() {
        if (dataBean == null) {
            return;
        }
        //1.dataBean数据回显
        if (dataBean.getActivityName() != null) etTitle.setText(dataBean.getActivityName());

        // The range is only shown and stored when both ends are present; otherwise DateBegin and
        // DateEnd keep whatever they held.
        if (dataBean.getDateBegin() != null && dataBean.getDateEnd() != null) {
            tvTime.setText(String.valueOf(dataBean.getDateBegin() + " 至 " + dataBean.getDateEnd()));
            DateBegin = dataBean.getDateBegin();
            DateEnd = dataBean.getDateEnd();
        }
        if (dataBean.getActivityExplain() != null)
            etRemark.setText(dataBean.getActivityExplain());
        //所属商户
        List<ReceiptDetailBean.DataBean.MerchantInfosBean> merchantInfos = dataBean.getMerchantInfos();
        // IDs are joined with commas and names with the Chinese list mark; for example, merchants
        // A and B give selectMerId "A,B". The list is known non-empty here, so cutting the last
        // character only drops the trailing separator.
        if (merchantInfos != null && merchantInfos.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder1 = new StringBuilder();
            for (ReceiptDetailBean.DataBean.MerchantInfosBean idsBean : merchantInfos) {
                String id = idsBean.getMerchantID();
                stringBuilder.append(id).append(",");
                String merchantName = idsBean.getMerchantName();
                stringBuilder1.append(merchantName).append("、");
            }
            selectMerId = stringBuilder.substring(0, stringBuilder.length() - 1);
            tvMerchant.setText(stringBuilder1.substring(0, stringBuilder1.length() - 1));
            // Reloads the store list for these merchants, which rebuilds storePicker.
            getStoreInfo(selectMerId);
        } else {
            selectMerId = "";
            tvMerchant.setText("");
        }

        // check runs before setEnabled(false) because the radioGroup listener re-enables etMoney
        // when radioA becomes checked. The later call keeps the amount locked in view mode.
        if (dataBean.getActivityMoneyType().equals("1")) {
            radioGroup.check(R.id.radioA);
            etMoney.setEnabled(false);
            etMoney.setText(dataBean.getActivityMoney());
        } else {
            radioGroup.check(R.id.radioB);
            etMoney.setHint("由付款方输入");
            etMoney.setEnabled(false);
        }
        // An unknown status leaves the radios unchanged, but ActivityStatus still holds the server
        // value, which toCreate sends back.
        ActivityStatus = dataBean.getActivityStatus();
        switch (ActivityStatus) {
            case "0":
                radioState.check(R.id.radioE);
                break;
            case "1":
                radioState.check(R.id.radioC);
                break;
            case "2":
                radioState.check(R.id.radioD);
                break;
            default:
                break;
        }

        //门店ID
        List<ReceiptDetailBean.DataBean.StoreInfosBean> storeInfos = dataBean.getStoreInfos();
        if (storeInfos != null && storeInfos.size() > 0) {
            StringBuilder storeId = new StringBuilder();
            StringBuilder storeName = new StringBuilder();
            for (ReceiptDetailBean.DataBean.StoreInfosBean idsBean : storeInfos) {
                String id = idsBean.getStoreID();
                storeId.append(id).append(",");
                String name = idsBean.getStoreName();
                storeName.append(name).append("、");
            }
            // Same comma join as the merchants. With no stores, StoreID becomes empty and toCreate
            // will ask for a store.
            StoreID = storeId.substring(0, storeId.length() - 1);
            tvStore.setText(storeName.substring(0, storeName.length() - 1));
        } else {
            StoreID = "";
            tvStore.setText("");
        }

        //收款信息编辑
        List<ReceiptDetailBean.DataBean.FieldInfosBean> fieldInfos = dataBean.getFieldInfos();
        dataList = new ArrayList<>();
        for (ReceiptDetailBean.DataBean.FieldInfosBean fieldDetailsBean : fieldInfos) {
            SyllableBean syllableBean = new SyllableBean();
            // This switch only sets the label: types "1" and "2" both show as text input, and
            // unknown types fall back to it too. The numeric type below still goes through
            // Integer.parseInt, so FieldType must be numeric text.
            switch (fieldDetailsBean.getFieldType()) {
                case "1":
                    syllableBean.setTypeName("文本输入");
                    break;
                case "2":
                    syllableBean.setTypeName("文本输入");
                    break;
                case "3":
                    syllableBean.setTypeName("下拉框");
                    break;
                case "4":
                    syllableBean.setTypeName("单选框");
                    break;
                case "5":
                    syllableBean.setTypeName("复选框");
                    break;
                default:
                    syllableBean.setTypeName("文本输入");
                    break;
            }
            syllableBean.setType(Integer.parseInt(fieldDetailsBean.getFieldType()));
            syllableBean.setTitle(fieldDetailsBean.getFieldName());

            List<ReceiptDetailBean.DataBean.FieldInfosBean.FieldDetailsBean> fieldDetails = fieldDetailsBean.getFieldDetails();
            ArrayList<String> strings = new ArrayList<>();
            // A field without options gets an empty list rather than null, so each SyllableBean
            // carries a non-null options list.
            if (fieldDetails != null && fieldDetails.size() > 0) {
                for (ReceiptDetailBean.DataBean.FieldInfosBean.FieldDetailsBean detailsBean : fieldDetails) {
                    String fieldText = detailsBean.getFieldDetailText();
                    strings.add(fieldText);
                }
            }
            syllableBean.setOptions(strings);
            dataList.add(syllableBean);
        }
        // The list is rebuilt from scratch, so a fresh layout manager and adapter replace the old
        // ones.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SyllableAdapter(this, dataList);
        // Flipped once right after creation so the new adapter starts in the same mode as the one
        // getDetail builds.
        adapter.switchManageMode();
        recyclerView.setAdapter(adapter);

        // Row callbacks: edit opens the editor for the row's type, and delete asks for
        // confirmation first.
        adapter.setListener(new SyllableAdapter.OnOptListener() {
            @Override
            public void onEdit(final int pos) {
                SyllableBean bean = dataList.get(pos);
                int type = bean.getType();
                // Type 1 or 2 opens the text editor, 3 the select editor, 4 the single-check
                // editor and 5 the multi-check editor; any other type does nothing. The row and
                // its index travel as extras so the result can replace that same row.
                if (type == 1 || type == 2) {
                    Intent intent = new Intent(CollectRecordActivity.this, TextInputActivity.class);
                    intent.putExtra("SyllableBean", bean);
                    intent.putExtra("pos", pos);
                    startActivityForResult(intent, EDIT_SYLLABLE);
                } else if (type == 3) {
                    Intent intent = new Intent(CollectRecordActivity.this, SelectItemActivity.class);
                    intent.putExtra("SyllableBean", bean);
                    intent.putExtra("pos", pos);
                    startActivityForResult(intent, EDIT_SYLLABLE);
                } else if (type == 4) {
                    Intent intent = new Intent(CollectRecordActivity.this, CheckBoxActivity.class);
                    intent.putExtra("SyllableBean", bean);
                    intent.putExtra("pos", pos);
                    startActivityForResult(intent, EDIT_SYLLABLE);
                } else if (type == 5) {
                    Intent intent = new Intent(CollectRecordActivity.this, MultipleCheckActivity.class);
                    intent.putExtra("SyllableBean", bean);
                    intent.putExtra("pos", pos);
                    startActivityForResult(intent, EDIT_SYLLABLE);
                }
            }

            @Override
            public void onDelete(final int pos) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CollectRecordActivity.this, R.style.AlertDialogCustomStyle2);
                builder.setTitle("删除提示");
                builder.setMessage("删除后该内容不可恢复,确认删除?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes by the index captured when the dialog opened, then swaps which
                        // add row is shown: ll_add_msg when the list is now empty, ll_add_more
                        // otherwise.
                        dataList.remove(pos);
                        adapter.notifyDataSetChanged();
                        if (dataList.size() > 0) {
                            ll_add_msg.setVisibility(View.GONE);
                            ll_add_more.setVisibility(View.VISIBLE);
                        } else {
                            ll_add_msg.setVisibility(View.VISIBLE);
                            ll_add_more.setVisibility(View.GONE);
                        }
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Applies view or edit mode to every input, to the add-field rows and to the ll_ok save area.
     */
    private void setEnable(boolean enable) {
        etTitle.setEnabled(enable);
        etRemark.setEnabled(enable);
        // The amount is editable only in edit mode with a fixed amount; for example, enable true
        // with ActivityMoneyType "0" keeps it locked.
        etMoney.setEnabled(enable && "1".equals(ActivityMoneyType));
        radioB.setEnabled(enable);
        radioB.setClickable(enable);
        radioA.setEnabled(enable);
        radioA.setClickable(enable);
        radioC.setEnabled(enable);
        radioC.setClickable(enable);
        radioD.setEnabled(enable);
        radioD.setClickable(enable);
        radioE.setEnabled(enable);
        radioE.setClickable(enable);
        // Only clickability changes for the three picker rows, which is enough to stop their
        // onClick routes.
        llMerchantSelect.setClickable(enable);
        llSelectStore.setClickable(enable);
        llSelectTime.setClickable(enable);
        ll_ok.setVisibility(enable ? View.VISIBLE : View.GONE);
        // In edit mode exactly one add row shows: ll_add_msg for an empty field list, ll_add_more
        // once it has rows. View mode hides both.
        if (enable) {
            if (dataList.size() > 0) {
                ll_add_msg.setVisibility(View.GONE);
                ll_add_more.setVisibility(View.VISIBLE);
            } else {
                ll_add_msg.setVisibility(View.VISIBLE);
                ll_add_more.setVisibility(View.GONE);
            }
        } else {
            ll_add_msg.setVisibility(View.GONE);
            ll_add_more.setVisibility(View.GONE);
        }
    }

    /**
     * The button names the opposite action: exit while editing, modify while viewing.
     */
    private void refreshManageMode() {
        tvEdit.setText(adapter.isManageMode() ? "退出" : "修改");
    }

    /**
     * Fetches the activity detail. In the callback it fills the form, rebuilds the field list and
     * starts the merchant or store lookups that build the pickers.
     */
    private void getDetail(String ReceiptActivityID) {
        String timeStamp = TimeUtils.getCurrentTime();
        // The fields to sign go into a TreeMap so they reach ParamUtil sorted by key. The same
        // three values are posted, with sign added only to the form.
        final TreeMap<String, String> mapSign = new TreeMap<>();
        mapSign.put("Timespan", timeStamp);
        mapSign.put("UserCode", "10000001");
        mapSign.put("ReceiptActivityID", ReceiptActivityID);
        final String Sign = ParamUtil.mapPrivateToSign(mapSign);
        FormBody param = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeStamp)
                .add("ReceiptActivityID", ReceiptActivityID)
                .add("sign", Sign)
                .build();
        // Asynchronous; dataBean and adapter stay null until onResponse runs.
        CreateRequestEntity.getWebService().queryReceiptActivityDetail(param).enqueue(new Callback<ReceiptDetailBean>() {
            @Override
            public void onResponse(Call<ReceiptDetailBean> call, Response<ReceiptDetailBean> response) {
                // A non-2xx reply is ignored silently. An empty body or missing data shows a toast
                // and leaves the form blank.
                if (response.isSuccessful()) {
                    ReceiptDetailBean detailBean = response.body();
                    if (detailBean == null || detailBean.getData() == null) {
                        ToastUtil.showToast("获取活动详情为空！");
                        return;
                    }
                    Log.e("TAG", detailBean.toString());
                    // Everything below repeats initDefault's steps, so a change to one of them
                    // usually belongs in the other too.
                    dataBean = detailBean.getData();
                    if (dataBean.getActivityName() != null)
                        etTitle.setText(dataBean.getActivityName());

                    if (dataBean.getDateBegin() != null && dataBean.getDateEnd() != null) {
                        tvTime.setText(String.valueOf(dataBean.getDateBegin() + " 至 " + dataBean.getDateEnd()));
                        DateBegin = dataBean.getDateBegin();
                        DateEnd = dataBean.getDateEnd();
                    }
                    if (dataBean.getActivityExplain() != null)
                        etRemark.setText(dataBean.getActivityExplain());

                    //所属商户
                    List<ReceiptDetailBean.DataBean.MerchantInfosBean> merchantInfos = dataBean.getMerchantInfos();
                    if (merchantInfos != null && merchantInfos.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder stringBuilder1 = new StringBuilder();
                        for (ReceiptDetailBean.DataBean.MerchantInfosBean idsBean : merchantInfos) {
                            String id = idsBean.getMerchantID();
                            stringBuilder.append(id).append(",");
                            String merchantName = idsBean.getMerchantName();
                            stringBuilder1.append(merchantName).append("、");
                        }
                        selectMerId = stringBuilder.substring(0, stringBuilder.length() - 1);
                        tvMerchant.setText(stringBuilder1.substring(0, stringBuilder1.length() - 1));
                        // Loads stores for the activity's merchants. The BodyType branch at the
                        // end may start a second store request, and whichever response arrives
                        // last sets storePicker.
                        getStoreInfo(selectMerId);
                    } else {
                        selectMerId = "";
                        tvMerchant.setText("");
                    }

                    if (dataBean.getActivityMoneyType().equals("1")) {
                        // Checked before etMoney is locked, because the radioGroup listener
                        // enables etMoney when radioA becomes checked.
                        radioGroup.check(R.id.radioA);
                        etMoney.setEnabled(false);
                        etMoney.setText(dataBean.getActivityMoney());
                    } else {
                        radioGroup.check(R.id.radioB);
                        etMoney.setHint("由付款方输入");
                        etMoney.setEnabled(false);
                    }
                    ActivityStatus = dataBean.getActivityStatus();
                    // Reverse of the radioState listener: "0" checks radioE, "1" checks radioC and
                    // "2" checks radioD.
                    switch (ActivityStatus) {
                        case "0":
                            radioState.check(R.id.radioE);
                            break;
                        case "1":
                            radioState.check(R.id.radioC);
                            break;
                        case "2":
                            radioState.check(R.id.radioD);
                            break;
                        default:
                            break;
                    }

                    //门店ID
                    List<ReceiptDetailBean.DataBean.StoreInfosBean> storeInfos = dataBean.getStoreInfos();
                    if (storeInfos != null && storeInfos.size() > 0) {
                        StringBuilder storeId = new StringBuilder();
                        StringBuilder storeName = new StringBuilder();
                        for (ReceiptDetailBean.DataBean.StoreInfosBean idsBean : storeInfos) {
                            String id = idsBean.getStoreID();
                            storeId.append(id).append(",");
                            String name = idsBean.getStoreName();
                            storeName.append(name).append("、");
                        }
                        StoreID = storeId.substring(0, storeId.length() - 1);
                        tvStore.setText(storeName.substring(0, storeName.length() - 1));
                    } else {
                        StoreID = "";
                        tvStore.setText("");
                    }

                    //收款信息编辑
                    List<ReceiptDetailBean.DataBean.FieldInfosBean> fieldInfos = dataBean.getFieldInfos();
                    // A new list is paired with a new adapter, so dataList and adapter stay the
                    // matching pair that onActivityResult edits and notifies.
                    dataList = new ArrayList<>();
                    for (ReceiptDetailBean.DataBean.FieldInfosBean fieldDetailsBean : fieldInfos) {
                        SyllableBean syllableBean = new SyllableBean();
                        switch (fieldDetailsBean.getFieldType()) {
                            case "1":
                                syllableBean.setTypeName("文本输入");
                                break;
                            case "2":
                                syllableBean.setTypeName("文本输入");
                                break;
                            case "3":
                                syllableBean.setTypeName("下拉框");
                                break;
                            case "4":
                                syllableBean.setTypeName("单选框");
                                break;
                            case "5":
                                syllableBean.setTypeName("复选框");
                                break;
                            default:
                                syllableBean.setTypeName("文本输入");
                                break;
                        }
                        // Throws if FieldType is not a number; the switch above only picks a
                        // label.
                        syllableBean.setType(Integer.parseInt(fieldDetailsBean.getFieldType()));
                        syllableBean.setTitle(fieldDetailsBean.getFieldName());

                        List<ReceiptDetailBean.DataBean.FieldInfosBean.FieldDetailsBean> fieldDetails = fieldDetailsBean.getFieldDetails();
                        ArrayList<String> strings = new ArrayList<>();
                        if (fieldDetails != null && fieldDetails.size() > 0) {
                            for (ReceiptDetailBean.DataBean.FieldInfosBean.FieldDetailsBean detailsBean : fieldDetails) {
                                String fieldText = detailsBean.getFieldDetailText();
                                strings.add(fieldText);
                            }
                        }
                        syllableBean.setOptions(strings);
                        dataList.add(syllableBean);
                    }
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(CollectRecordActivity.this));
                    adapter = new SyllableAdapter(CollectRecordActivity.this, dataList);
                    // One flip after creation; change flips it again on each toggle.
                    adapter.switchManageMode();
                    recyclerView.setAdapter(adapter);

                    adapter.setListener(new SyllableAdapter.OnOptListener() {
                        @Override
                        public void onEdit(final int pos) {
                            SyllableBean bean = dataList.get(pos);
                            int type = bean.getType();
                            // Same type-to-editor routing as in initDefault, sending the row and
                            // its index under EDIT_SYLLABLE.
                            if (type == 1 || type == 2) {
                                Intent intent = new Intent(CollectRecordActivity.this, TextInputActivity.class);
                                intent.putExtra("SyllableBean", bean);
                                intent.putExtra("pos", pos);
                                startActivityForResult(intent, EDIT_SYLLABLE);
                            } else if (type == 3) {
                                Intent intent = new Intent(CollectRecordActivity.this, SelectItemActivity.class);
                                intent.putExtra("SyllableBean", bean);
                                intent.putExtra("pos", pos);
                                startActivityForResult(intent, EDIT_SYLLABLE);
                            } else if (type == 4) {
                                Intent intent = new Intent(CollectRecordActivity.this, CheckBoxActivity.class);
                                intent.putExtra("SyllableBean", bean);
                                intent.putExtra("pos", pos);
                                startActivityForResult(intent, EDIT_SYLLABLE);
                            } else if (type == 5) {
                                Intent intent = new Intent(CollectRecordActivity.this, MultipleCheckActivity.class);
                                intent.putExtra("SyllableBean", bean);
                                intent.putExtra("pos", pos);
                                startActivityForResult(intent, EDIT_SYLLABLE);
                            }
                        }

                        @Override
                        public void onDelete(final int pos) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(CollectRecordActivity.this, R.style.AlertDialogCustomStyle2);
                            builder.setTitle("删除提示");
                            builder.setMessage("删除后该内容不可恢复,确认删除?");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removes the confirmed row and shows ll_add_msg or
                                    // ll_add_more depending on whether any rows remain.
                                    dataList.remove(pos);
                                    adapter.notifyDataSetChanged();
                                    if (dataList.size() > 0) {
                                        ll_add_msg.setVisibility(View.GONE);
                                        ll_add_more.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_add_msg.setVisibility(View.VISIBLE);
                                        ll_add_more.setVisibility(View.GONE);
                                    }
                                }
                            });
                            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });
                    //BodyType为2时需选择所属商户
                    if (PreferenceUtils.getPrefString("BodyType", "").equals("2")) {
                        // Shows the merchant row and fetches merchants, which builds merchPicker.
                        llMerchantSelect.setVisibility(View.VISIBLE);
                        getMerchantList();
                    } else {
                        llMerchantSelect.setVisibility(View.GONE);
                        // Otherwise stores come from the MerchantID saved in preferences, or an
                        // empty ID if none is saved.
                        String merchantID = PreferenceUtils.getPrefString("MerchantID", "");
                        getStoreInfo(merchantID);
                    }

                }
            }

            @Override
            public void onFailure(Call<ReceiptDetailBean> call, Throwable t) {
                // Any transport failure only shows a toast; the form stays read-only and empty.
                ToastUtil.showToast("获取活动详情失败！");
            }
        });
    }

    /**
     * Public and View-typed so it can serve as a layout click handler; it behaves like the back
     * key.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Fetches the stores of one merchant ID or of a comma-joined list of them. On success it
     * replaces storePicker with a new picker holding that list.
     */
    private void getStoreInfo(String MerchantID) {

        String timeStamp = TimeUtils.getCurrentTime();
        final TreeMap<String, String> mapSign = new TreeMap<>();
        mapSign.put("Timespan", timeStamp);
        mapSign.put("UserCode", "10000001");
        mapSign.put("MerchantID", MerchantID);
        String Sign = ParamUtil.mapPrivateToSign(mapSign);
        FormBody param = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeStamp)
                .add("MerchantID", MerchantID)
                .add("sign", Sign)
                .build();
        CreateRequestEntity.getWebService().getStoreInfo(param).enqueue(new Callback<StoreInfoBean>() {
            @Override
            public void onResponse(Call<StoreInfoBean> call, Response<StoreInfoBean> response) {
                if (response.isSuccessful()) {
                    StoreInfoBean bean = response.body();
                    // A null body or null data keeps the previous picker.
                    if (bean != null && bean.getData() != null) {
                        dataBeans = bean.getData();
                        int size = dataBeans.size();
                        // Built but not shown; showStoreList shows it. dataBean is already set on
                        // every path that gets here, since this only runs after a detail response.
                        storePicker = new MultiplePicker(CollectRecordActivity.this, R.style.MyTypeDialog, dataBeans, dataBean.getStoreInfos());
                        Window window = storePicker.getWindow();
                        // Without a window the picker is still kept, just not styled as a bottom
                        // sheet.
                        if (window == null)
                            return;
                        // Anchored at the bottom, with padding removed and full width, so it sits
                        // along the screen's lower edge.
                        window.setGravity(Gravity.BOTTOM);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(params);
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreInfoBean> call, Throwable t) {
                // Only a missing-host error is reported; other failures leave the previous
                // storePicker in place.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    //选择时间
    private void showDoubleDateDialog() {
        // The start and end dates come back from one listener. A start later than the end is
        // refused with a toast, and the old range stays.
        if (doubleDatePickerDialog == null) {
            doubleDatePickerDialog = new DoubleDatePickerDialog(this, 0, new DoubleDatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth) {
                    String result = String.format("%d-%d-%d ~ %d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);
                    // DatePicker months are zero-based, so one is added, and values under ten get
                    // a leading zero; for example, month index 0 and day 5 become "01" and "05".
                    String startDay = startDayOfMonth <= 9 ? "0" + startDayOfMonth : "" + startDayOfMonth;
                    String endDay = endDayOfMonth <= 9 ? "0" + endDayOfMonth : "" + endDayOfMonth;
                    String startMonth = startMonthOfYear + 1 <= 9 ? "0" + (startMonthOfYear + 1) : "" + (startMonthOfYear + 1);
                    String endMonth = endMonthOfYear + 1 <= 9 ? "0" + (endMonthOfYear + 1) : "" + (endMonthOfYear + 1);
                    String begin = String.format("%d-%s-%s", startYear, startMonth, startDay);
                    String end = String.format("%d-%s-%s", endYear, endMonth, endDay);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    //将字符串转为时间
                    Date dateValue1 = null;
                    Date dateValue2 = null;
                    try {
                        dateValue1 = sdf.parse(begin);
                        dateValue2 = sdf.parse(end);
                        // Equal dates pass, so a one-day range is allowed.
                        if (dateValue1.getTime() > dateValue2.getTime()) {
                            ToastUtil.showToast("请设置开始时间小于结束时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // These fields feed toCreate directly, and the label shows the same text.
                    DateBegin = begin;
                    DateEnd = end;
                    tvTime.setText(String.valueOf(DateBegin + " 至 " + DateEnd));
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
        }
        // Shown on every tap of the time row; the same dialog object is reused.
        doubleDatePickerDialog.show();
    }

    /**
     * Fetches the merchants under the BodyType and BodyID saved in preferences and builds
     * merchPicker from them, passing the activity's saved merchants.
     */
    private void getMerchantList() {
        String timeStamp = TimeUtils.getCurrentTime();
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");
        final TreeMap<String, String> mapSign = new TreeMap<>();
        mapSign.put("Timespan", timeStamp);
        mapSign.put("UserCode", "10000001");
        mapSign.put("BodyID", bodyID);
        mapSign.put("BodyType", bodyType);
        String Sign = ParamUtil.mapPrivateToSign(mapSign);
        FormBody param = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeStamp)
                .add("BodyID", bodyID)
                .add("BodyType", bodyType)
                .add("sign", Sign)
                .build();
        CreateRequestEntity.getWebService().getSubMerchantInfo(param).enqueue(new Callback<SubMerchBean>() {
            @Override
            public void onResponse(Call<SubMerchBean> call, Response<SubMerchBean> response) {
                if (response.isSuccessful()) {
                    SubMerchBean bean = response.body();
                    // A null body or null data leaves merchPicker as it was.
                    if (bean != null && bean.getData() != null) {
                        List<SubMerchBean.DataBean.MerchantListBean> merchantList = bean.getData().getMerchantList();
                        int size = merchantList.size();
                        // Created but not shown; showMerchList attaches the selection listener and
                        // shows it.
                        merchPicker = new MultipleMerPicker(CollectRecordActivity.this, R.style.MyTypeDialog, merchantList, dataBean.getMerchantInfos());
                        Window window = merchPicker.getWindow();
                        if (window == null)
                            return;
                        window.setGravity(Gravity.BOTTOM);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(params);
                    }
                }
            }

            // Failures are ignored, so merchPicker stays null and the merchant row does nothing.
            @Override
            public void onFailure(Call<SubMerchBean> call, Throwable t) {
            }
        });
    }


    /**
     * A single click route for the picker rows, the add rows, the save button and the mode and
     * delete buttons.
     */
    @OnClick({R.id.llSelectTime, R.id.ll_add_more, R.id.llMerchantSelect, R.id.ll_add_msg, R.id.llSelectStore, R.id.btn_create, R.id.rlChange, R.id.rlDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMerchantSelect:
                showMerchList();
                break;
            case R.id.llSelectTime:
                showDoubleDateDialog();
                break;
            case R.id.llSelectStore:
                // With BodyType "2", stores depend on the chosen merchants, so the store picker
                // waits until selectMerId is filled.
                if (PreferenceUtils.getPrefString("BodyType", "").equals("2") && TextUtils.isEmpty(selectMerId)) {
                    ToastUtil.showToast("请选择所属商户!");
                    return;
                }
                showStoreList();
                break;
            case R.id.btn_create:
                toCreate();
                break;
            // Both add rows open the same popup; they differ only in which one setEnable shows.
            case R.id.ll_add_more:
                addMsg(view);
                break;
            case R.id.ll_add_msg:
                addMsg(view);
                break;
            case R.id.rlChange:
                change();
                break;
            case R.id.rlDelete:
                delete();
                break;
        }
    }

    /**
     * The listener is set each time before showing and replaces any earlier one.
     */
    private void showMerchList() {
        if (merchPicker == null) {
            return;
        }
        merchPicker.setListener(new MultipleMerPicker.OnMersSelectListener() {
            @Override
            public void onMerSelected(List<SubMerchBean.DataBean.MerchantListBean> beans, boolean isSelectAll) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder stringBuilder1 = new StringBuilder();
                for (SubMerchBean.DataBean.MerchantListBean idsBean : beans) {
                    String id = idsBean.getMerchantID();
                    stringBuilder.append(id).append(",");
                    String merchantName = idsBean.getMerchantName();
                    stringBuilder1.append(merchantName).append("、");
                }
                // A selection replaces selectMerId and the label. Choosing all only changes the
                // label text; the ID list still names each merchant.
                selectMerId = stringBuilder.substring(0, stringBuilder.length() - 1);
                if (isSelectAll) {
                    tvMerchant.setText("全部商户");
                } else {
                    tvMerchant.setText(stringBuilder1.substring(0, stringBuilder1.length() - 1));
                }
                // A merchant change reloads stores, which replaces storePicker with one for the
                // new merchants.
                getStoreInfo(selectMerId);
            }
        });
        merchPicker.show();
    }

    /**
     * Shows the current storePicker, whose list comes from the last getStoreInfo response.
     */
    private void showStoreList() {
        Log.e("TAG", "showStoreList");
        // Null until a store list has loaded.
        if (storePicker == null) {
            ToastUtil.showToast("请先选择商户!");
            return;
        }
        storePicker.setListener(new MultiplePicker.OnStoresSelectListener() {
            @Override
            public void onStoreSelected(List<StoreInfoBean.DataBean> beans, boolean isAll) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder stringBuilder1 = new StringBuilder();
                for (StoreInfoBean.DataBean idsBean : beans) {
                    String id = idsBean.getStoreID();
                    stringBuilder.append(id).append(",");
                    String storeName = idsBean.getStoreName();
                    stringBuilder1.append(storeName).append("、");
                }
                // Same comma join as the merchants. Choosing all only changes the label, and
                // StoreID still lists each store.
                StoreID = stringBuilder.substring(0, stringBuilder.length() - 1);
                if (isAll) {
                    tvStore.setText("全部门店");
                } else {
                    tvStore.setText(stringBuilder1.substring(0, stringBuilder1.length() - 1));
                }
            }
        });
        storePicker.show();
    }


    /**
     * Opens the bottom popup listing field types and dims the screen while it shows.
     */
    private void addMsg(View view) {
        // A second tap while the popup is up does nothing, so only one popup exists at a time.
        if (popupAvatarWindow != null && popupAvatarWindow.isShowing())
            return;

        RelativeLayout popWindow = (RelativeLayout) getLayoutInflater().inflate(
                R.layout.pop_add_msg, null);

        popupAvatarWindow = new PopupWindow(popWindow,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Dims the whole activity window to 0.4 alpha; the dismiss listener below sets it back to
        // 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        popupAvatarWindow.setFocusable(true);
        // 设置该项才可点击外面消失
        popupAvatarWindow.setBackgroundDrawable(new BitmapDrawable());

        popupAvatarWindow.setAnimationStyle(R.style.Popupwindow);
        int[] location = new int[2];
        // The popup's vertical offset is the negative of the tapped view's on-screen y position.
        view.getLocationOnScreen(location);

        popupAvatarWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0,
                -location[1]);

        // Wires the type buttons. Each one closes the popup, which runs the dismiss listener and
        // restores the window.
        setAvatarButtonListeners(popWindow);

        // 弹窗消失时恢复背景透明度
        popupAvatarWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow()
                                .getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
    }

    // 添加收款信息弹窗监听
    private void setAvatarButtonListeners(RelativeLayout mMenuView) {
        // Cancel only closes the popup. Each type button below starts its editor with no extras,
        // so the editor opens blank, under ADD_SYLLABLE, and then closes the popup.
        mMenuView.findViewById(R.id.rlCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupAvatarWindow.dismiss();
            }
        });
        //输入框
        mMenuView.findViewById(R.id.tvText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CollectRecordActivity.this, TextInputActivity.class);
                startActivityForResult(intent, ADD_SYLLABLE);
                popupAvatarWindow.dismiss();
            }
        });
        //单选框
        mMenuView.findViewById(R.id.tvCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CollectRecordActivity.this, CheckBoxActivity.class);
                startActivityForResult(intent, ADD_SYLLABLE);
                popupAvatarWindow.dismiss();
            }
        });
        //下拉框 SelectItemActivity
        mMenuView.findViewById(R.id.tvSpanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CollectRecordActivity.this, SelectItemActivity.class);
                startActivityForResult(intent, ADD_SYLLABLE);
                popupAvatarWindow.dismiss();
            }
        });
        //复选框
        mMenuView.findViewById(R.id.muxCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CollectRecordActivity.this, MultipleCheckActivity.class);
                startActivityForResult(intent, ADD_SYLLABLE);
                popupAvatarWindow.dismiss();
            }
        });
    }

    /**
     * Applies a field returned by an editor: a new field is appended, and an edited one replaces
     * its row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Editors that close without data, such as by the back key, change nothing.
        if (data == null) {
            return;
        }
        // Matched on the result code, not the request code, so the editor screens decide which
        // branch runs.
        if (resultCode == ADD_SYLLABLE) {
            SyllableBean serializableExtra = (SyllableBean) data.getSerializableExtra("SyllableBean");
            if (serializableExtra == null) {
                return;
            }
            // adapter is non-null here because the add rows only show in edit mode, which needs a
            // loaded detail.
            dataList.add(serializableExtra);
            adapter.notifyDataSetChanged();
            if (dataList.size() > 0) {
                ll_add_msg.setVisibility(View.GONE);
                ll_add_more.setVisibility(View.VISIBLE);
            } else {
                ll_add_msg.setVisibility(View.VISIBLE);
                ll_add_more.setVisibility(View.GONE);
            }
        }

        if (resultCode == EDIT_SYLLABLE) {
            SyllableBean syllableBean = (SyllableBean) data.getSerializableExtra("SyllableBean");
            // The index defaults to 0 if the editor leaves out pos.
            int pos = data.getIntExtra("pos", 0);
            if (syllableBean == null) {
                return;
            }
            // Removing and then inserting at the same index keeps row order; for example, editing
            // row 2 of 4 leaves rows 1, 3 and 4 where they were.
            dataList.remove(pos);
            dataList.add(pos, syllableBean);
            adapter.notifyDataSetChanged();
            if (dataList.size() > 0) {
                ll_add_msg.setVisibility(View.GONE);
                ll_add_more.setVisibility(View.VISIBLE);
            } else {
                ll_add_msg.setVisibility(View.VISIBLE);
                ll_add_more.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Save area, shown only in edit mode by setEnable. It is bound like the other views even
     * though it is declared here.
     */
    @BindView(R.id.ll_ok)
    LinearLayout ll_ok;

    /**
     * Validates the form, then posts every field with a signature to update the activity. On a
     * "00" status the screen closes.
     */
    private void toCreate() {
        ActivityName = etTitle.getText().toString().trim();
        ActivityMoney = etMoney.getText().toString().trim();
        // Checks run in this order and stop at the first failure, each with its own toast: title,
        // merchant for BodyType "2", stores, start date, then amount when the type is fixed.
        if (TextUtils.isEmpty(ActivityName)) {
            ToastUtil.showToast("请输入收款标题！");
            return;
        }
        if (PreferenceUtils.getPrefString("BodyType", "").equals("2") && TextUtils.isEmpty(selectMerId)) {
            ToastUtil.showToast("请选择所属商户!");
            return;
        }

        if (TextUtils.isEmpty(StoreID)) {
            ToastUtil.showToast("请选择收款门店！");
            return;
        }

        if (TextUtils.isEmpty(DateBegin)) {
            ToastUtil.showToast("请选择活动时间！");
            return;
        }

        if (ActivityMoneyType.equals("1") && TextUtils.isEmpty(ActivityMoney)) {
            ToastUtil.showToast("请输入收款金额！");
            return;
        }

        // The description may be empty; it is not checked.
        ActivityExplain = etRemark.getText().toString();

        // Each row becomes an object; for example, a select field titled Size with options S and M
        // gives
        // {"FieldName":"Size","FieldType":"3","FieldDetail":[{"FieldText":"S"},{"FieldText":"M"}]}.
        // An empty dataList sends "[]".
        JsonArray mJsonArray = new JsonArray();
        for (int i = 0; i < dataList.size(); i++) {
            SyllableBean bean = dataList.get(i);
            JsonObject object = new JsonObject();
            object.addProperty("FieldName", bean.getTitle());
            object.addProperty("FieldType", String.valueOf(bean.getType()));
            object.add("FieldDetail", formatList(bean.getOptions()));
            mJsonArray.add(object);
        }
        // Logged and kept in a field, then signed and posted as one string value.
        ReceiptActivityField = mJsonArray.toString();
        Log.e("TAG", ReceiptActivityField);

        String timeStamp = TimeUtils.getCurrentTime();
        String merchantID = PreferenceUtils.getPrefString("MerchantID", "");
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");

        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        // Every form value except sign goes into the sorted map first. The map mirrors the form
        // key for key, including the lower-case bodyType.
        final TreeMap<String, String> mapSign = new TreeMap<>();
        mapSign.put("Timespan", timeStamp);
        mapSign.put("UserCode", "10000001");
        mapSign.put("ReceiptActivityID", ReceiptActivityID);
        mapSign.put("ActivityStatus", ActivityStatus);
        mapSign.put("BodyID", bodyID);
        mapSign.put("bodyType", bodyType);
        mapSign.put("ActivityName", ActivityName);
        mapSign.put("ActivityMoneyType", ActivityMoneyType);
        mapSign.put("ActivityMoney", ActivityMoney);
        mapSign.put("StoreID", StoreID);
        mapSign.put("DateBegin", DateBegin);
        mapSign.put("DateEnd", DateEnd);
        mapSign.put("ActivityExplain", ActivityExplain);
        mapSign.put("ReceiptActivityField", ReceiptActivityField);
        // Computed after every value is final, so any value changed after this line would no
        // longer match the signature.
        String Sign = ParamUtil.mapPrivateToSign(mapSign);
        FormBody param = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeStamp)
                .add("ReceiptActivityID", ReceiptActivityID)
                .add("ActivityStatus", ActivityStatus)
                .add("BodyID", bodyID)
                .add("bodyType", bodyType)
                .add("ActivityName", ActivityName)
                .add("ActivityMoneyType", ActivityMoneyType)
                .add("ActivityMoney", ActivityMoney)
                .add("StoreID", StoreID)
                .add("DateBegin", DateBegin)
                .add("DateEnd", DateEnd)
                .add("ActivityExplain", ActivityExplain)
                .add("ReceiptActivityField", ReceiptActivityField)
                .add("sign", Sign)
                .build();
        Log.e("TAG", param.toString());
        // Asynchronous; the screen stays open until a response arrives.
        CreateRequestEntity.getWebService().updeReceiptActivityDetail(param).enqueue(new Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                if (response.isSuccessful()) {
                    AddBean bean = response.body();
                    if (bean != null) {
                        Log.e("TAG", bean.toString());
                        // "00" is the only success status. Any other status shows the server's
                        // message and keeps the form open.
                        if (bean.getStatus().equals("00")) {
                            ToastUtil.showToast("修改成功!");
                            CollectRecordActivity.this.finish();
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddBean> call, Throwable t) {
                // Only unknown-host errors are reported; other failures are silent.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    /**
     * Wraps each option text in an object; for example, ["A","B"] becomes
     * [{"FieldText":"A"},{"FieldText":"B"}]. Null or empty input gives an empty array, never null.
     */
    public static JsonArray formatList(List<String> strings) {
        JsonArray datas = new JsonArray();
        if (strings != null && strings.size() > 0) {
            for (int i = 0; i < strings.size(); i++) {
                JsonObject object = new JsonObject();
                object.addProperty("FieldText", strings.get(i));
                datas.add(object);
            }
        }
        return datas;
    }

    /**
     * Asks for confirmation, then posts a signed delete for ReceiptActivityID and closes the
     * screen when the status is "00".
     */
    private void delete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle2);
        builder.setTitle("删除提醒");
        builder.setMessage("删除后将无法恢复该收款单,请慎重删除");
        builder.setPositiveButton("继续删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Signed with the same three keys as getDetail.
                String timeStamp = TimeUtils.getCurrentTime();
                final TreeMap<String, String> mapSign = new TreeMap<>();
                mapSign.put("Timespan", timeStamp);
                mapSign.put("UserCode", "10000001");
                mapSign.put("ReceiptActivityID", ReceiptActivityID);
                final String Sign = ParamUtil.mapPrivateToSign(mapSign);
                FormBody param = new FormBody.Builder()
                        .add("UserCode", "10000001")
                        .add("Timespan", timeStamp)
                        .add("ReceiptActivityID", ReceiptActivityID)
                        .add("sign", Sign)
                        .build();
                // Asynchronous; success closes the screen, and any other status shows the server's
                // message.
                CreateRequestEntity.getWebService().deleteReceiptActivity(param).enqueue(new Callback<AddBean>() {
                    @Override
                    public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                        if (response.isSuccessful()) {
                            AddBean detailBean = response.body();
                            if (detailBean != null) {
                                Log.e("TAG", detailBean.toString());
                                if (detailBean.getStatus().equals("00")) {
                                    ToastUtil.showToast("删除成功!");
                                    CollectRecordActivity.this.finish();
                                } else {
                                    ToastUtil.showToast(detailBean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AddBean> call, Throwable t) {
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });

            }
        });
        // Cancel only closes the dialog; nothing is sent.
        builder.setNeutralButton("我再考虑一下", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


}
