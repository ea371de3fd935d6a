/*
 * Maps transaction status codes "1" through "7" to Chinese display labels, with a static lookup
 * that scans the constants for a matching code.
 */
package com.dravivan.seller.model;

public enum Status {
    SUCCESS("2", "交易成功"),
    WAIT_PAY("1", "待支付"),
    FAIL("3", "交易失败"),
    RE_FUND("4", "交易已撤销"),
    CLOSE("5", "交易已关闭"),
    NO_ORDER_ID("6", "没有原始交易"),
    ON_RE_FUND("7", "交易退款中");

    private String status;
    private String code;

    /**
     * Checks each constant's code in declaration order; a null or unmatched code, such as "9",
     * returns the unknown-status label rather than null.
     */
    public static String getStatus(String code){
        for(Status status :Status.values()){
            if (status.getCode().equals(code))
                return status.getStatus();
        }
        return "未知的状态";
    }

    Status(String code, String status) {
        this.status = status;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
