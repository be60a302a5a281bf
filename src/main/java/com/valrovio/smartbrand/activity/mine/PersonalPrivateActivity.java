package com.valrovio.smartbrand.activity.mine;

import com.valrovio.smartbrand.base.BaseActivity;

/*
* 隐私
* */
public class PersonalPrivateActivity extends BaseActivity {
}
