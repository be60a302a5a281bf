package com.valrovio.smartbrand.activity.mine;

import com.valrovio.smartbrand.base.BaseActivity;

/*
* 通用
* */
public class CommonActivity extends BaseActivity {
}
