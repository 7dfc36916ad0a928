/*
 * On a click, compares a string decoded by ScreenUtil with the app's name. On a match it shows a
 * layout, turns search on and installs a new SearchTextWatcher; otherwise it only sets the status
 * bar colour from a resource.
 */
package nico.styTool.plus;

import android.view.View;
import android.widget.LinearLayout;

class SearchPanelClickListener
  implements View.OnClickListener
{
  final MainActivity.ProgressChromeClient owner;
  
  SearchPanelClickListener(MainActivity.ProgressChromeClient owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View view)
  {
    if (ScreenUtil.decodeText("&\u2022>_\u2022\uffe5\u2022?").equals(AppNameUtil.getAppName(this.owner.activity)))
    {
      ((LinearLayout)this.owner.activity.findViewById(2131296296)).setVisibility(0);
      this.owner.activity.setSearchVisible(true);
      // Each matching click replaces the watcher with a fresh instance.
      this.owner.activity.searchWatcher = this.owner.activity.new SearchTextWatcher();
    }
    else
    {
      ScreenUtil.setStatusBarColor(this.owner.activity, this.owner.activity.getResources().getColor(2131165192));
    }
  }
}
