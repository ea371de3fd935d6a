/*
 * Lists video categories and opens VideosActivity for the one tapped. onCreate starts the request,
 * then builds the RecyclerView with an adapter over kvPairsBeans. When the response has status
 * "00", its key-value pairs are appended to that list and the adapter is notified. Tapping a
 * category passes the whole KvPairsBean to VideosActivity under the "bean" extra.
 */
package com.dravivan.seller.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.VideoCategoryBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.adapter.VideoCateAdapter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;

public class VideoListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Given to VideoCateAdapter in setRecyclerView; the response callback appends to this list and
     * then calls notifyDataSetChanged on the adapter.
     */
    private List<VideoCategoryBean.DataBean.KvPairsBean> kvPairsBeans = new ArrayList<>();
    private VideoCateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        StatusBarUtil.StatusBarLightMode(this);

        ButterKnife.bind(this);

        // The request is enqueued and completes later, and its callback uses adapter, which
        // setRecyclerView assigns straight after this call.
        getVideoList();
        setRecyclerView();
    }

    //获取视频列表
    private void getVideoList() {
        String tempTime = TimeUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");

        TreeMap<String, String> map = new TreeMap<>();

        map.put("Timespan", tempTime);
        map.put("UserCode", "10000001");
        map.put("BodyID", bodyId);
        map.put("BodyType", bodyType);
        // UserID is filled only for BodyType "5"; for any other type it is signed and sent as an
        // empty string.
        String userId = "";
        if (bodyType.equals("5")) {
            userId = PreferenceUtils.getPrefString("UserID", "");
        }
        map.put("UserID", userId);
        String sign = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", tempTime)
                .add("BodyID", bodyId)
                .add("BodyType", bodyType)
                .add("UserID", userId)
                .add("sign", sign)
                .build();

        CreateRequestEntity.getWebService().getVideoCategory(body).enqueue(new retrofit2.Callback<VideoCategoryBean>() {
            @Override
            public void onResponse(Call<VideoCategoryBean> call, Response<VideoCategoryBean> response) {
                if (response.isSuccessful()) {
                    VideoCategoryBean bean = response.body();
                    // A null body is ignored without a message; a non-"00" status shows the
                    // server's message.
                    if (bean != null && bean.getStatus().equals("00")) {
                        if (bean.getData().getKvPairs() != null) {
                            // Pairs are appended to whatever the list already holds; a "00"
                            // response with null pairs leaves the list unchanged.
                            kvPairsBeans.addAll(bean.getData().getKvPairs());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (bean != null) {
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoCategoryBean> call, Throwable t) {
                // Only host lookup failures are reported; any other failure leaves the list empty
                // and shows no message.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    /**
     * 初始化视频分类列表
     */
    private void setRecyclerView() {
        // Tells RecyclerView that changes to the adapter's content do not change the
        // RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoCateAdapter(this, kvPairsBeans);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new VideoCateAdapter.OnKeyClickListener() {
            @Override
            public void onKeyClick(VideoCategoryBean.DataBean.KvPairsBean kvPairsBean) {
                Intent intent = new Intent(VideoListActivity.this, VideosActivity.class);
                // The tapped bean travels as an Intent extra, so KvPairsBean must be Serializable
                // or Parcelable for this putExtra call to compile.
                intent.putExtra("bean", kvPairsBean);
                startActivity(intent);
            }

        });
    }

    @Override
    protected void setComponent() {

    }

    /**
     * Public with a single View parameter, which is the signature an android:onClick attribute in
     * a layout expects.
     */
    public void back(View view) {
        onBackPressed();
    }
}
