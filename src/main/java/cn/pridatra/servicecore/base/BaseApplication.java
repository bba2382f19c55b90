package cn.pridatra.servicecore.base;

import android.app.Application;

/**
 * Keeps the running application in baseApp for the helpers that need an application context.
 */
public class BaseApplication extends Application {

    public static BaseApplication baseApp;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp = this;
    }
}
