/*
 * PopupWindow made focusable at construction so views inside it can take typed input; onShow
 * simply forwards to showAtLocation.
 */
package com.valrovio.smartbrand.bbx.com.xunyun.classmanage.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/*
* 可输入的弹出窗口
* */
public class CPopupWindow extends PopupWindow {

    public CPopupWindow(Context context) {
        super(context);
        setFocusable(true);
    }

    public void onShow(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }
}
