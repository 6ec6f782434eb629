/*
 * Launcheractivity subclass with no body; AppIconChange enables it at position 5.
 */
package com.mivino.appiconchange;

import com.telterio.settings.Launcheractivity;

public class ConectActivity extends Launcheractivity {

    
}
