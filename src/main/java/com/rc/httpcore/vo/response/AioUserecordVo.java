/*
 * Holds one usage record of a chemical as display strings, with a helper that maps useStatus codes
 * to Chinese labels.
 */
package com.rc.httpcore.vo.response;

public class AioUserecordVo {

    /**
     * 柜子名称
     */
    public String cabinetName;

    /**
     * 收集时间和数量（千克）
     */
    public String collectStockNum;
    public String collectTime;

    /**
     * 化学物品名称
     */
    public String chemicalName;

    public String chemicalNum;
    /**
     * 单位（要显示单位中文）
     */
    public String chemicalUnit;

    /**
     * 归还时间和数量（千克）
     */
    public String returnTime;
    public String returnStockNum;

    public String subId;
    public String tagCode;

    /**
     * 1.有使用(不用显示)2.领用(不用显示)
     */
    public String type;

    /**
     * 使用状态：0.已归还1.使用中2.超时未归还
     */
    public String useStatus;

    /**
     * 实际使用量（千克）
     */
    public String useStockNum;
    public String userId;
    public String userecordId;

    /**
     * Follows the useStatus codes 0, 1 and 2 documented on the field. Calling equals on the
     * literal keeps a null status from throwing, and null or any other code returns an empty
     * string.
     */
    public String decodeUseStatus() {
        if ("0".equals(useStatus)) {
            return "已归还";
        } else if ("1".equals(useStatus)) {
            return "使用中";
        } else if ("2".equals(useStatus)) {
            return "超时未归还";
        }
        return "";
    }


}
