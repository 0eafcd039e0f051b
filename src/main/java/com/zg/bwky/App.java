/*
 * Sets up the preference helper and the OkGo HTTP library with the application context, then
 * records each created activity in ActivityManagerUtil and drops it when destroyed. The share SDK
 * setup waits on the stored "agreement" value. If that value is already 1, setup runs at once.
 * Otherwise the app listens on the default EventBus and runs setup when a MessageEvent named
 * "Application" arrives.
 */
package com.zg.bwky;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMShareAPI;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.utils.ActivityManagerUtil;
import com.zg.bwky.utils.SPhelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gives SPhelper and the download library their context, keeps the list of open activities for
 * ActivityManagerUtil.exitSystem(), and starts the share service once the agreement is accepted.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // SPhelper must be initialised before the getInt call below reads the stored "agreement"
        // value.
        SPhelper.init(this);
        OkGo.getInstance().init(this);
        // Registering in onCreate means every activity of the process passes through these
        // callbacks, so the list is complete from the first screen on.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManagerUtil.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManagerUtil.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // Any stored value other than 1 defers the share setup to the EventBus path.
        if (SPhelper.getInt("agreement") == 1) {
            initAfterAgreement();
        } else {
            EventBus.getDefault().register(this);
        }
    }

    /** WelcomeActivity posts "Application" once the user has accepted the agreement. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if ("Application".equals(event.name)) {
            // Unregistering before the setup means only the first "Application" event reaches this
            // method; later ones find no subscriber.
            EventBus.getDefault().unregister(this);
            initAfterAgreement();
        }
    }

    private void initAfterAgreement() {
        UMShareAPI.get(this);
    }
}
