// Stand-in for the channel SDK's order (the channel SDK can't be had here).
package com.jmhy.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentInfo {
    private final Map<String, Object> order = new LinkedHashMap<>();

    public void setAppid(int appid) {
        order.put("appid", appid);
    }

    public void setAppKey(String appkey) {
        order.put("appkey", appkey);
    }

    public void setAmount(String amount) {
        order.put("amount", amount);
    }

    public void setBalance(String balance) {
        order.put("balance", balance);
    }

    public void setCporderid(String cporderid) {
        order.put("cporderid", cporderid);
    }

    public void setExt(String ext) {
        order.put("ext", ext);
    }

    public void setGender(String gender) {
        order.put("gender", gender);
    }

    public void setLevel(String level) {
        order.put("level", level);
    }

    public void setOrdername(String ordername) {
        order.put("ordername", ordername);
    }

    public void setPower(String power) {
        order.put("power", power);
    }

    public void setRoleid(String roleid) {
        order.put("roleid", roleid);
    }

    public void setRolename(String rolename) {
        order.put("rolename", rolename);
    }

    public void setServerno(String serverno) {
        order.put("serverno", serverno);
    }

    public void setZoneName(String zoneName) {
        order.put("zoneName", zoneName);
    }

    public void setViplevel(String viplevel) {
        order.put("viplevel", viplevel);
    }

    @Override
    public String toString() {
        return "PaymentInfo" + order;
    }
}
