/*
 * Launcheractivity subclass with no body; AppIconChange enables it at position 0.
 */
package com.mivino.appiconchange;

import com.telterio.settings.Launcheractivity;

public class ClockActivity extends Launcheractivity {

    
}
