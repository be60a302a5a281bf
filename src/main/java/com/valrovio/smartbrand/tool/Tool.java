/*
 * Starts the given activity class with a plain explicit Intent that carries no extras or flags.
 */
package com.valrovio.smartbrand.tool;

import android.content.Context;
import android.content.Intent;

public class Tool {

    /*
    * 打开其他界面
    * */
    public static void startOtherActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
