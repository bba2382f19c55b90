/*
 * Integer codes for ad promotion types; the values jump from 2 to 8, so they are not a dense
 * range.
 */
package cn.pridatra.servicecore.util;

public interface VAdType {
    /**
     * 无明确推广目的
     */
    int AD_WEBSITE = 1;

    /**
     * 应用分发
     */
    int AD_APP_DOWNLOADER = 2;

    /**
     * 快应用
     */
    int AD_RPK = 8;

    /**
     * 应用预约
     */
    int AD_APP_APPOINTMENT = 9;
}
