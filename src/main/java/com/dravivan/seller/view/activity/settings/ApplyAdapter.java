/*
 * Shows install application records in a RecyclerView, one apply_item row per ApplyBean.DataBean.
 * onCreateViewHolder inflates the row, and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills each text view from the bean and hides any whose value is empty.
 * Tapping a row hands its bean to the listener given to setListener, if there is one. The
 * constructor stores the caller's list itself rather than a copy, so changes to that list show
 * only after the adapter is notified.
 */
package com.dravivan.seller.view.activity.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;

import java.util.List;

/**
 * 机具安装申请adapter
 */
public class ApplyAdapter extends RecyclerView.Adapter<ApplyAdapter.ViewHolder> {

    /**
     * In the code shown, this is used only to get a LayoutInflater for rows.
     */
    private Context mContext;
    private List<ApplyBean.DataBean> dataBeanList;
    /**
     * Null until setListener is called, and row taps are ignored while it is null.
     */
    private OnItemSelectListener listener;

    public ApplyAdapter(Context mContext, List<ApplyBean.DataBean> dataBeanList) {
        this.mContext = mContext;
        this.dataBeanList = dataBeanList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView without being added to it. The RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.apply_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Throws if position is outside the list, so getItemCount and the list must stay in step.
        ApplyBean.DataBean bean = dataBeanList.get(position);

        //商户信息
        if (TextUtils.isEmpty(bean.getMerchantInfo())) {
            holder.tvMerchantInfo.setVisibility(View.GONE);
        } else {
            holder.tvMerchantInfo.setVisibility(View.VISIBLE);
            holder.tvMerchantInfo.setText("商户信息:" + bean.getMerchantInfo());
        }
        //装机方式
        if (TextUtils.isEmpty(bean.getInstallModeText())) {
            holder.tvInstallMode.setVisibility(View.GONE);
        } else {
            holder.tvInstallMode.setVisibility(View.VISIBLE);
            holder.tvInstallMode.setText("装机方式:" + bean.getInstallModeText());
        }
        //出机时间
        if (TextUtils.isEmpty(bean.getSendOutTime())) {
            holder.tvSendOutTime.setVisibility(View.GONE);
        } else {
            holder.tvSendOutTime.setVisibility(View.VISIBLE);
            holder.tvSendOutTime.setText("出机时间:" + bean.getSendOutTime());
        }
        //装机状态
        if (TextUtils.isEmpty(bean.getInstallStatusText())) {
            holder.tvInstallStatus.setVisibility(View.GONE);
        } else {
            holder.tvInstallStatus.setVisibility(View.VISIBLE);
            // Unlike the other lines, the status text is shown without a label prefix.
            holder.tvInstallStatus.setText(bean.getInstallStatusText());
        }

        // The enabled flag is set from the raw status code, not from the status text, so it is set
        // even when the status view is hidden. "2", "4" and "6" enable it. "1", "3", "5" and any
        // other string disable it; for example, "7" falls to the last branch.
        String installStatus = bean.getInstallStatus();
        if (installStatus.equals("1") || installStatus.equals("3") || installStatus.equals("5")) {
            holder.tvInstallStatus.setEnabled(false);
        } else if (installStatus.equals("2") || installStatus.equals("4") || installStatus.equals("6")) {
            holder.tvInstallStatus.setEnabled(true);
        } else {
            holder.tvInstallStatus.setEnabled(false);
        }

        //装机时间
        if (TextUtils.isEmpty(bean.getInstallTime())) {
            holder.tvInstallTime.setVisibility(View.GONE);
        } else {
            holder.tvInstallTime.setVisibility(View.VISIBLE);
            holder.tvInstallTime.setText("装机时间:" + bean.getInstallTime());
        }
        //快递公司
        if (TextUtils.isEmpty(bean.getExpressCompanyName())) {
            holder.tvExpressCompanyName.setVisibility(View.GONE);
        } else {
            holder.tvExpressCompanyName.setVisibility(View.VISIBLE);
            holder.tvExpressCompanyName.setText("快递公司:" + bean.getExpressCompanyName());
        }
        //快递单号
        if (TextUtils.isEmpty(bean.getExpressDocumentNumber())) {
            holder.tvExpressDocumentNumber.setVisibility(View.GONE);
        } else {
            holder.tvExpressDocumentNumber.setVisibility(View.VISIBLE);
            holder.tvExpressDocumentNumber.setText("快递单号:" + bean.getExpressDocumentNumber());
        }
        //快递收费方式
        if (TextUtils.isEmpty(bean.getExpressChargeModeText())) {
            holder.tvExpressChargeMode.setVisibility(View.GONE);
        } else {
            holder.tvExpressChargeMode.setVisibility(View.VISIBLE);
            holder.tvExpressChargeMode.setText("快递收费方式:" + bean.getExpressChargeModeText());
        }

        // A new listener is set on each bind, capturing this row's bean, so a reused holder
        // reports the bean it was last bound to. listener is read at click time, so a later
        // setListener also applies to rows already shown.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDetail(bean);
                }
            }
        });
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Callback for a tapped row; it receives that row's bean.
     */
    public interface OnItemSelectListener {
        void onDetail(ApplyBean.DataBean dataBean);
    }

    /**
     * These field names must match the ones ApplyAdapter$ViewHolder_ViewBinding assigns. The
     * fields are package-private so that class can set them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvExpressChargeMode)
        TextView tvExpressChargeMode;
        @BindView(R.id.tvMerchantInfo)
        TextView tvMerchantInfo;
        @BindView(R.id.tvInstallMode)
        TextView tvInstallMode;
        @BindView(R.id.tvSendOutTime)
        TextView tvSendOutTime;
        @BindView(R.id.tvInstallStatus)
        TextView tvInstallStatus;
        @BindView(R.id.tvInstallTime)
        TextView tvInstallTime;
        @BindView(R.id.tvExpressCompanyName)
        TextView tvExpressCompanyName;
        @BindView(R.id.tvExpressDocumentNumber)
        TextView tvExpressDocumentNumber;

        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Lookup failures throw here, when the holder is created, rather than later in
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }

    }
}
