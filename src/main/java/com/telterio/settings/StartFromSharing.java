package com.telterio.settings;

/**
 * Inherits everything from Launcheractivity unchanged; only the class name differs.
 */
public class StartFromSharing extends Launcheractivity {
}
