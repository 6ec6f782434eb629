package com.telterio.applock;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends an HTML mail over SMTP with JavaMail, logging in with the user and password given. The
 * server is read from the system properties "mail.smtp.host" (default "localhost") and
 * "mail.smtp.port" (default "25").
 */
public class GMailSender extends javax.mail.Authenticator {

    private String user;
    private String password;
    private Session session;

    public GMailSender(String user, String password) {
        this.user = user;
        this.password = password;

        Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "smtp");
        props.setProperty("mail.smtp.host", System.getProperty("mail.smtp.host", "localhost"));
        props.setProperty("mail.smtp.port", System.getProperty("mail.smtp.port", "25"));
        props.setProperty("mail.smtp.auth", "true");

        session = Session.getInstance(props, this);
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    /**
     * recipients is one address or several separated by commas.
     */
    public synchronized void sendMail(String subject, String body, String sender, String recipients) throws Exception {
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        message.setSubject(subject);
        message.setText(body, "utf-8", "html");
        Transport.send(message);
    }
}
