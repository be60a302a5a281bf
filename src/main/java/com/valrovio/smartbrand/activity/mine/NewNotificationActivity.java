package com.valrovio.smartbrand.activity.mine;

import com.valrovio.smartbrand.base.BaseActivity;

/*
* 新消息通知
* */
public class NewNotificationActivity extends BaseActivity {
}
