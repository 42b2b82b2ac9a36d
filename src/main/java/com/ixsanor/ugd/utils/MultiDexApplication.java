/*
 * Application subclass that loads secondary dex files through MultiDex: first in attachBaseContext
 * before other app code runs, then again in onCreate before initSingletons.
 */
package com.ixsanor.ugd.utils;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class MultiDexApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        initSingletons();
    }


    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }


    /**
     * Empty here; a subclass can override it for startup setup.
     */
    protected void initSingletons(){
    }
}
