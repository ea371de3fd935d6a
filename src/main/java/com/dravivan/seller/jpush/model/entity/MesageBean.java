/*
 * Holds a status/msg envelope whose DataBean wraps a single list of MsgInfosBean entries, each a
 * set of six strings for one message. Nothing is filtered or sorted: the list keeps whatever order
 * and length the setter received. The toString methods chain from the outer bean through the list
 * into each entry. Every level implements Serializable so the whole tree can be written by Java
 * serialization.
 */
package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;
import java.util.List;

public class MesageBean implements Serializable {


    /**
     * status : 0
     * msg : 操作成功!
     * data : {"MsgInfos":[{"MessageCenterID":"16118091839423CAD78C6","MessageTitle":"推广码","MessageCategory":"合作伙伴类信息","ImageAddress":"/32399453d27db36686abd0612eccde91.jpg","MessageLink":""},{"MessageCenterID":"15122519051660003B2F8","MessageTitle":"活动政策","MessageCategory":"关于我们","ImageAddress":"/c0b070a8d593d2d58e0baecffb9611b9.jpg","MessageLink":""},{"MessageCenterID":"15122518515427F900893","MessageTitle":"商家注册开通","MessageCategory":"关于我们","ImageAddress":"/c0b070a8d593d2d58e0baecffb9611b9.jpg","MessageLink":""},{"MessageCenterID":"15122518510723F3D022E","MessageTitle":"商家推广码","MessageCategory":"关于我们","ImageAddress":"/c0b070a8d593d2d58e0baecffb9611b9.jpg","MessageLink":""}]}
     */

    private String status;
    private String msg;
    /**
     * Null until setData runs, in which case toString prints data=null.
     */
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

    @Override
    public String toString() {
        return "MesageBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {


        /**
         * Stored by reference without copying. An empty list and a null list are different states:
         * getMsgInfos().size() returns 0 for the first and throws NullPointerException for the
         * second.
         */
        private List<MsgInfosBean> MsgInfos;

        public List<MsgInfosBean> getMsgInfos() {
            return MsgInfos;
        }

        public void setMsgInfos(List<MsgInfosBean> MsgInfos) {
            this.MsgInfos = MsgInfos;
        }

        @Override
        public String toString() {
            // List.toString prints the entries in brackets separated by commas, for example
            // [MsgInfosBean{...}, MsgInfosBean{...}] for two entries, or MsgInfos=null when unset.
            return "DataBean{" +
                    "MsgInfos=" + MsgInfos +
                    '}';
        }

        public static class MsgInfosBean implements Serializable {
            /**
             * MessageCenterID : 16118091839423CAD78C6
             * MessageTitle : 推广码
             * MessageCategory : 合作伙伴类信息
             * ImageAddress : /32399453d27db36686abd0612eccde91.jpg
             * MessageLink :
             * CreateTime : 2016-03-18 14:34:22
             */

            private String MessageCenterID;
            private String MessageTitle;
            private String MessageCategory;
            /**
             * The sample value is a relative path that starts with a slash; this class stores it
             * as given and does not add any prefix.
             */
            private String ImageAddress;
            /**
             * MessageLink is empty in every sample entry, so callers should expect an empty string
             * as well as null.
             */
            private String MessageLink;
            private String CreateTime;

            public String getCreateTime() {
                return CreateTime;
            }

            /**
             * The parameter starts lower-case and the field upper-case. Java names are
             * case-sensitive, so the bare assignment reaches the field; the same holds for
             * setMessageLink.
             */
            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public String getMessageLink() {
                return MessageLink;
            }

            public void setMessageLink(String messageLink) {
                MessageLink = messageLink;
            }

            public String getMessageCenterID() {
                return MessageCenterID;
            }

            public void setMessageCenterID(String MessageCenterID) {
                this.MessageCenterID = MessageCenterID;
            }

            public String getMessageTitle() {
                return MessageTitle;
            }

            public void setMessageTitle(String MessageTitle) {
                this.MessageTitle = MessageTitle;
            }

            public String getMessageCategory() {
                return MessageCategory;
            }

            public void setMessageCategory(String MessageCategory) {
                this.MessageCategory = MessageCategory;
            }

            public String getImageAddress() {
                return ImageAddress;
            }

            public void setImageAddress(String ImageAddress) {
                this.ImageAddress = ImageAddress;
            }

            @Override
            public String toString() {
                return "MsgInfosBean{" +
                        "MessageCenterID='" + MessageCenterID + '\'' +
                        ", MessageTitle='" + MessageTitle + '\'' +
                        ", MessageCategory='" + MessageCategory + '\'' +
                        ", ImageAddress='" + ImageAddress + '\'' +
                        ", MessageLink='" + MessageLink + '\'' +
                        '}';
            }
        }
    }
}
