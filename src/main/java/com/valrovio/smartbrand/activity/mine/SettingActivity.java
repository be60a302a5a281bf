/*
 * Lists the settings rows and opens a dedicated screen for each one, including
 * AccountAndSafeActivity. Views are bound and listeners attached only when the activity is not
 * being restored with the "isConflict" flag set. Logging out runs the same local cleanup as the
 * account screen: role details are saved to the information preferences, the LitePal tables are
 * emptied, the session singletons are released and LoginActivity is started.
 */
package com.valrovio.smartbrand.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.valrovio.smartbrand.R;
import com.valrovio.smartbrand.activity.LoginActivity;
import com.valrovio.smartbrand.activity.MainActivity;
import com.valrovio.smartbrand.base.BaseActivity;
import com.valrovio.smartbrand.bbx.com.xunyun.classmanage.model.Children;
import com.valrovio.smartbrand.entity.Contacts;
import com.valrovio.smartbrand.entity.EasemobAccount;
import com.valrovio.smartbrand.entity.Identity;
import com.valrovio.smartbrand.entity.LoginInfo;
import com.valrovio.smartbrand.entity.User;
import com.valrovio.smartbrand.entity.UserInfo;
import com.valrovio.smartbrand.entity.mine.Area;
import com.valrovio.smartbrand.entity.mine.RoleInfo;
import com.valrovio.smartbrand.entity.mine.SchoolInfo;
import com.valrovio.smartbrand.entity.notice.DepartmentTeacherMemberships;
import com.valrovio.smartbrand.entity.notice.SchoolMembership;
import com.valrovio.smartbrand.entity.notice.Teachers;
import com.valrovio.smartbrand.tool.AppManager;
import com.valrovio.smartbrand.tool.Tool;
import com.valrovio.smartbrand.view.WaveView;

import org.litepal.crud.DataSupport;

/*
* 软件设置
* */
public class SettingActivity extends BaseActivity implements View.OnClickListener, WaveView.WaveClickListener {
    private WaveView btnLogout;
    private TextView tvTitle;
    private WaveView btnTitleLeft;

    /**
     * Declared here, this field hides the inherited mContext within this class and refers to this
     * activity. Every screen launch and the login intent below use it.
     */
    private Context mContext = this;

    private WaveView btnAccountAndSafe;
    private WaveView btnNewNotification;
    private WaveView btnPersonalPrivate;
    private WaveView btnCommon;
    private WaveView btnAdviceFeedback;
    private WaveView btnAbout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // When the activity is restored with isConflict true, initUi is skipped. No view field is
        // set, no title is shown, and no row responds to taps.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("isConflict", false)) {
            initUi();
        }

    }

    /*
    * 初始化布局
    * */
    public void initUi() {
        Resources res = getResources();
        tvTitle = findViewById(R.id.tvTitle);
        btnTitleLeft = findViewById(R.id.btnTitleLeft);
        btnAccountAndSafe = findViewById(R.id.btnAccountAndSafe);
        btnNewNotification = findViewById(R.id.btnNewNotification);
        btnPersonalPrivate = findViewById(R.id.btnPersonalPrivate);
        btnCommon = findViewById(R.id.btnCommon);
        btnAdviceFeedback = findViewById(R.id.btnAdviceFeedback);
        btnAbout = findViewById(R.id.btnAbout);
        btnLogout = findViewById(R.id.btnLogout);

        //设置title的名称
        tvTitle.setText(res.getString(R.string.setting));
        //设置按钮的点击效果
        btnTitleLeft.setWaveClickListener(this);
        btnAccountAndSafe.setWaveClickListener(this);
        btnNewNotification.setWaveClickListener(this);
        btnPersonalPrivate.setWaveClickListener(this);
        btnCommon.setWaveClickListener(this);
        btnAdviceFeedback.setWaveClickListener(this);
        btnAbout.setWaveClickListener(this);
        btnLogout.setWaveClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTitleLeft:
                finish();
                break;
            case R.id.btnAccountAndSafe:
                // Each row launches its own screen through Tool.startOtherActivity, leaving this
                // screen underneath; only the back arrow finishes it.
                Tool.startOtherActivity(mContext, AccountAndSafeActivity.class);
                break;
            case R.id.btnNewNotification:
                Tool.startOtherActivity(mContext, NewNotificationActivity.class);
                break;
            case R.id.btnPersonalPrivate:
                Tool.startOtherActivity(mContext, PersonalPrivateActivity.class);
                break;
            case R.id.btnCommon:
                Tool.startOtherActivity(mContext, CommonActivity.class);
                break;
            case R.id.btnAdviceFeedback:
                Tool.startOtherActivity(mContext, FeedbackActivity.class);
                break;
            case R.id.btnAbout:
                Tool.startOtherActivity(mContext, AboutActivity.class);
                break;
            case R.id.btnLogout:
                logout();
                break;

        }
    }

    /*
    * 退出
    * */
    public void logout() {

        // No request is made; logout goes straight to the local cleanup.
        logoutSuccess();
    }


    /*
       * 退出成功
       * */
    public void logoutSuccess() {

        MainActivity.isCurrentAccountRemoved = true;
        //清除用户信息
        SharedPreferences sp = getSharedPreferences("com.valrovio.smartbrand.information", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Role code, user id and, for any identity other than PARENT, school id and name are read
        // here. The singletons must still be populated at this point, so these reads must happen
        // before the release calls below, and commit then writes them synchronously.
        editor.putString("role_code", Identity.getInstance().getIdentity().getId());
        editor.putInt("role_user_id", User.getInstance().getLoginInfo().getUserId());
        if (Identity.getInstance().getIdentity() != Identity.IdentityType.PARENT) {
            editor.putString("role_school_id", User.getInstance().getUserInfo().getSchoolId());
            editor.putString("role_school_name", User.getInstance().getUserInfo().getSchoolName());
        }
        editor.commit();

        //删除数据库
        try {
            DataSupport.deleteAll(LoginInfo.class);
            DataSupport.deleteAll(UserInfo.class);
            DataSupport.deleteAll(RoleInfo.class);
            DataSupport.deleteAll(SchoolInfo.class);
            DataSupport.deleteAll(Area.class);
            DataSupport.deleteAll(EasemobAccount.class);

            DataSupport.deleteAll(DepartmentTeacherMemberships.class);
            DataSupport.deleteAll(Teachers.class);
            DataSupport.deleteAll(SchoolMembership.class);
        } catch (Exception e) {
            // Failures during the deletes are only logged. The remaining steps of logout still
            // run, and any table after the failing one stays undeleted.
            Log.i(TAG, getResources().getText(R.string.server_database_error).toString());
        }

        //清楚资源
        User.release();
        Identity.release();
        Children.release();
        Contacts.release();
        com.valrovio.smartbrand.bbx.com.xunyun.classmanage.model.Class.release();


        MainActivity.isCurrentAccountRemoved = true;
        // AppManager is given this class when closing the other tracked activities; then the login
        // screen starts and this screen finishes itself.
        AppManager.getAppManager().exitOtherActivity(SettingActivity.class);
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
