package com.telterio.applock;

import android.text.method.PasswordTransformationMethod;

/**
 * Transformation for the PIN fields: each typed digit shows as a dot, while the field's text
 * keeps the digits.
 */
public class CustomTextWatcher extends PasswordTransformationMethod {
}
