/*
 * Opens the private SharedPreferences file servicecore and keeps its handle in one shared
 * instance.
 */
package cn.pridatra.servicecore.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the library's SharedPreferences once; SettingSp reads them.
 */
public class SpUtil {

    private static final String SP_NAME = "servicecore";
    private static final SpUtil INSTANCE = new SpUtil();

    /**
     * Package-private so SettingSp reads it directly. It stays null until init runs, and until
     * then SettingSp returns its defaults.
     */
    SharedPreferences sp;

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
