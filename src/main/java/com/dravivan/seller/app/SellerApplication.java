/*
 * Keeps a static handle to the running Application and lazily builds the one HttpComponent that
 * every caller shares.
 */
package com.dravivan.seller.app;

import android.app.Application;
import android.content.Context;

import com.dravivan.seller.dagger.DaggerHttpComponent;
import com.dravivan.seller.dagger.HttpComponent;
import com.dravivan.seller.dagger.modules.HttpModule;

/**
 * 应用入口：保存运行中的 Application，并持有全局唯一的 HttpComponent。
 */
public class SellerApplication extends Application {

    private static SellerApplication instance;

    private HttpComponent httpComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is the only place the static is set, so getInstance returns null if it is called
        // before onCreate runs.
        instance = this;
    }

    /**
     * 运行中的 Application（onCreate 之后可用），可当作全局 Context 使用
     */
    public static SellerApplication getInstance() {
        return instance;
    }

    public static SellerApplication get(Context context) {
        // The cast works only when the manifest names this class as the application; otherwise it
        // throws ClassCastException.
        return (SellerApplication) context.getApplicationContext();
    }

    /**
     * 网络组件，首次调用时创建，之后一直返回同一个
     */
    public synchronized HttpComponent getHttpComponent() {
        // The method is synchronized so that two threads calling for the first time get the same
        // component and never build two.
        if (httpComponent == null) {
            httpComponent = DaggerHttpComponent.builder()
                    .httpModule(new HttpModule())
                    .build();
        }
        return httpComponent;
    }
}
