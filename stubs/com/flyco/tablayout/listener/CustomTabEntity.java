// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity (library not served):
// the data of one tab of CommonTabLayout, as the app's tab entities implement it.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
