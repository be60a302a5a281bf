/*
 * Shows the signed-in user's account details and lets them change their password or log out.
 * onCreate builds the views, then loads the saved login password and decodes it with Base64 when
 * one is present. The password popup compares typed input against that value before opening
 * PwdChangeActivity with it as the "pwd" extra. Logout sends no request and goes straight to
 * logoutSuccess. That method writes the role details to preferences, empties the local LitePal
 * tables, releases the shared session singletons and sends the user to LoginActivity.
 */
package com.valrovio.smartbrand.activity.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valrovio.smartbrand.R;
import com.valrovio.smartbrand.activity.LoginActivity;
import com.valrovio.smartbrand.activity.MainActivity;
import com.valrovio.smartbrand.base.BaseActivity;
import com.valrovio.smartbrand.bbx.com.xunyun.classmanage.model.Children;
import com.valrovio.smartbrand.bbx.com.xunyun.classmanage.view.CPopupWindow;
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
import com.valrovio.smartbrand.utils.Base64;
import com.valrovio.smartbrand.view.WaveView;

import org.litepal.crud.DataSupport;

/*
*
* 账号与安全界面
* */
public class AccountAndSafeActivity extends BaseActivity implements View.OnClickListener, WaveView.WaveClickListener {

    private WaveView btnTitleLeft;// 标题左边的回退部分
    private WaveView  btnLoginNum;
    private WaveView btnCellPhoneNum;
    private WaveView btnEmail;
    private WaveView btnCloudPassword;
    private WaveView btnAccountProtect;
    private WaveView btnCloudSafeCenter;
    private TextView tvTitle;
    private TextView tvLoginNum;
    private TextView tvCellPhoneNum;
    private TextView tvEmail;
    private WaveView btnLogout;

    /**
     * Popup built once in initUi; the cloud password row opens it, and its confirm or cancel
     * button closes it.
     */
    private CPopupWindow        mCheckPwdWindow;//windoe验证密码
    private TextView            pwdWarmText ;//验证密码提示文本
    private EditText            pwdInputEdit ;//验证密码输入框
    private TextView            confirmBtn ;//确认
    private TextView            cancleBtn ;//取消

    private SharedPreferences   mSharedPreferences;
    /**
     * Holds the decoded saved password, or an empty string when none was saved. The confirm
     * handler compares trimmed input against it, so with nothing saved every non-empty entry is
     * rejected and the change screen can't be reached.
     */
    private String              password;//用户的密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_safe);

