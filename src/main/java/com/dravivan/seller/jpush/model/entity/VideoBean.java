/*
 * Holds the video list reply: status and msg, a DataBean under data, and a list of VoideInfosBean
 * rows. Each row gives a title, a video address, a cover image address and a publish time. The
 * spelling of the list field must not be corrected, because with a name-matching parser the field
 * name is what ties the list to the reply key.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetVideoCenter. "VoideInfos" is the key the server sends.
 */
public class VideoBean implements Serializable {

    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A reply without this key leaves the list null, while an empty array gives an empty list.
         */
        private List<VoideInfosBean> VoideInfos;

        public List<VoideInfosBean> getVoideInfos() {
            return VoideInfos;
        }

        public void setVoideInfos(List<VoideInfosBean> VoideInfos) {
            this.VoideInfos = VoideInfos;
        }

        /**
         * One video. Carried as the "bean" extra, so it stays Serializable. Its fields are read
         * only by VideoAdapter and VideoActivity.
         */
        public static class VoideInfosBean implements Serializable {

            private String VideoName;//标题
            private String VideoAddress;//视频地址 (played by VideoActivity)
            private String VideoImage;//封面图片地址
            /**
             * Held as the server's text; nothing in this class parses it or sorts by it.
             */
            private String CreateTime;//发布时间

            public String getVideoName() {
                return VideoName;
            }

            public void setVideoName(String VideoName) {
                this.VideoName = VideoName;
            }

            public String getVideoAddress() {
                return VideoAddress;
            }

            public void setVideoAddress(String VideoAddress) {
                this.VideoAddress = VideoAddress;
            }

            public String getVideoImage() {
                return VideoImage;
            }

            public void setVideoImage(String VideoImage) {
                this.VideoImage = VideoImage;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
