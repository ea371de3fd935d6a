/*
 * Shows the videos of one category as a vertical list and opens a single video when one is tapped.
 * onCreate reads the category entry passed under the "bean" extra, puts its value in the title and
 * hands its key to getVideoList, which signs a form request and enqueues it. The shared callback
 * appends the returned items to kvPairsBeans and refreshes the adapter. The adapter built in
 * setRecyclerView is given that same list, so appending to it is how results reach the screen.
 */
package com.dravivan.seller.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.VideoBean;
import com.dravivan.seller.jpush.model.entity.VideoCategoryBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.adapter.VideoAdapter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;

public class VideosActivity extends BaseActivity  {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private VideoAdapter adapter;
    /**
     * The callback appends to this list and never clears it, so each successful response adds to
     * whatever rows are already there.
     */
    private List<VideoBean.DataBean.VoideInfosBean> kvPairsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        // The caller must supply a category entry under "bean": its value becomes the title and
        // its key selects which videos are requested.
        VideoCategoryBean.DataBean.KvPairsBean bean = (VideoCategoryBean.DataBean
                .KvPairsBean) getIntent().getSerializableExtra("bean");
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);

        tv_title.setText(bean.getValue());
        // The request is only enqueued here. The callback calls adapter.notifyDataSetChanged, so
        // handling a response relies on setRecyclerView having created the adapter by then.
        getVideoList(bean.getKey());

        setRecyclerView();
    }

    private void getVideoList(String VideoCategory) {

        String sTime = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String UserCode = "10000001";
        //生成签名
        TreeMap<String, String> params = new TreeMap<>();
        // The TreeMap hands the entries to mapPrivateToSign sorted by key (BodyID, BodyType,
        // Timespan, UserCode, VideoCategory), whatever order they are put in.
        params.put("Timespan", sTime);
        params.put("UserCode", UserCode);
        params.put("BodyID", BodyID);
        params.put("BodyType", BodyType);
        params.put("VideoCategory", VideoCategory);

        String sign = ParamUtil.mapPrivateToSign(params);

        // The form repeats exactly the five signed values and adds the sign. A field added or
        // changed here must also go into params, or the signature no longer covers what is sent.
        FormBody formBody = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", sTime)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("VideoCategory", VideoCategory)
                .add("sign", sign)
                .build();

        CreateRequestEntity.getWebService().getVideoCenter(formBody).enqueue(callback);
    }

    private retrofit2.Callback<VideoBean> callback = new retrofit2.Callback<VideoBean>() {
        @Override
        public void onResponse(Call<VideoBean> call, Response<VideoBean> response) {
            // The screen changes only on an HTTP success with a non-null body, status "00" and a
            // non-null video list. Any other response is dropped without a message.
            if (response.isSuccessful()) {
                VideoBean videoBean = response.body();
                if (videoBean != null) {
                    if (videoBean.getStatus().equals("00")) {
                        if (videoBean.getData().getVoideInfos() != null) {
                            kvPairsBeans.addAll(videoBean.getData().getVoideInfos());
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        }

        @Override
        public void onFailure(Call<VideoBean> call, Throwable throwable) {
            // An unknown-host failure gets the network-check toast; every other failure gets the
            // generic retry toast.
            if (throwable instanceof UnknownHostException) {
                ToastUtil.showToast("当前网络异常，请检查网络!");
            } else {
                ToastUtil.showToast("请求失败，请稍后重试!");
            }
        }
    };

    private void setRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // kvPairsBeans itself is passed in, and the callback's notifyDataSetChanged after
        // appending to it is what updates the rows.
        adapter = new VideoAdapter(this, kvPairsBeans);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new VideoAdapter.OnKeyClickListener() {
            @Override
            public void onKeyClick(VideoBean.DataBean.VoideInfosBean bean) {
                Intent intent = new Intent(VideosActivity.this,VideoActivity.class);
                // The tapped item travels to VideoActivity under the same "bean" key that this
                // screen reads its own category from.
                intent.putExtra("bean",bean);

                startActivity(intent);

            }
        });
    }

    /**
     * Takes a View so it fits the signature of a layout onClick handler; it only performs normal
     * back navigation.
     */
    public void back(View view) {
        onBackPressed();
    }


    @Override
    protected void setComponent() {

    }
}