        initUi();
        // The stored password is read from the same file the login screen
        // saves to, and is empty if nothing was saved.
        mSharedPreferences = getSharedPreferences("com.valrovio.smartbrand.activity_login_account_save", MODE_PRIVATE);
        password = mSharedPreferences.getString("login_password", "");
        if (!TextUtils.isEmpty(password)){
            password = Base64.getInstance().decodeStringToString(password);
        }

    }

    /*
   * 初始化布局
   * */
    public void initUi() {

        btnLogout = findViewById(R.id.btnLogout);
        tvTitle = findViewById(R.id.tvTitle);
        btnTitleLeft = findViewById(R.id.btnTitleLeft);
        btnLoginNum = findViewById(R.id.btnLoginNum);
        tvLoginNum = findViewById(R.id.tvLoginNum);
        btnCellPhoneNum = findViewById(R.id.btnCellPhoneNum);
        tvCellPhoneNum = findViewById(R.id.tvCellPhoneNum);
        btnEmail = findViewById(R.id.btnEmail);
        tvEmail = findViewById(R.id.tvEmail);
        // The email, account protection and security center rows are hidden here, but listeners
        // are still attached to them below, and their click cases stay in onClick.
        btnEmail.setVisibility(View.GONE);
        btnCloudPassword = findViewById(R.id.btnCloudPassword);
        btnAccountProtect = findViewById(R.id.btnAccountProtect);
        btnAccountProtect.setVisibility(View.GONE);
        btnCloudSafeCenter = findViewById(R.id.btnCloudSafeCenter);
        btnCloudSafeCenter.setVisibility(View.GONE);

        //设置title的名称
        tvTitle.setText("账号与安全");
        UserInfo userInfo = User.getInstance().getUserInfo();
        //界面用户信息显示
        tvLoginNum.setText(userInfo.getUserName()== null ? "" : userInfo.getUserName());

        // A missing user name shows as empty text, while a missing mobile or email skips setText
        // and leaves whatever text the layout gives those views.
        if (userInfo.getMobile() != null) {
            tvCellPhoneNum.setText(userInfo.getMobile());
        }
        if (userInfo.getEmail() != null) {
            tvEmail.setText(userInfo.getEmail());
        }

        //初始化密码验证window
        mCheckPwdWindow = new CPopupWindow(this);
        View windowView = LayoutInflater.from(this).inflate(R.layout.popup_check_pwd_layout, null);
        pwdWarmText = windowView.findViewById(R.id.warm_content_tv);
        pwdInputEdit = windowView.findViewById(R.id.input_content_edit);
        confirmBtn = windowView.findViewById(R.id.pwd_confirm_btn);
        cancleBtn = windowView.findViewById(R.id.pwd_cancle_btn);
        mCheckPwdWindow.setContentView(windowView);
        // Every dismissal, whether from confirm or cancel, clears the input and hides the
        // wrong-password hint, so the next opening starts blank.
        mCheckPwdWindow.setOnDismissListener(new CPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pwdInputEdit.setText(null);
                if (pwdWarmText.getVisibility() == View.VISIBLE){
                    pwdWarmText.setVisibility(View.GONE);
                }
            }
        });
        confirmBtn.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
        //设置按钮的点击效果
        btnTitleLeft.setWaveClickListener(this);
        btnLoginNum.setWaveClickListener(this);
        btnCellPhoneNum.setWaveClickListener(this);
        btnEmail.setWaveClickListener(this);
        btnCloudPassword.setWaveClickListener(this);
        btnAccountProtect.setWaveClickListener(this);
        btnCloudSafeCenter.setWaveClickListener(this);
        btnLogout.setWaveClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTitleLeft:
                finish();
                break;
            case R.id.btnCloudPassword:
                //检测window实例
                if (mCheckPwdWindow !=null && !mCheckPwdWindow.isShowing()){
                    // The popup is shown only when it is not already showing, centered and
                    // anchored on the tapped row.
                    mCheckPwdWindow.onShow(v, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.btnAccountProtect:
                Toast.makeText(mContext, R.string.function_will_be_open_soon,Toast.LENGTH_SHORT).show();

                break;
            case R.id.btnCloudSafeCenter:
                Toast.makeText(mContext, R.string.function_will_be_open_soon,Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnLogout:
                logout();
                break;
            case R.id.pwd_confirm_btn:
                //提交
                String pwd = pwdInputEdit.getText().toString().trim();
                // Input is trimmed first, so " abc123 " matches a saved "abc123". An empty entry
                // gets a toast, and a mismatch reveals the hint and leaves the popup open. Only a
                // match dismisses the popup and opens PwdChangeActivity.
                if (TextUtils.isEmpty(pwd)){
                    Toast.makeText(this, R.string.login_pwd_not_empty_toast,Toast.LENGTH_SHORT ).show();
                    break;
                }else if (!pwd.equals(password)){
                    pwdWarmText.setVisibility(View.VISIBLE);
                    break;
                }
                if (mCheckPwdWindow !=null && mCheckPwdWindow.isShowing()){
                    mCheckPwdWindow.dismiss();
                }
                // The decoded saved password is passed on as the "pwd" extra, not the typed text,
                // though after the check above the two are equal.
                startActivity(new Intent(this, PwdChangeActivity.class).putExtra("pwd", password));

                break;
            case R.id.pwd_cancle_btn:
                //window消失
                if (mCheckPwdWindow !=null && mCheckPwdWindow.isShowing()){
                    mCheckPwdWindow.dismiss();
                }

                break;
        }
    }

    /*
    * 退出
    * */
    public void logout() {

        // No server call happens here; logging out consists entirely of the local cleanup in
        // logoutSuccess.
        logoutSuccess();
    }


    /*
       * 退出成功
       * */
    public void logoutSuccess() {

        // The flag on MainActivity is raised before any cleanup starts and set again just before
        // navigation.
        MainActivity.isCurrentAccountRemoved = true;
        //清除用户信息
        SharedPreferences sp = getSharedPreferences("com.valrovio.smartbrand.information", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Role code and user id are read from the Identity and User singletons, and a parent
        // identity also skips the school id and name. These reads must happen while those
        // singletons are still populated, so this step has to come before the release calls below.
        editor.putString("role_code", Identity.getInstance().getIdentity().getId());
        editor.putInt("role_user_id", User.getInstance().getLoginInfo().getUserId());
        if (Identity.getInstance().getIdentity() != Identity.IdentityType.PARENT) {
            editor.putString("role_school_id", User.getInstance().getUserInfo().getSchoolId());
            editor.putString("role_school_name", User.getInstance().getUserInfo().getSchoolName());
        }
        // commit writes synchronously, so these values are on disk before the tables are cleared
        // and the singletons released.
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
            // Any exception from the deletes is only logged under a resource string. Logout
            // continues with whatever tables remain, and any table after the failing one is left
            // undeleted.
            Log.i(TAG, getResources().getText(R.string.server_database_error).toString());
        }

        //清楚资源
        User.release();
        Identity.release();
        Children.release();
        Contacts.release();
        com.valrovio.smartbrand.bbx.com.xunyun.classmanage.model.Class.release();

        MainActivity.isCurrentAccountRemoved = true;
        // The other tracked activities are closed through AppManager with this class passed in;
        // then the login screen is started and this activity finishes itself.
        AppManager.getAppManager().exitOtherActivity(AccountAndSafeActivity.class);
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
