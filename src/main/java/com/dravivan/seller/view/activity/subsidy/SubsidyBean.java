/*
 * Holds the reply listing the subsidy policies of a merchant: status and message strings plus a
 * list of DataBean rows. Each row keeps a policy's name, content, begin and end date and status as
 * raw strings, with plain getters and setters and no parsing or checks. Nulls pass through
 * unchanged; SubsidyAdapter turns them into empty text or hidden views.
 */
package com.dravivan.seller.view.activity.subsidy;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GetPolicyInfo: the subsidy policies of a merchant.
 */
public class SubsidyBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null until setData is called; the list is stored and returned as is.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One policy row. Its fields are read only by SubsidyAdapter.
     */
    public static class DataBean implements Serializable {

        private String PolicyName;//政策名称
        private String PolicyContent;//政策内容
        /**
         * The dates stay text, so their format is whatever the reply holds, and SubsidyAdapter
         * prints them verbatim.
         */
        private String BeginDate;//开始日期
        private String EndDate;//结束日期
        private String PolicyStatus;//状态

        public String getPolicyName() {
            return PolicyName;
        }

        public void setPolicyName(String PolicyName) {
            this.PolicyName = PolicyName;
        }

        public String getPolicyContent() {
            return PolicyContent;
        }

        public void setPolicyContent(String PolicyContent) {
            this.PolicyContent = PolicyContent;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getPolicyStatus() {
            return PolicyStatus;
        }

        public void setPolicyStatus(String PolicyStatus) {
            this.PolicyStatus = PolicyStatus;
        }
    }
}
