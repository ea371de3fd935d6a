/*
 * Loads one message category from the server when its view is created and shows the result as
 * tappable rows. onCreateView binds the views, reads the category from the arguments and calls
 * getMessages, which signs a form request and enqueues it. Both callbacks end in showMessages,
 * which rebuilds the rows or shows the empty text. A row with a link opens ArticleActivity with
 * its title and link, and imageUrl turns image paths into full addresses.
 */
package com.dravivan.seller.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.MesageBean;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.ArticleActivity;

import java.net.UnknownHostException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One message tab of the home page (HomeFragment: "0" 智慧经营, "1" 官方消息, "2" 商家故事).
 * Lists that category's messages from GetMessageCenter; a message with a link opens it in
 * ArticleActivity. Rows are added to a plain LinearLayout because the tab sits inside the home
 * page's scroll view.
 */
public class NewFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the category and onCreateView reads it back.
     */
    private static final String TYPE = "type";

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private String type;

    /**
     * Use this instead of the constructor so the category survives the fragment being recreated
     * from its arguments.
     */
    public static NewFragment newInstance(String type) {
        NewFragment fragment = new NewFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setComponent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new, container, false);
        ButterKnife.bind(this, view);
        // Without arguments, or without the key, the category falls back to "0".
        type = getArguments() != null ? getArguments().getString(TYPE, "0") : "0";
        // Runs on every view creation, so a recreated view fetches the list again instead of
        // reusing old rows.
        getMessages();
        return view;
    }

    private void getMessages() {
        String time = TimeUtils.getCurrentTime();
        String UserCode = "10000001";
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        // The TreeMap hands the signer the parameters ordered by key (BodyID, BodyType,
        // MessageCategory, Timespan, UserCode). The form then sends the same values, including the
        // same time string, alongside the sign.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", time);
        treeMap.put("UserCode", UserCode);
        treeMap.put("BodyID", BodyID);
        treeMap.put("BodyType", BodyType);
        treeMap.put("MessageCategory", type);
        String sign = ParamUtil.mapPrivateToSign(treeMap);
        FormBody body = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", time)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("MessageCategory", type)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService()
                .getMessageCenter(body)
                .enqueue(new Callback<MesageBean>() {
                    @Override
                    public void onResponse(Call<MesageBean> call, Response<MesageBean> response) {
                        // The reply can arrive after the fragment has left its activity or its
                        // views were released; in that case nothing is touched.
                        if (!isAdded() || llContent == null) {
                            return;
                        }
                        List<MesageBean.DataBean.MsgInfosBean> list = null;
                        if (response.isSuccessful()) {
                            MesageBean bean = response.body();
                            // Only a body with status "00" and a data part counts. An HTTP error,
                            // a null body or any other status falls through with a null list and
                            // shows the empty text.
                            if (bean != null && "00".equals(bean.getStatus()) && bean.getData() != null) {
                                list = bean.getData().getMsgInfos();
                            }
                        }
                        showMessages(list);
                    }

                    @Override
                    public void onFailure(Call<MesageBean> call, Throwable t) {
                        // A failed call still clears the rows and shows the empty text, but only
                        // while the view is there.
                        if (isAdded() && llContent != null) {
                            showMessages(null);
                        }
                        // The network toast appears only when the host could not be resolved;
                        // other failures stay silent.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });
    }

    private void showMessages(List<MesageBean.DataBean.MsgInfosBean> list) {
        // Old rows are removed first, so calling this twice does not stack two lists.
        llContent.removeAllViews();
        if (list == null || list.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (final MesageBean.DataBean.MsgInfosBean msg : list) {
            // Inflated without attaching so the row gets llContent's layout params; it is added at
            // the end of the loop.
            View row = inflater.inflate(R.layout.item_new_message, llContent, false);
            TextView tvTitle = row.findViewById(R.id.tvTitle);
            TextView tvTime = row.findViewById(R.id.tvTime);
            ImageView ivImage = row.findViewById(R.id.ivImage);
            tvTitle.setText(msg.getMessageTitle());
            tvTime.setText(msg.getCreateTime() == null ? "" : msg.getCreateTime());
            String image = imageUrl(msg.getImageAddress());
            // With no usable address the image is hidden instead of leaving an empty slot.
            if (image == null) {
                ivImage.setVisibility(View.GONE);
            } else {
                // Glide.with(this) ties the load to this fragment's lifecycle.
                Glide.with(this).load(image).into(ivImage);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Messages without a link stay tappable but do nothing.
                    if (TextUtils.isEmpty(msg.getMessageLink())) {
                        return;
                    }
                    Intent intent = new Intent(mContext, ArticleActivity.class);
                    intent.putExtra("name", msg.getMessageTitle() == null ? "" : msg.getMessageTitle());
                    intent.putExtra("url", msg.getMessageLink());
                    startActivity(intent);
                }
            });
            llContent.addView(row);
        }
    }

    /**
     * ImageAddress comes as a path such as "/32399….jpg" without a host; it is served by the same
     * server as the API. A full http(s) address is used as it is.
     */
    private static String imageUrl(String address) {
        // An empty or null address gives null, which showMessages reads as no image.
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        if (address.startsWith("http://") || address.startsWith("https://")) {
            return address;
        }
        String server = CreateRequestEntity.getServer();
        // One leading slash is dropped before joining, so "/a.jpg" becomes the server address
        // followed by "a.jpg".
        return address.startsWith("/") ? server + address.substring(1) : server + address;
    }
}
