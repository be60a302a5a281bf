package com.valrovio.smartbrand.activity.mine;

import com.valrovio.smartbrand.base.BaseActivity;

/*
* 关于
* */
public class AboutActivity extends BaseActivity {
}
