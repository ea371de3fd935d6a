/*
 * Plays one video passed in by intent. onCreate reads the serialized bean, sets the title and
 * passes the address to play, which sets up controls and listeners before giving the URI to
 * VideoView. onPause pauses playback and onDestroy stops it.
 */
package com.dravivan.seller.view.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.VideoBean;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;

/**
 * Plays one help video (VideosActivity's "bean" extra, a VoideInfosBean) in Android's VideoView
 * with the platform's media controls. The title shows the video's name.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.videoView)
    VideoView videoView;

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);

        // The extra must be a serialized VoideInfosBean. Any other type stored under "bean" throws
        // ClassCastException here.
        VideoBean.DataBean.VoideInfosBean bean =
                (VideoBean.DataBean.VoideInfosBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            ToastUtil.showToast("视频信息为空");
            // The screen stays open with an empty player, and only the back button remains useful.
            return;
        }
        tv_title.setText(bean.getVideoName() == null ? "" : bean.getVideoName());
        play(bean.getVideoAddress());
    }

    private void play(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("视频地址为空");
            return;
        }
        MediaController controller = new MediaController(this);
        // Anchoring to the VideoView places the control bar over the video.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts by itself as soon as the source is prepared.
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtil.showToast("视频播放失败");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not call a completion listener.
                return true;
            }
        });
        // Set last, so both listeners are in place before preparation begins.
        videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            // Nothing restarts playback in onResume. After returning, the user resumes it with the
            // media controls.
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // stopPlayback releases the player before the activity goes away.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rlBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
        }
    }
}
