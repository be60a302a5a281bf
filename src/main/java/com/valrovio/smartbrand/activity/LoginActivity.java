/*
 * Checks the typed account and password when the login button is pressed, then records the login
 * locally. A UserInfo row holding the account name and an empty LoginInfo row are saved and put on
 * the User holder. The parent checkbox sets the Identity role, and the password is stored
 * Base64-encoded in private preferences. Only then does it start MainActivity and finish itself.
 */
package com.valrovio.smartbrand.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.valrovio.smartbrand.R;
import com.valrovio.smartbrand.base.BaseActivity;
import com.valrovio.smartbrand.entity.Identity;
import com.valrovio.smartbrand.entity.LoginInfo;
import com.valrovio.smartbrand.entity.User;
import com.valrovio.smartbrand.entity.UserInfo;
import com.valrovio.smartbrand.tool.Tool;
import com.valrovio.smartbrand.utils.Base64;

/*
* 登录:没有登录服务器,账号按输入的保存在本地
* */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etAccount;
    private EditText etPassword;
    private CheckBox cbParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.etAccount);
        etPassword = findViewById(R.id.etPassword);
        cbParent = findViewById(R.id.cbParent);
        // The activity is the listener of btnLogin alone, so onClick below does not need to check
        // v.
        findViewById(R.id.btnLogin).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String account = etAccount.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        // The account is checked first, so with both fields empty only the account toast shows; 0
        // means no error, since 0 is never a valid resource id.
        int empty = TextUtils.isEmpty(account) ? R.string.login_account_not_empty_toast
                : TextUtils.isEmpty(pwd) ? R.string.login_pwd_not_empty_toast : 0;
        if (empty != 0) {
            Toast.makeText(this, empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the name is set, so mobile, email and the school fields stay null in the saved row.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(account);
        userInfo.save();
        // Saved with userId left at its default of 0.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.save();
        User.getInstance().setUserInfo(userInfo);
        User.getInstance().setLoginInfo(loginInfo);
        Identity.getInstance().setIdentity(cbParent.isChecked() ? Identity.IdentityType.PARENT : Identity.IdentityType.TEACHER);
        //账号与安全界面读取此密码
        getSharedPreferences("com.valrovio.smartbrand.activity_login_account_save", MODE_PRIVATE).edit()
                .putString("login_password", Base64.getInstance().encodeStringToString(pwd)).commit();
        Tool.startOtherActivity(this, MainActivity.class);
        // Finishing after the start takes the login screen off the back stack, so Back from the
        // main screen does not return here.
        finish();
    }
}
