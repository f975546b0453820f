/*
 * Holds an after-sale record: int status, refundtype and isreceive values plus a list of
 * Customerservice log entries. Each entry implements MultiItemEntity, so a multi-type list adapter
 * picks a layout per entry from getItemType, which is derived from usertype. getTypeStr turns the
 * entry's int type into a fixed Chinese label for display.
 */
package com.dralabex.shihanbainian.dataModle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CustomerserviceInfo {
    /**
     * The int fields default to 0 when the source leaves them out.
     */
    int status;
    int refundtype;
    int isreceive;
    List<Customerservice> customerservice;

    public int getStatus() {
        return status;
    }

    public int getRefundtype() {
        return refundtype;
    }

    public int getIsreceive() {
        return isreceive;
    }

    public List<Customerservice> getCustomerservice() {
        return customerservice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRefundtype(int refundtype) {
        this.refundtype = refundtype;
    }

    public void setIsreceive(int isreceive) {
        this.isreceive = isreceive;
    }

    public void setCustomerservice(List<Customerservice> customerservice) {
        this.customerservice = customerservice;
    }

    /**
     * Non-static inner class; constructing one in code needs an outer CustomerserviceInfo
     * instance.
     */
    public class Customerservice implements MultiItemEntity {
        String log;
        int type;
        int usertype;
        String logdatetime;
        List<String> image;
        List<String> simage;

        public String getLog() {
            return log;
        }

        public int getType() {
            return type;
        }

        public int getUsertype() {
            return usertype;
        }

        public String getLogdatetime() {
            return logdatetime;
        }

        public List<String> getImage() {
            return image;
        }

        public List<String> getSimage() {
            return simage;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public void setLogdatetime(String logdatetime) {
            this.logdatetime = logdatetime;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public void setSimage(List<String> simage) {
            this.simage = simage;
        }

        @Override
        public int getItemType() {
            // usertype 1 gives view type 0; any other value, including the unset default 0, gives
            // 1. For example, usertype 2 maps to 1.
            return usertype == 1 ? 0 : 1;
        }

        public String getTypeStr() {
            // Only types 1 through 8 have labels. Any other value, such as the default 0, leaves
            // typeStr null, so callers must handle a null result.
            String typeStr = null;
            switch (type) {
                case 1:
                    typeStr = "买家申请资料";
                    break;
                case 2:
                    typeStr = "卖家拒绝退换货资料";
                    break;
                case 3:
                    typeStr = "卖家同意退货地址";
                    break;
                case 4:
                    typeStr = "买家发货信息";
                    break;
                case 5:
                    typeStr = "卖家拒绝收货资料";
                    break;
                case 6:
                    typeStr = "买家撤销申请";
                    break;
                case 7:
                    typeStr = "完成退换货申请";
                    break;
                case 8:
                    typeStr = "其他";
                    break;
            }
            return typeStr;
        }
    }
}
