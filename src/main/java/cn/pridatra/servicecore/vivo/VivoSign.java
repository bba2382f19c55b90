/*
 * Turns an OrderBean into a signed VivoPayInfo for the Vivo payment calls. getSignature gathers
 * the app id, seven order fields and seven role fields into a map and signs it with the app key
 * from CommonTools. createPayInfo calls it first, then copies the same values into the builder
 * along with the signature.
 */
package cn.pridatra.servicecore.vivo;

import android.content.Context;

import cn.pridatra.servicecore.bean.OrderBean;
import cn.pridatra.servicecore.tools.CommonTools;
import cn.pridatra.servicecore.util.VivoSignUtils;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

public class VivoSign {

    public static String getSignature(Context context, OrderBean orderBean){

        // Map keys are the signature field names, and each value comes from the same getter the
        // builder uses in createPayInfo. Adding or changing a pay field in one place needs the
        // matching change in the other, so the signed values and the sent values stay in step.
        HashMap<String, String> signMap = new HashMap<String, String>();
        signMap.put("appId", CommonTools.getAppId(context));
        signMap.put("cpOrderNumber", orderBean.getCpOrderNumber());
        signMap.put("extInfo", orderBean.getExtInfo());
        signMap.put("notifyUrl", orderBean.getNotifyUrl());
        signMap.put("orderAmount", orderBean.getOrderAmount());
        signMap.put("productDesc", orderBean.getProductDesc());
        signMap.put("productName", orderBean.getProductName());
        // getRoleInfoBean is dereferenced for each of these seven entries, so an order whose role
        // info is null throws a NullPointerException here before anything is signed.
        signMap.put("balance", orderBean.getRoleInfoBean().getBalance());
        signMap.put("vip", orderBean.getRoleInfoBean().getVip());
        signMap.put("level", orderBean.getRoleInfoBean().getLevel());
        signMap.put("party", orderBean.getRoleInfoBean().getParty());
        signMap.put("roleId", orderBean.getRoleInfoBean().getRoleId());
        signMap.put("roleName", orderBean.getRoleInfoBean().getRoleName());
        signMap.put("serverName", orderBean.getRoleInfoBean().getServerName());

        return VivoSignUtils.getVivoSign(signMap, CommonTools.getAppKey(context));

    }

    public static VivoPayInfo createPayInfo(Context context, String callBackUrl, OrderBean orderBean){
        // The signature is computed before building so it can be passed to setVivoSignature. The
        // map keys vip and level correspond to setVipLevel and setRoleLevel below.
        String vivoSign = VivoSign.getSignature(context, orderBean);
        VivoPayInfo payInfo = new VivoPayInfo.Builder()
                .setAppId(CommonTools.getAppId(context))
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(vivoSign)
                .build();
        return payInfo;
    }

}
