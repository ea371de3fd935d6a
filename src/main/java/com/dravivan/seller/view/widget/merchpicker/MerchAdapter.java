/*
 * Lists merchants as "code-name" rows in a RecyclerView with a single selection tracked by
 * position. A row's title is selected only when its position equals the stored index. Tapping a
 * row stores its position, rebinds all rows so the old highlight clears, and passes the merchant
 * to the optional OnMerchClickListener.
 */
package com.dravivan.seller.view.widget.merchpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;

import java.util.List;

public class MerchAdapter extends RecyclerView.Adapter<MerchAdapter.ViewHolder> {

	private List<SubMerchBean.DataBean.MerchantListBean> dataBeans;
	private Context context;
	/**
	 * Index of the highlighted row; -1, as MerchPicker passes, highlights nothing.
	 */
	private int selected;
	private OnMerchClickListener clickListener;

	public MerchAdapter(Context context, List<SubMerchBean.DataBean.MerchantListBean> dataBeans, int selected) {
		this.context = context;
		this.dataBeans = dataBeans;
		this.selected = selected;
	}

	public void setMerchClickListener(OnMerchClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface OnMerchClickListener {
		void onMerchClick(SubMerchBean.DataBean.MerchantListBean merchant);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// With a null parent, layout parameters from the root of store_item are not resolved
		// against the RecyclerView.
		View view = LayoutInflater.from(context).inflate(R.layout.store_item, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int i) {
		final SubMerchBean.DataBean.MerchantListBean bean = dataBeans.get(i);
		// For code "M01" and name "Shop" the row reads "M01-Shop".
		viewHolder.tv_title.setText(bean.getMerchantCode() + "-" + bean.getMerchantName());

		if (selected == i) {
			viewHolder.tv_title.setSelected(true);
		} else {
			viewHolder.tv_title.setSelected(false);
		}

		viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = i;
				// A whole-list refresh is used because the previous index is lost once replaced,
				// so the old row cannot be redrawn alone.
				notifyDataSetChanged();
				if (clickListener != null) clickListener.onMerchClick(bean);
			}
		});
	}

	@Override
	public int getItemCount() {
		return dataBeans.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder{
		
		private TextView tv_title;
		private LinearLayout rlItem;
		
		public ViewHolder(View viewItem) {
			super(viewItem);
			tv_title = (TextView) viewItem.findViewById(R.id.tv_title);
			rlItem = (LinearLayout) viewItem.findViewById(R.id.rlItem);
		}
	}
}
