/*
 * Main screen whose only wired control is the settings row, which opens SettingActivity through
 * the WaveView click callback.
 */
package com.valrovio.smartbrand.activity;

import android.os.Bundle;
import android.view.View;

import com.valrovio.smartbrand.R;
import com.valrovio.smartbrand.activity.mine.SettingActivity;
import com.valrovio.smartbrand.base.BaseActivity;
import com.valrovio.smartbrand.tool.Tool;
import com.valrovio.smartbrand.view.WaveView;

/*
* 主界面
* */
public class MainActivity extends BaseActivity implements WaveView.WaveClickListener {
    public static boolean isCurrentAccountRemoved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((WaveView) findViewById(R.id.btnSetting)).setWaveClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btnSetting is registered with this activity, so v is not checked.
        Tool.startOtherActivity(this, SettingActivity.class);
    }
}
