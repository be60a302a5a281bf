package com.valrovio.smartbrand.activity.mine;

import com.valrovio.smartbrand.base.BaseActivity;

/*
* 修改密码
* */
public class PwdChangeActivity extends BaseActivity {
}
