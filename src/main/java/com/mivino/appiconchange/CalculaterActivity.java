/*
 * Launcheractivity subclass with no body; AppIconChange enables it at position 4.
 */
package com.mivino.appiconchange;

import com.telterio.settings.Launcheractivity;

public class CalculaterActivity extends Launcheractivity {

    
}
