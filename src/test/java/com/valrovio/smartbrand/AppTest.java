/*
 * Robolectric tests that drive the app through real clicks: logging in, then the settings rows,
 * the account-and-safety screen, the password-check popup and logout. click() presses a view,
 * asserts which activity was started if any, and builds that activity from the same intent, so
 * each helper chains onto the last. Results are read from views, toasts, the shared preference
 * files and the litepal.db tables.
 */
package com.valrovio.smartbrand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.*;

import com.valrovio.smartbrand.activity.*;
import com.valrovio.smartbrand.activity.mine.*;
import com.valrovio.smartbrand.bbx.com.xunyun.classmanage.model.Children;
import com.valrovio.smartbrand.entity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private SettingActivity setting;

    /* next为null时不应打开界面 */
    private <T extends Activity> T click(Activity from, int id, Class<T> next) {
        // open() consumes the next started intent, so a start caused by this click is checked here
        // and cannot be matched by a later call.
        from.findViewById(id).performClick();
        return open(from, next);
    }

    private <T extends Activity> T open(Activity from, Class<T> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            assertNull(intent);
            return null;
        }
        // With next set but nothing started, intent is null and getComponent throws, which fails
        // the test.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the views are wired before the caller clicks.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /* 从启动界面登录,账号或密码为空时不应离开 */
    private MainActivity login(String account, String pwd, boolean parent) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPassword)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cbParent)).setChecked(parent);
        // Example: ("", "abc123") expects no start, so main becomes null; ("li", "abc123") expects
        // MainActivity. Each call overwrites the main field.
        main = click(login, R.id.btnLogin, account.isEmpty() || pwd.isEmpty() ? null : MainActivity.class);
        // The login screen finishes exactly when it moved on to MainActivity.
        assertEquals(main != null, login.isFinishing());
        return main;
    }

    private SettingActivity settings(boolean parent) {
        // Every test reaches settings with the password "abc123", which is also the one the
        // password check enters later.
        return setting = click(login("li", "abc123", parent), R.id.btnSetting, SettingActivity.class);
    }

    private boolean toasted(int id) {
        // Only the latest toast is compared, so an earlier toast does not satisfy the check.
        return app.getString(id).equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherLogsInAndOpensSettings() {
        // An empty account is rejected before the password is looked at; each rejected login
        // leaves its LoginActivity open.
        login("", "abc123", false);
        assertTrue(toasted(R.string.login_account_not_empty_toast));
        login("li", "", false);
        assertTrue(toasted(R.string.login_pwd_not_empty_toast));
        settings(false);
        String saved = app.getSharedPreferences("com.valrovio.smartbrand.activity_login_account_save",
                Context.MODE_PRIVATE).getString("login_password", null);
        // The stored value is Base64, so decoding it with the same helper must give back the typed
        // text.
        assertEquals("abc123", com.valrovio.smartbrand.utils.Base64.getInstance().decodeStringToString(saved));
        assertEquals(app.getString(R.string.setting), ((TextView) setting.findViewById(R.id.tvTitle)).getText());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        settings(false);
        // rows, screens and names are parallel arrays matched by index.
        int[] rows = {R.id.btnNewNotification, R.id.btnPersonalPrivate, R.id.btnCommon, R.id.btnAdviceFeedback, R.id.btnAbout};
        Class<?>[] screens = {NewNotificationActivity.class, PersonalPrivateActivity.class, CommonActivity.class,
                FeedbackActivity.class, AboutActivity.class};
        String[] names = {"新消息通知", "隐私", "通用", "意见反馈", "关于"};
        for (int i = 0; i < rows.length; i++) {
            // asSubclass narrows Class<?> to an Activity type to meet click's bound; getTitle
            // reads the activity title, not a view.
            assertEquals(names[i], click(setting, rows[i], screens[i].asSubclass(Activity.class)).getTitle());
        }
        // Checked separately because this screen's title is read from its tvTitle view.
        Activity account = click(setting, R.id.btnAccountAndSafe, AccountAndSafeActivity.class);
        assertEquals("账号与安全", ((TextView) account.findViewById(R.id.tvTitle)).getText().toString());
        // The left title button starts nothing and must close settings.
        click(setting, R.id.btnTitleLeft, null);
        assertTrue(setting.isFinishing());
    }

    private Object[] singletons() {
        // getInstance creates a holder when none exists, so a released one shows up as a new
        // object, not as null.
        return new Object[] {User.getInstance(), Identity.getInstance(), Children.getInstance(), Contacts.getInstance(),
                com.valrovio.smartbrand.bbx.com.xunyun.classmanage.model.Class.getInstance()};
    }

    @Test
    public void logoutKeepsRoleAndClearsTheLogin() {
        SharedPreferences info = app.getSharedPreferences("com.valrovio.smartbrand.information", Context.MODE_PRIVATE);
        // Same database file that DataSupport writes, opened here to count rows directly.
        SQLiteDatabase db = app.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        for (boolean parent : new boolean[] {false, true}) {
            // Each pass begins with a cleared information file seeded with "old" under
            // role_school_id, so the check can tell whether logout touched the key.
            info.edit().clear().putString("role_school_id", "old").commit();
            // The teacher logs out from settings and the parent from account-and-safety, so both
            // logout buttons are covered.
            Activity screen = parent ? accountAndSafe(true) : settings(false);
            // On the second pass this count of one holds only because the first logout emptied the
            // table.
            assertEquals(1, DatabaseUtils.queryNumEntries(db, "UserInfo"));
            Object[] released = singletons();
            click(screen, R.id.btnLogout, LoginActivity.class);
            // For the teacher, screen is the settings activity itself; for the parent, three
            // screens must close.
            assertTrue(screen.isFinishing() && setting.isFinishing() && main.isFinishing());
            // Example: the teacher pass expects "1" and the parent pass "2", from
            // IdentityType.getId().
            assertEquals((parent ? Identity.IdentityType.PARENT : Identity.IdentityType.TEACHER).getId(),
                    info.getString("role_code", null));
            // 老师写入学校(本地登录为空),家长不写
            assertTrue(info.contains("role_user_id") && (parent == info.contains("role_school_id")));
            // queryNumEntries throws when a table is missing, so this sum needs all three tables
            // to exist and be empty.
            assertEquals(0, DatabaseUtils.queryNumEntries(db, "UserInfo") + DatabaseUtils.queryNumEntries(db, "LoginInfo")
                    + DatabaseUtils.queryNumEntries(db, "SchoolMembership"));
            for (int i = 0; i < released.length; i++) {
                // Fails if any holder is still the same object after logout.
                assertNotSame(released[i], singletons()[i]);
            }
        }
    }

    private AccountAndSafeActivity accountAndSafe(boolean parent) {
        return click(settings(parent), R.id.btnAccountAndSafe, AccountAndSafeActivity.class);
    }

    @Test
    public void accountAndSafeShowsTheUser() {
        AccountAndSafeActivity screen = accountAndSafe(false);
        // Shows the account typed in login(), "li".
        assertEquals("li", ((TextView) screen.findViewById(R.id.tvLoginNum)).getText().toString());
        // Summing the lengths requires both the phone and the email view to be empty.
        assertEquals(0, ((TextView) screen.findViewById(R.id.tvCellPhoneNum)).length()
                + ((TextView) screen.findViewById(R.id.tvEmail)).length());
        for (int id : new int[] {R.id.btnEmail, R.id.btnAccountProtect, R.id.btnCloudSafeCenter}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
        // performClick calls the listener even on a GONE view, so the hidden rows are still
        // exercised; each must start nothing.
        click(screen, R.id.btnAccountProtect, null);
        click(screen, R.id.btnCloudSafeCenter, null);
        // Two toasts in the test, the latest being the coming-soon text.
        assertTrue(ShadowToast.shownToastCount() == 2 && toasted(R.string.function_will_be_open_soon));
        click(screen, R.id.btnTitleLeft, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passwordCheckOpensPwdChange() {
        AccountAndSafeActivity screen = accountAndSafe(false);
        click(screen, R.id.btnCloudPassword, null);
        // The password row opens a popup instead of a screen, found as the application's latest
        // PopupWindow.
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing() && window.isFocusable());
        View content = window.getContentView();
        EditText input = content.findViewById(R.id.input_content_edit);
        View warning = content.findViewById(R.id.warm_content_tv);
        // Confirming an empty field shows the same toast as an empty login password.
        content.findViewById(R.id.pwd_confirm_btn).performClick();
        assertTrue(toasted(R.string.login_pwd_not_empty_toast));
        input.setText("wrong");
        content.findViewById(R.id.pwd_confirm_btn).performClick();
        // A wrong password keeps the popup open, shows the warning and starts nothing.
        assertTrue(window.isShowing() && warning.getVisibility() == View.VISIBLE && open(screen, null) == null);
        input.setText("abc123");
        // "abc123" matches the password saved at login, so the popup closes, the field clears and
        // the warning hides.
        content.findViewById(R.id.pwd_confirm_btn).performClick();
        assertTrue(!window.isShowing() && input.length() == 0 && warning.getVisibility() == View.GONE);
        // The checked password is passed on as the "pwd" extra.
        assertEquals("abc123", open(screen, PwdChangeActivity.class).getIntent().getStringExtra("pwd"));
        // The same window and input references are used after reopening, so the screen must reuse
        // one popup; cancel closes it and clears the text.
        click(screen, R.id.btnCloudPassword, null);
        input.setText("x");
        content.findViewById(R.id.pwd_cancle_btn).performClick();
        assertTrue(!window.isShowing() && input.length() == 0);
    }
}
