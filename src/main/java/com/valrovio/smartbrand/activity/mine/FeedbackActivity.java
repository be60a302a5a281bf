package com.valrovio.smartbrand.activity.mine;

import com.valrovio.smartbrand.base.BaseActivity;

/*
* 意见反馈
* */
public class FeedbackActivity extends BaseActivity {
}
