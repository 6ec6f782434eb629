/*
 * The Builder collects an activity, the component to enable, the components to disable and the
 * package name; build hands them to a private constructor. setNow then applies them through the
 * activity's PackageManager, enabling the chosen entry first and disabling each listed name after
 * it.
 */
package com.mivino.appiconchange;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Switches the launcher entry: enables one activity or alias and disables the others, without
 * killing the app.
 */
public class AppIconNameChanger {
    private final Activity activity;
    private final String activeName;
    private final List<String> disableNames;
    private final String packageName;

    /**
     * Nothing is checked here. activeName, packageName and disableNames must all be set before
     * build, since setNow builds ComponentNames from them and loops over the list.
     */
    private AppIconNameChanger(Builder builder) {
        activity = builder.activity;
        activeName = builder.activeName;
        disableNames = builder.disableNames;
        packageName = builder.packageName;
    }

    public void setNow() {
        PackageManager packageManager = activity.getPackageManager();
        // The loop runs after this call, so a name that is both active and in disableNames ends up
        // disabled.
        packageManager.setComponentEnabledSetting(new ComponentName(packageName, activeName),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        // An empty list enables the active entry and changes nothing else.
        for (String name : disableNames) {
            packageManager.setComponentEnabledSetting(new ComponentName(packageName, name),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String activeName;
        private List<String> disableNames;
        private String packageName;

        public Builder(Activity activity) {
            // The activity is used only to reach its PackageManager.
            this.activity = activity;
        }

        public Builder activeName(String activeName) {
            this.activeName = activeName;
            return this;
        }

        public Builder disableNames(List<String> disableNames) {
            this.disableNames = disableNames;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public AppIconNameChanger build() {
            return new AppIconNameChanger(this);
        }
    }
}
