package com.sm.mallowpattnerlock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.renbeza.loginscreen.LockOptionActivity;
import com.renbeza.loginscreen.SetLoginGmail;
import com.telterio.applock.ForgotPassword;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Settings;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.SetPatternActivity;

/**
 * Set-pattern screen: the pattern is drawn twice and confirmed. Its SHA-1 string is the value
 * PatternScreen checks, kept as PATTERNLOCK in "SplashScreen_sportGuru". ISSETPASSWORD "YES"
 * (first run) hands it to SetLoginGmail; any other value stores it and makes the pattern the lock.
 */
public class SampleSetPatternActivity extends SetPatternActivity {

    String ISSetpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISSetpassword = getIntent().getStringExtra("ISSETPASSWORD");
    }

    /**
     * Returns "" when no pattern has been stored.
     */
    public static String getPassword(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return prefs.getString("PATTERNLOCK", "");
    }

    public static void savePassword(String password, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PATTERNLOCK", password);
        editor.commit();
    }

    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {
        String patternSha1 = PatternUtils.patternToSha1String(pattern);
        if (ISSetpassword.equalsIgnoreCase("YES")) {
            Intent i = new Intent(this, SetLoginGmail.class);
            i.putExtra("PASSWORD", patternSha1);
            i.putExtra("LOCK_TYPE", "Pattern");
            startActivity(i);
        } else {
            savePassword(patternSha1, this);
            // true in "LOCKTYPE" marks the app lock as a pattern.
            Saveboolean.savebooleandata(this, "LOCKTYPE", true);
            // Settings' lock type row, when Settings is open beneath, now says Pattern.
            if (Settings.setting != null) {
                Settings.setting.setalladpter_firsttime();
            }

            MainActivity.full_add(this);

            try {
                if (ForgotPassword.forgotPassword != null) {
                    ForgotPassword.forgotPassword.After_codeInter_and_timeup(false);
                    ForgotPassword.forgotPassword.resetcodetimer();
                    if (LockOptionActivity.lockOptionActivity != null)
                        LockOptionActivity.lockOptionActivity.finish();
                    ForgotPassword.blockActivity(getPackageName(), this);
                }
            } catch (NullPointerException e) {
            }
        }
        // SetPatternActivity finishes this screen once onSetPattern returns.
    }
}
