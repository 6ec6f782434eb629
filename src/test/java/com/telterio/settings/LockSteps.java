package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.hidepicturesgalleryvault.User;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** This area's own steps: the Settings list's rows, and the mail server the reset codes go through. */
public final class LockSteps {

    private LockSteps() {
    }

    /** A returning PIN user who unlocks and opens Settings from the main menu. */
    public static Device settings() {
        Device d = User.mainMenu();
        d.waitFor(d.app.getString(R.string.action_settings));
        d.tapText(d.app.getString(R.string.action_settings));
        User.waitFor(d, "Settings");
        return d;
    }

    /** Scrolls the Settings list to a row and returns the row's view. */
    public static View settingsRow(Device d, int position) {
        RecyclerView list = d.top().findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        d.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of the Settings list. */
    public static void tapRow(Device d, int position) {
        d.tap(settingsRow(d, position).findViewById(R.id.layout_item));
    }

    /**
     * An SMTP server on 127.0.0.1 with the two sender accounts the reset screens log in with; the
     * app is pointed at it through mail.smtp.host and mail.smtp.port.
     */
    public static GreenMail mailServer() {
        GreenMail mail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        mail.start();
        mail.setUser("vault-sender@mail.example", "vault-sender@mail.example", "sender-secret");
        mail.setUser("vault.sender@mail.example", "vault.sender@mail.example", "sender-secret");
        System.setProperty("mail.smtp.password", "sender-secret");
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(mail.getSmtp().getPort()));
        return mail;
    }

    public static void stop(GreenMail mail) {
        mail.stop();
        System.clearProperty("mail.smtp.password");
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    /** Waits for the one mail the app sends and reads the reset code out of it. */
    public static String mailedCode(Device d, GreenMail mail) throws Exception {
        if (!mail.waitForIncomingEmail(10000, 1)) {
            throw new AssertionError("no mail: " + d.texts());
        }
        d.settle();
        assertEquals(User.MAIL, mail.getReceivedMessages()[0].getAllRecipients()[0].toString());
        Matcher code = Pattern.compile("\\d{6,7}").matcher(GreenMailUtil.getBody(mail.getReceivedMessages()[0]));
        assertTrue(code.find());
        return code.group();
    }
}
