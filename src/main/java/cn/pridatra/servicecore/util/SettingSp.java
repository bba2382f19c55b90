package cn.pridatra.servicecore.util;

import android.content.SharedPreferences;

/**
 * Reads settings from the preferences that SpUtil opened; the default stands in before that.
 */
public class SettingSp {

    private static final SettingSp INSTANCE = new SettingSp();

    public static SettingSp getInstance() {
        return INSTANCE;
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        SharedPreferences sp = SpUtil.getInstance().sp;
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        SharedPreferences sp = SpUtil.getInstance().sp;
        return sp == null ? defValue : sp.getInt(key, defValue);
    }
}
