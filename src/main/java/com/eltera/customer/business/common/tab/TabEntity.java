/*
 * Holds one tab for the FlycoTabLayout library: the title and the selected and unselected icon
 * resource ids given to the constructor are returned unchanged by the three getters.
 */
package com.eltera.customer.business.common.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
  public String title;
  public int selectedIcon;
  public int unselectedIcon;

  public TabEntity(String title, int selectedIcon, int unselectedIcon) {
    this.title = title;
    this.selectedIcon = selectedIcon;
    this.unselectedIcon = unselectedIcon;
  }

  @Override
  public String getTabTitle() {
    return title;
  }

  @Override
  public int getTabSelectedIcon() {
    return selectedIcon;
  }

  @Override
  public int getTabUnselectedIcon() {
    return unselectedIcon;
  }
}
