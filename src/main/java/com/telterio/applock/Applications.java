/*
 * Plain holder for one app row: a display name, a package name and an int status, read and
 * replaced through getters and setters.
 */
package com.telterio.applock;

import android.graphics.drawable.Drawable;

public class Applications {

	private String a_name;

	private String a_pakagename;
    /**
     * Held as an int; isStatus returns it unchanged.
     */
    private int status;


	public Applications(){}
	public Applications(Drawable ava, String a_name, String a_pakagename,int status) {
		this.a_name = a_name;
        this.a_pakagename = a_pakagename;
		this.status = status;
	}

	public String getName() {
		return a_name;
	}

	public void setName(String itemName) {
		this.a_name = itemName;
	}

	public String getA_pakagename() {
		return a_pakagename;
	}

	public void setA_pakagename(String itemAppPackage) {
		this.a_pakagename = itemAppPackage;
	}

	public int isStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
