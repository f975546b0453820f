package com.dralabex.shihanbainian.base;

/**
 * The envelope every response shares: code, msg and args beside the data of the subclass.
 */
public class BaseBean {

    private String code;
    private String msg;
    private ArgsBean args;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArgsBean getArgs() {
        return args;
    }

    public static class ArgsBean {

        private String cart_num;
        private String is_vip;
        private String is_partner;

        public String getCart_num() {
            return cart_num;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getIs_partner() {
            return is_partner;
        }
    }
}
