/*
 * Base for the app's screens: each instance adds itself to AppManager on creation and removes
 * itself on destroy, so AppManager's list follows the open activities.
 */
package com.valrovio.smartbrand.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.valrovio.smartbrand.tool.AppManager;

/*
* 界面基类:记录打开的界面
* */
public class BaseActivity extends Activity {
    /**
     * Holds the runtime subclass name, for example "LoginActivity".
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
