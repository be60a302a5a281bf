/*
 * Keeps a list of live activities in creation order, fed by BaseActivity's onCreate and onDestroy,
 * so one call can finish every open screen except those of a given class.
 */
package com.valrovio.smartbrand.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/*
* 打开的界面管理
* */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<Activity>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /*
    * 关闭除cls以外的所有界面
    * */
    public void exitOtherActivity(Class<?> cls) {
        // Loops over a copy so removeActivity can change the live list without breaking the
        // iteration. The comparison is exact, so subclasses of cls are finished too.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }
}
