/*
 * Shown as the last wizard page, this fragment collects a password, its confirmation and an email
 * address. The email field is prefilled from device accounts whose names look like email
 * addresses, and refilled on resume while empty. Focusing the email field opens the account
 * permission dialog when isAccount reports false and the don't-ask-again flag is unset. Validation
 * runs in the static ispasswordmatched, which HelpMainActivity's done button calls. It reads the
 * static field references, so onCreateView must have run first. On success it stores the email and
 * password and starts MainActivity.
 */
package com.evvalin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Account_Permation_Dialog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.navation.PermationChake;
import com.telterio.settings.SavePasswordand_emailid;

import java.util.regex.Pattern;

public class LoginScreen extends Fragment {
    int wizard_page_position;
    /**
     * Static so the static ispasswordmatched can read them; each new view replaces the previous
     * references.
     */
    private static EditText epass;
    private static EditText cpss;
    private static EditText emailid;
    private int STORAGE_PERMISSION_CODE = 23;
    /**
     * Holds the hosting activity. It is the Context used for toasts, for saving credentials and
     * for starting MainActivity.
     */
    public static Context loginScreen;
    Account_Permation_Dialog account_Permation_Dialog;
    PermationChake permationChake;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loginpassword, container, false);

        loginScreen = getActivity();
        permationChake=new PermationChake();
        epass = (EditText) view.findViewById(R.id.enterpass);
        cpss = (EditText) view.findViewById(R.id.reenterpass);
        emailid = (EditText) view.findViewById(R.id.emailid);
        emailid.setText(get_Current_email_id());

        emailid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                if (hasFocus) {
                    boolean isaccountpermation = permationChake.isAccount(getActivity());

                    // Both conditions must hold. The flag is written by HelpMainActivity once a
                    // denial can no longer be re-prompted, so the dialog stops reappearing on
                    // every focus.
                    if (!isaccountpermation && !Saveboolean.getbooleandata(loginScreen, "DONT_ASK_AGAIN_ACCOUNT_PERMATION")) {
                        Permation__dialog();
                    }

                }

            }
        });
        return view;
    }


    private void Permation__dialog() {
        account_Permation_Dialog = new Account_Permation_Dialog(getActivity());
        account_Permation_Dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        account_Permation_Dialog.show();
        account_Permation_Dialog.setCanceledOnTouchOutside(false);
        account_Permation_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }


    /**
     * Keep the last password and email read by ispasswordmatched.
     */
    public static String pass,emailid_get;
    /**
     * The checks run in this order, and the first failure shows its toast and returns false:
     * password non-empty, email non-empty, email matches chakeid, password longer than 3
     * characters, confirmation equal ignoring case. For example, "abc" fails at the length check,
     * while "Abcd" confirmed as "abcd" passes. Only full success saves, starts MainActivity and
     * returns true.
     */
    public static boolean ispasswordmatched() {
        boolean ispasswordmatched = false;
        pass = epass.getText().toString();
           emailid_get = emailid.getText().toString();
       String confrmpss = cpss.getText().toString();
        if (!pass.equalsIgnoreCase("")) {
            if(!emailid_get.equalsIgnoreCase("")){
                if(chakeid(emailid_get) ){
                    if (pass.length()>3) {
                        if (pass.equalsIgnoreCase(confrmpss)) {
                            SavePasswordand_emailid savePasswordand_emailid = new SavePasswordand_emailid(loginScreen);
                            savePasswordand_emailid.saveEmail_id(emailid_get);
                            savePasswordand_emailid.savePassword(pass);
                            Intent intent=new Intent(loginScreen, MainActivity.class);
                            loginScreen.startActivity(intent);
                            ispasswordmatched = true;
                        } else {
                            Toast.makeText(loginScreen, loginScreen.getResources().getString(R.string.Password_not_match), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else     Toast.makeText(loginScreen, loginScreen.getResources().getString(R.string.Please_enter_atleast_4_digit), Toast.LENGTH_SHORT).show();
                }
                else     Toast.makeText(loginScreen, loginScreen.getResources().getString(R.string.Please_input_valid_id), Toast.LENGTH_SHORT).show();

            }else Toast.makeText(loginScreen,loginScreen.getResources().getString(R.string.Enter_Email_ID), Toast.LENGTH_SHORT).show();

        } else     Toast.makeText(loginScreen,loginScreen.getResources().getString(R.string.enterpassword), Toast.LENGTH_SHORT).show();
        return ispasswordmatched;
    }

    public static boolean chakeid(String inputcode) {
        String ps = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        boolean chake_Email = inputcode.matches(ps);
        return chake_Email;

    }

    /**
     * Scans every account and keeps the last one whose name matches the platform email pattern. It
     * returns an empty string when no account name matches, including when no accounts are
     * returned.
     */
    private String get_Current_email_id() {
        String gmail="";
        final Pattern gmailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(getActivity()).getAccounts();
        for (Account account : accounts) {
            if (gmailPattern.matcher(account.name).matches()) {
                gmail = account.name;
                System.out.println("");
            }
        }
        return gmail;
    }

    @Override
    public void onResume() {
        // Refills the field on resume while it is empty, so an account that became visible after
        // permission was granted appears.
        if (emailid.getText().toString().equalsIgnoreCase("")) {
            emailid.setText(get_Current_email_id());
        }
        super.onResume();
    }
}
