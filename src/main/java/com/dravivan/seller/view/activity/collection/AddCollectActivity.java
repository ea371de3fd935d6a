/*
 * Builds and submits a collection form: a title, a fixed amount or one the payer enters, one or
 * more stores, a date range, a remark, and an ordered list of custom fields for the payer to fill
 * in. On start, the saved BodyType decides the first step. For "2" the merchant list is loaded so
 * merchants can be picked before stores. Otherwise stores are fetched at once for the saved
 * MerchantID. Choosing merchants reloads the stores and clears any chosen store. Custom fields
 * live in dataList, seeded from the TAG extra and added or replaced through editor activities
 * whose result code is ADD_SYLLABLE or EDIT_SYLLABLE. toCreate checks the inputs, turns the fields
 * into JSON, signs the parameters through a sorted TreeMap and posts them, finishing when the
 * reply status is "00".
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
import com.dravivan.seller.view.widget.merchpicker.MerchPicker;
import com.dravivan.seller.view.widget.merchpicker.MultipleMerPicker;
import com.dravivan.seller.view.widget.storepicker.MultiplePicker;

import java.net.UnknownHostException;
import java.text.DateFormat;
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

/**
 * 创建收款单
 */
public class AddCollectActivity extends BaseActivity {

    @BindView(R.id.tvMerchant)
    TextView tvMerchant;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.llMerchantSelect)
    LinearLayout llMerchantSelect;
    /**
     * Declared as a TextView but read as the activity title by toCreate and onBackPressed; trimmed
     * before use.
     */
    @BindView(R.id.etTitle)
    TextView etTitle;
    /**
     * Enabled only while radioA is checked; cleared and disabled when the payer enters the amount,
     * so toCreate then reads an empty string.
     */
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etRemark)
    EditText etRemark;
    /**
     * The change listener set in initView keeps ActivityMoneyType in step with the checked button.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Exactly one of ll_add_msg and ll_add_more is visible: ll_add_msg when dataList is empty,
     * ll_add_more otherwise. Both open the same add-field popup.
     */
    @BindView(R.id.ll_add_msg)
    LinearLayout ll_add_msg;
    /**
     * Shows the chosen range as "begin 至 end" once the date dialog accepts it.
     */
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ll_add_more)
    LinearLayout ll_add_more;
    /**
     * Built in getMerchantList; a click on it stores a single merchant ID, shows "code-name" and
     * reloads the stores for that merchant.
     */
    private MerchPicker merchPicker;//选择商户弹框
    /**
     * Compared with the result code, not the request code, in onActivityResult; a result carrying
     * it appends the returned field to dataList.
     */
    private static final int ADD_SYLLABLE = 400;//添加收款字段
    /**
     * A result carrying this code replaces the entry at the returned "pos" in dataList.
     */
    private static final int EDIT_SYLLABLE = 800;//编辑收款字段

    /**
     * Holds the add-field popup so addMsg can refuse to open a second one while it is showing.
     */
    private PopupWindow popupAvatarWindow;
    /**
     * The merchant picker that llMerchantSelect opens; it stays null until the merchant list has
     * loaded.
     */
    private MultipleMerPicker multipleMerPicker;//选择多商户弹框
    /**
     * Rebuilt by every successful getStoreInfo reply; null until then, and showStoreList asks the
     * user to pick a merchant first.
     */
    private MultiplePicker storePicker;//选择门店弹框
    /**
     * Comma-joined merchant IDs from the multiple picker, or one ID from merchPicker; empty means
     * nothing is chosen yet. Checked only when BodyType is "2".
     */
    private String selectMerId = "";//选择的商户ID
    /**
     * Comma-joined IDs of the chosen stores; set back to null whenever a new store list arrives,
     * so stores must be chosen again after a merchant change.
     */
    private String StoreID;//门店ID
    /**
     * Replaced wholesale by each store-list reply; also the list the store picker is built from.
     */
    private List<StoreInfoBean.DataBean> dataBeans = new ArrayList<>();
    private String ActivityMoneyType = "1";//收款方式(0-由付款方输入，1-由收款方输入)
    private String ActivityName;//活动名称
    private String ActivityMoney;//活动金额
    /**
     * Both dates are "yyyy-MM-dd" strings and are set together, only after the date dialog's order
     * check passes; an empty DateBegin means no range has been chosen.
     */
    private String DateBegin;
    private String DateEnd;
    private String ActivityExplain;//活动说明
    /**
     * JSON array text built from dataList in toCreate just before posting.
     */
    private String ReceiptActivityField;//收款字段信息
    private SyllableAdapter adapter;
    /**
     * Shared by reference with the adapter, so every change here must be followed by
     * notifyDataSetChanged; the list order is the order the fields are sent in.
     */
    private List<SyllableBean> dataList = new ArrayList<>();
    /**
     * Built on first use and kept, so later taps show the same dialog instance.
     */
    private DoubleDatePickerDialog doubleDatePickerDialog;
    /**
     * Static and read once when the class loads, so it supplies the date the dialog first opens
     * on.
     */
    private static Calendar c = Calendar.getInstance();

    /**
     * No setup is needed here; views are bound with ButterKnife in onCreate.
     */
    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_collect);
        // Binding must come before initView and the network calls, since both touch the bound
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
        // BodyType "2" makes the merchant row visible and defers the store list until merchants
        // are chosen.
        if (PreferenceUtils.getPrefString("BodyType", "").equals("2")) {
            //显示商户列表
            llMerchantSelect.setVisibility(View.VISIBLE);
            getMerchantList();
        } else {
            //隐藏商户列表 只有门店
            llMerchantSelect.setVisibility(View.GONE);
            // Without the merchant step, stores are loaded straight away for the saved MerchantID,
            // so the store picker is ready once this reply arrives.
            getStoreInfo(PreferenceUtils.getPrefString("MerchantID", ""));
        }

    }

    /**
     * Wires the amount-type radio group, seeds template fields from the TAG extra, sets which add
     * button is visible, and attaches the adapter with its edit and delete handlers.
     */
    private void initView() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // radioA means the payee sets the amount ("1"); any other checked id means the
                // payer types it ("0").
                if (checkedId == R.id.radioA) {
                    ActivityMoneyType = "1";
                    etMoney.setEnabled(true);
                    etMoney.setHint("请输入金额");
                } else {
                    ActivityMoneyType = "0";
                    etMoney.setEnabled(false);
                    etMoney.setText("");
                    etMoney.setHint("由付款方输入");
                }
            }
        });

        // The TAG extra must be present, since equals is called on it directly. "0" seeds nothing,
        // "1" seeds one field, and "2" to "4" seed three; any other value also seeds nothing.
        String tag = getIntent().getStringExtra("TAG");
        if (!tag.equals("0")) {
            if (tag.equals("1")) {
                // Every seeded field is type 1 (single-line text input) and marked required, so it
                // opens TextInputActivity when edited.
                SyllableBean syllableBean1 = new SyllableBean();
                syllableBean1.setTitle("顾客姓名");
                syllableBean1.setType(1);
                syllableBean1.setTypeName("文本输入");
                syllableBean1.setRequired(true);
                dataList.add(syllableBean1);
            } else if (tag.equals("2")) {
                SyllableBean syllableBean1 = new SyllableBean();
                syllableBean1.setTitle("学员姓名");
                syllableBean1.setType(1);
                syllableBean1.setTypeName("文本输入");
                syllableBean1.setRequired(true);
                dataList.add(syllableBean1);
                SyllableBean syllableBean2 = new SyllableBean();
                syllableBean2.setTitle("联系方式");
                syllableBean2.setType(1);
                syllableBean2.setTypeName("文本输入");
                syllableBean2.setRequired(true);
                dataList.add(syllableBean2);
                SyllableBean syllableBean3 = new SyllableBean();
                syllableBean3.setTitle("课程名称");
                syllableBean3.setType(1);
                syllableBean3.setTypeName("文本输入");
                syllableBean3.setRequired(true);
                dataList.add(syllableBean3);
            } else if (tag.equals("3")) {
                SyllableBean syllableBean1 = new SyllableBean();
                syllableBean1.setTitle("顾客姓名");
                syllableBean1.setType(1);
                syllableBean1.setTypeName("文本输入");
                syllableBean1.setRequired(true);
                dataList.add(syllableBean1);
                SyllableBean syllableBean2 = new SyllableBean();
                syllableBean2.setTitle("联系方式");
                syllableBean2.setType(1);
                syllableBean2.setTypeName("文本输入");
                syllableBean2.setRequired(true);
                dataList.add(syllableBean2);
                SyllableBean syllableBean3 = new SyllableBean();
                syllableBean3.setTitle("商品信息");
                syllableBean3.setType(1);
                syllableBean3.setTypeName("文本输入");
                syllableBean3.setRequired(true);
                dataList.add(syllableBean3);
            } else if (tag.equals("4")) {
                SyllableBean syllableBean1 = new SyllableBean();
                syllableBean1.setTitle("业主姓名");
                syllableBean1.setType(1);
                syllableBean1.setTypeName("文本输入");
                syllableBean1.setRequired(true);
                dataList.add(syllableBean1);
                SyllableBean syllableBean2 = new SyllableBean();
                syllableBean2.setTitle("联系方式");
                syllableBean2.setType(1);
                syllableBean2.setTypeName("文本输入");
                syllableBean2.setRequired(true);
                dataList.add(syllableBean2);
                SyllableBean syllableBean3 = new SyllableBean();
                syllableBean3.setTitle("门牌编号");
                syllableBean3.setType(1);
                syllableBean3.setTypeName("文本输入");
                syllableBean3.setRequired(true);
                dataList.add(syllableBean3);
            }
        }
        // Picks the visible add button from the list size; the same check runs after each add,
        // edit and delete.
        if (dataList.size() > 0) {
            ll_add_msg.setVisibility(View.GONE);
            ll_add_more.setVisibility(View.VISIBLE);
        } else {
            ll_add_msg.setVisibility(View.VISIBLE);
            ll_add_more.setVisibility(View.GONE);
        }

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same dataList instance, so later changes to the list reach the rows
        // after a notify call.
        adapter = new SyllableAdapter(this, dataList);
        recyclerView.setAdapter(adapter);

        // Edit opens the editor that matches the field type: 1 text, 3 dropdown, 4 single choice,
        // 5 multiple choice. Any other type does nothing. The bean and its position are passed on
        // so the result can replace that same slot.
        adapter.setListener(new SyllableAdapter.OnOptListener() {
            @Override
            public void onEdit(final int pos) {
                SyllableBean bean = dataList.get(pos);
                int type = bean.getType();
                if (type == 1) {
                    //跳转文本单行
                    Intent intent = new Intent(AddCollectActivity.this, TextInputActivity.class);
                    intent.putExtra("SyllableBean", bean);
                    intent.putExtra("pos", pos);
                    startActivityForResult(intent, EDIT_SYLLABLE);
                } else if (type == 3) {
                    //跳转单选下拉框
                    Intent intent = new Intent(AddCollectActivity.this, SelectItemActivity.class);
                    intent.putExtra("SyllableBean", bean);
                    intent.putExtra("pos", pos);
                    startActivityForResult(intent, EDIT_SYLLABLE);
                } else if (type == 4) {
                    //跳转单选框
                    Intent intent = new Intent(AddCollectActivity.this, CheckBoxActivity.class);
                    intent.putExtra("SyllableBean", bean);
                    intent.putExtra("pos", pos);
                    startActivityForResult(intent, EDIT_SYLLABLE);
                } else if (type == 5) {
                    //跳转多选框
                    Intent intent = new Intent(AddCollectActivity.this, MultipleCheckActivity.class);
                    intent.putExtra("SyllableBean", bean);
                    intent.putExtra("pos", pos);
                    startActivityForResult(intent, EDIT_SYLLABLE);
                }
            }

            @Override
            public void onDelete(final int pos) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AddCollectActivity.this,
                        R.style.AlertDialogCustomStyle2);
                builder.setTitle("删除提示");
                builder.setMessage("删除后该内容不可恢复,确认删除?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes by index, refreshes every row, then switches back to the
                        // empty-state button if this was the last field.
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
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog b = builder.create();
                b.show();
            }

        });
    }

    /**
     * 获取商户列表
     */
    private void getMerchantList() {
        // Signs and posts the four account parameters, then builds both merchant pickers from the
        // reply. The TreeMap keeps the keys sorted, so the signing helper sees BodyID, BodyType,
        // Timespan, UserCode in that order.
        String time = TimeUtils.getCurrentTime();
        String UserCode = "10000001";
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("Timespan", time);
        treeMap.put("UserCode", UserCode);
        treeMap.put("BodyID", BodyID);
        treeMap.put("BodyType", BodyType);
        // The map holds exactly the values posted below; the sign goes only into the form. A
        // parameter added to one must be added to the other.
        String sign = ParamUtil.mapPrivateToSign(treeMap);
        FormBody body = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", time)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService()
                .getSubMerchantInfo(body)
                .enqueue(new Callback<SubMerchBean>() {
                    @Override
                    public void onResponse(Call<SubMerchBean> call, Response<SubMerchBean> response) {
                        // A failed HTTP status, a null body or null data is ignored without a
                        // message, leaving both pickers null.
                        if (response.isSuccessful()) {
                            SubMerchBean bean = response.body();
                            if (bean != null) {
                                if (bean.getData() != null) {
                                    // The same merchant list backs both the single picker and the
                                    // multiple picker.
                                    List<SubMerchBean.DataBean.MerchantListBean> merchantList = bean.getData().getMerchantList();
                                    int size = merchantList.size();
                                    merchPicker = new MerchPicker(AddCollectActivity.this, R.style.MyTypeDialog, merchantList);
                                    merchPicker.setStoreClickListener(new MerchPicker.OnMerchClickListener() {
                                        @Override
                                        public void onMerchClick(SubMerchBean.DataBean.MerchantListBean dataBean) {
                                            selectMerId = dataBean.getMerchantID();
                                            merchPicker.dismiss();
                                            tvMerchant.setText(dataBean.getMerchantCode() + "-" + dataBean.getMerchantName());
                                            getStoreInfo(selectMerId);
                                        }
                                    });

                                    multipleMerPicker = new MultipleMerPicker(AddCollectActivity.this, R.style.MyTypeDialog, merchantList);

                                    // The window styling applies only to merchPicker. A null
                                    // window returns early, after both pickers already exist.
                                    Window window = merchPicker.getWindow();
                                    if (window == null) {
                                        return;
                                    }
                                    window.setGravity(Gravity.BOTTOM);
                                    window.getDecorView().setPadding(0, 0, 0, 0);
                                    WindowManager.LayoutParams lp = window.getAttributes();
                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    window.setAttributes(lp);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SubMerchBean> call, Throwable t) {
                        // Every transport failure here gets the same network-error toast.
                        ToastUtil.showToast("当前网络异常，请检查网络!");
                    }
                });
    }

    /**
     * 获取门店信息
     *
     * @param MerchantID 商户ID
     */
    private void getStoreInfo(String MerchantID) {
        // MerchantID may be one ID or the comma-joined list from the multiple picker; it is signed
        // and posted as the same single string.
        String time = TimeUtils.getCurrentTime();
        String UserCode = "10000001";
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("Timespan", time);
        treeMap.put("UserCode", UserCode);
        treeMap.put("MerchantID", MerchantID);
        String sign = ParamUtil.mapPrivateToSign(treeMap);
        FormBody body = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", time)
                .add("MerchantID", MerchantID)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService()
                .getStoreInfo(body)
                .enqueue(new Callback<StoreInfoBean>() {
                    @Override
                    public void onResponse(Call<StoreInfoBean> call, Response<StoreInfoBean> response) {
                        if (response.isSuccessful()) {
                            StoreInfoBean bean = response.body();
                            if (bean != null) {
                                if (bean.getData() != null) {
                                    // A new store list clears StoreID and its label so stores from
                                    // an earlier merchant choice cannot stay selected. A fresh
                                    // picker replaces the old one, and showStoreList sets its
                                    // listener.
                                    dataBeans = bean.getData();
                                    StoreID = null;
                                    tvStore.setText("");
                                    int size = dataBeans.size();
                                    storePicker = new MultiplePicker(AddCollectActivity.this, R.style.MyTypeDialog, dataBeans);
                                    // Pins the store picker dialog to the bottom at full width
                                    // with no decor padding.
                                    Window window = storePicker.getWindow();
                                    if (window == null) {
                                        return;
                                    }
                                    window.setGravity(Gravity.BOTTOM);
                                    window.getDecorView().setPadding(0, 0, 0, 0);
                                    WindowManager.LayoutParams lp = window.getAttributes();
                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    window.setAttributes(lp);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StoreInfoBean> call, Throwable t) {
                        // Every failure is logged, but only an UnknownHostException shows a toast;
                        // other errors stay silent for the user.
                        Log.e("TAG", String.valueOf(t.getMessage()));
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });
    }

    /**
     * Opens the two-date dialog. Its callback formats, checks and stores the range; the dialog is
     * created once and reused on later taps.
     */
    private void showDoubleDateDialog() {
        if (doubleDatePickerDialog == null) {
            doubleDatePickerDialog = new DoubleDatePickerDialog(
                    this,
                    0,
                    new DoubleDatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth) {
                            String.format("%d-%d-%d ~ %d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);

                            // The picker's months are zero-based, so one is added; days and months
                            // below 10 get a leading zero. For example, month 2 and day 5 give
                            // "03" and "05", so the begin text ends in "-03-05".
                            String mDay;
                            String eDay;
                            String mMonth;
                            String eMonth;
                            if (startDayOfMonth <= 9) {
                                mDay = "0" + startDayOfMonth;
                            } else {
                                mDay = "" + startDayOfMonth;
                            }
                            if (endDayOfMonth <= 9) {
                                eDay = "0" + endDayOfMonth;
                            } else {
                                eDay = "" + endDayOfMonth;
                            }
                            if ((startMonthOfYear + 1) <= 9) {
                                mMonth = "0" + (startMonthOfYear + 1);
                            } else {
                                mMonth = "" + (startMonthOfYear + 1);
                            }
                            if ((endMonthOfYear + 1) <= 9) {
                                eMonth = "0" + (endMonthOfYear + 1);
                            } else {
                                eMonth = "" + (endMonthOfYear + 1);
                            }
                            String begin = String.format("%d-%s-%s", startYear, mMonth, mDay);
                            String end = String.format("%d-%s-%s", endYear, eMonth, eDay);

                            //判断开始日期是否大于结束日期
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date1 = format.parse(begin);
                                Date date2 = format.parse(end);
                                if (date1.getTime() > date2.getTime()) {
                                    ToastUtil.showToast("请设置开始时间小于结束时间");
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            DateBegin = begin;
                            DateEnd = end;
                            tvTime.setText(DateBegin + " 至 " + DateEnd);

                        }
                    },
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH),
                    true
            );
        }
        doubleDatePickerDialog.show();
    }

    /**
     * Sends the back action through onBackPressed so the unsaved-edit check runs.
     */
    public void back(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Leaves without asking only when the title is empty, no store or date is chosen and no
        // custom fields exist; the amount and the remark are not part of this check.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim()) &&
                TextUtils.isEmpty(etTitle.getText().toString().trim()) &&
                TextUtils.isEmpty(StoreID) &&
                TextUtils.isEmpty(DateBegin) &&
                dataList.size() <= 0

        ) {
            super.onBackPressed();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this,
                    R.style.AlertDialogCustomStyle2);
            builder.setTitle("退出提示");
            builder.setMessage("收款单未创建，返回后编辑内容将会清除,确认返回?");
            // Confirming discards the form by finishing; "我再想想" only closes the dialog.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setNeutralButton("我再想想", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog b = builder.create();
            b.show();
        }
    }

    @OnClick({R.id.llMerchantSelect,//商户选择
            R.id.llSelectStore,//门店选择
            R.id.btn_create,//创建按钮
            R.id.ll_add_more,//添加收款
            R.id.llSelectTime,//请选择时间
            R.id.ll_add_msg})//添加收款
    public void onClick(View view) {
        // Every bound click arrives here; the two add buttons share addMsg because the list state
        // decides which of them is visible.
        switch (view.getId()) {
            case R.id.llMerchantSelect:
                //商户选择
                showMerchList();
                break;
            case R.id.llSelectStore:
                //门店选择
                if (PreferenceUtils.getPrefString("BodyType", "").equals("2") && TextUtils.isEmpty(selectMerId)) {
                    ToastUtil.showToast("请选择所属商户!");
                    return;
                }
                showStoreList();
                break;
            case R.id.ll_add_msg:
                //添加收款
                addMsg(view);
                break;
            case R.id.ll_add_more:
                //添加收款
                addMsg(view);
                break;
            case R.id.llSelectTime:
                //收款时间
                showDoubleDateDialog();
                break;
            case R.id.btn_create:
                toCreate();
                break;
        }
    }

    /**
     * Does nothing until the merchant list has loaded. The listener is set again on each call,
     * replacing any earlier one.
     */
    private void showMerchList() {
        if (multipleMerPicker == null) {
            return;
        }
        multipleMerPicker.show();
        multipleMerPicker.setListener(new MultipleMerPicker.OnMersSelectListener() {
            @Override
            public void onMerSelected(List<SubMerchBean.DataBean.MerchantListBean> dataBeans, boolean isSelectAll) {
                // IDs are joined with "," and names with "、", then the trailing separator is cut
                // off. For example, merchants A and B give "A,B," and become "A,B".
                StringBuilder idBuilder = new StringBuilder();
                StringBuilder nameBuilder = new StringBuilder();
                for (SubMerchBean.DataBean.MerchantListBean dataBean : dataBeans) {
                    idBuilder.append(dataBean.getMerchantID()).append(",");
                    nameBuilder.append(dataBean.getMerchantName()).append("、");
                }

                selectMerId = idBuilder.substring(0, idBuilder.length() - 1);
                if (isSelectAll) {
                    tvMerchant.setText("全部商户");
                } else {
                    tvMerchant.setText(nameBuilder.substring(0, nameBuilder.length() - 1));
                }
                // Stores for all chosen merchants are requested in one call, and that reply resets
                // the store choice.
                getStoreInfo(selectMerId);
            }
        });
    }

    /**
     * Opens the store picker once a store list exists. The listener is set before show, so the
     * current picker always reports into StoreID.
     */
    private void showStoreList() {
        Log.e("TAG", "showStoreList");
        if (storePicker == null) {
            ToastUtil.showToast("请先选择商户!");
            return;
        }
        storePicker.setListener(new MultiplePicker.OnStoresSelectListener() {
            @Override
            public void onStoreSelected(List<StoreInfoBean.DataBean> storeArr, boolean isAll) {
                StringBuilder idBuilder = new StringBuilder();
                StringBuilder nameBuilder = new StringBuilder();
                for (StoreInfoBean.DataBean bean : storeArr) {
                    idBuilder.append(bean.getStoreID()).append(",");
                    nameBuilder.append(bean.getStoreName()).append("、");
                }

                // Same join-and-trim as the merchant picker; isAll only changes the label, and
                // StoreID still lists every chosen ID.
                StoreID = idBuilder.substring(0, idBuilder.length() - 1);
                if (isAll) {
                    tvStore.setText("全部门店");
                } else {
                    tvStore.setText(nameBuilder.substring(0, nameBuilder.length() - 1));
                }
            }
        });
        storePicker.show();
    }

    /**
     * Starts PreviewActivity with no extras, so nothing from the form is passed to it.
     */
    private void toPreview() {
        Intent intent = new Intent(this, PreviewActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the field-type popup at the bottom of the screen and dims the activity while it is
     * open. Returns at once if the popup is already showing, so taps cannot stack popups.
     */
    private void addMsg(View view) {
        if (popupAvatarWindow != null && popupAvatarWindow.isShowing()) {
            return;
        }

        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.pop_add_msg, null);
        popupAvatarWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow以外部分背景变暗
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Dims the whole activity window to 0.4 alpha; the dismiss listener below resets it to 1
        // and clears the dim flag.
        lp.alpha = 0.4f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);

        // Being focusable with a background drawable lets a touch outside the popup or the back
        // key dismiss it, which also runs the dismiss listener.
        popupAvatarWindow.setFocusable(true);
        popupAvatarWindow.setBackgroundDrawable(new BitmapDrawable());
        popupAvatarWindow.setAnimationStyle(R.style.Popupwindow);
        int[] location = new int[2];
        // The clicked view's screen position feeds the negated y offset; the popup is placed with
        // bottom-left gravity.
        view.getLocationOnScreen(location);
        //在底部显示
        popupAvatarWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);

        setAvatarButtonListeners(layout);

        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupAvatarWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Maps each popup option to an editor: text to TextInputActivity, single choice to
     * CheckBoxActivity, dropdown to SelectItemActivity, multiple choice to MultipleCheckActivity.
     * Each one starts with no bean and ADD_SYLLABLE, then closes the popup.
     */
    private void setAvatarButtonListeners(RelativeLayout layout) {
        layout.findViewById(R.id.rlCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupAvatarWindow.dismiss();
            }
        });

        layout.findViewById(R.id.tvText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转文本单行
                Intent intent = new Intent(AddCollectActivity.this, TextInputActivity.class);
                startActivityForResult(intent, ADD_SYLLABLE);
                popupAvatarWindow.dismiss();
            }
        });
        layout.findViewById(R.id.tvCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转单选框
                Intent intent = new Intent(AddCollectActivity.this, CheckBoxActivity.class);
                startActivityForResult(intent, ADD_SYLLABLE);
                popupAvatarWindow.dismiss();
            }
        });
        layout.findViewById(R.id.tvSpanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转下拉框单选
                Intent intent = new Intent(AddCollectActivity.this, SelectItemActivity.class);
                startActivityForResult(intent, ADD_SYLLABLE);
                popupAvatarWindow.dismiss();
            }
        });
        layout.findViewById(R.id.muxCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转多选框
                Intent intent = new Intent(AddCollectActivity.this, MultipleCheckActivity.class);
                startActivityForResult(intent, ADD_SYLLABLE);
                popupAvatarWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (resultCode == ADD_SYLLABLE) {
            // A new field is appended at the end of the list; a null bean in the result is
            // skipped.
            SyllableBean syllableBean = (SyllableBean) data.getSerializableExtra("SyllableBean");
            if (syllableBean != null) {
                dataList.add(syllableBean);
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
        if (resultCode == EDIT_SYLLABLE) {
            SyllableBean syllableBean = (SyllableBean) data.getSerializableExtra("SyllableBean");
            // The position defaults to 0 when absent. Removing and then inserting at the same
            // index keeps the order: [A,B,C] with pos 1 and B' gives [A,B',C].
            int pos = data.getIntExtra("pos", 0);
            if (syllableBean != null) {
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


    }

    /**
     * 创建收款单
     */
    private void toCreate() {
        // Reads and trims the title and amount, checks them in a fixed order, builds the field
        // JSON, then signs and posts the request. The order is title, merchant (BodyType "2"
        // only), store, date, then amount when the payee sets it; the first failure shows a toast
        // and stops. DateEnd needs no check of its own because it is set together with DateBegin.
        ActivityName = etTitle.getText().toString().trim();
        ActivityMoney = etMoney.getText().toString().trim();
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
        // The remark is sent as typed, without trimming.
        ActivityExplain = etRemark.getText().toString();

        // Each field becomes {FieldName, FieldType as a string, FieldDetail}. For example, a
        // dropdown titled t with options X and Y gives
        // {"FieldName":"t","FieldType":"3","FieldDetail":[{"FieldText":"X"},{"FieldText":"Y"}]}.
        // An empty list gives "[]".
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < dataList.size(); i++) {
            SyllableBean bean = dataList.get(i);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("FieldName", bean.getTitle());
            jsonObject.addProperty("FieldType", String.valueOf(bean.getType()));
            jsonObject.add("FieldDetail", formatList(bean.getOptions()));
            jsonArray.add(jsonObject);
        }
        ReceiptActivityField = jsonArray.toString();
        Log.e("TAG", ReceiptActivityField);

        String time = TimeUtils.getCurrentTime();
        String UserCode = "10000001";
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        // Twelve parameters are signed. The key is spelled "bodyType" here, and the form below
        // uses the same spelling, so the signed names and the posted names match.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", time);
        treeMap.put("UserCode", UserCode);
        treeMap.put("BodyID", BodyID);
        treeMap.put("bodyType", bodyType);
        treeMap.put("ActivityName", ActivityName);
        treeMap.put("ActivityMoneyType", ActivityMoneyType);
        treeMap.put("ActivityMoney", ActivityMoney);
        treeMap.put("StoreID", StoreID);
        treeMap.put("DateBegin", DateBegin);
        treeMap.put("DateEnd", DateEnd);
        treeMap.put("ActivityExplain", ActivityExplain);
        treeMap.put("ReceiptActivityField", ReceiptActivityField);
        String sign = ParamUtil.mapPrivateToSign(treeMap);
        // Posts the same twelve values as the map, plus the sign, so any change to one list has to
        // be made in the other.
        FormBody body = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", time)
                .add("BodyID", BodyID)
                .add("bodyType", bodyType)
                .add("ActivityName", ActivityName)
                .add("ActivityMoneyType", ActivityMoneyType)
                .add("ActivityMoney", ActivityMoney)
                .add("StoreID", StoreID)
                .add("DateBegin", DateBegin)
                .add("DateEnd", DateEnd)
                .add("ActivityExplain", ActivityExplain)
                .add("ReceiptActivityField", ReceiptActivityField)
                .add("sign", sign)
                .build();
        Log.e("TAG", body.toString());

        CreateRequestEntity.getWebService()
                .addReceiptActivity(body)
                .enqueue(new Callback<AddBean>() {
                    @Override
                    public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                        if (response.isSuccessful()) {
                            AddBean bean = response.body();
                            if (bean != null) {
                                Log.e("TAG", bean.toString());
                                // Only status "00" counts as success and closes the screen; any
                                // other status shows the server's message. A failed HTTP status or
                                // a null body shows nothing.
                                if (bean.getStatus().equals("00")) {
                                    ToastUtil.showToast("创建成功!");
                                    finish();
                                } else {
                                    ToastUtil.showToast(bean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AddBean> call, Throwable t) {
                        // An unknown host gets the network message; any other failure asks the
                        // user to try again.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        } else {
                            ToastUtil.showToast("创建失败，请重试!");
                        }
                    }
                });

    }

    /**
     * Static and uses no activity state. A null or empty list gives an empty array; otherwise each
     * option becomes {"FieldText": option}, in list order.
     */
    public static JsonArray formatList(List<String> Optionss) {

        JsonArray jsonArray = new JsonArray();
        if (Optionss != null && Optionss.size() > 0) {

            for (int i = 0; i < Optionss.size(); i++) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("FieldText", Optionss.get(i));
                jsonArray.add(jsonObject);
            }
        }


        return jsonArray;
    }

}
