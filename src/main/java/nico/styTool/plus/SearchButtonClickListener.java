/*
 * Handles the search button: a non-empty trimmed query is saved as a bookmark, the history list is
 * reloaded from the store, and a popup of search engines anchored to the button is shown before
 * the keyboard is hidden. Blank input does nothing. SearchEngineMenuListener receives the query
 * and handles the chosen entry.
 */
package nico.styTool.plus;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

class SearchButtonClickListener
  implements View.OnClickListener
{
  private PopupMenu popupMenu;
  final MainActivity activity;
  
  SearchButtonClickListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  @TargetApi(11)
  public void onClick(View view)
  {
    String str = this.activity.searchEdit.getText().toString().trim();
    if (!TextUtils.isEmpty(str))
    {
      this.activity.bookmarkStore.addBookmark(str);
      // The list is rebuilt from the store rather than appended to, so it mirrors whatever
      // addBookmark kept.
      this.activity.items.clear();
      this.activity.items.addAll(this.activity.bookmarkStore.getBookmarks());
      this.activity.listAdapter.notifyDataSetChanged();
      str = this.activity.searchEdit.getText().toString().trim();
      this.popupMenu = new PopupMenu(this.activity, view);
      this.popupMenu.getMenuInflater().inflate(R.menu.stytoo, this.popupMenu.getMenu());
      this.popupMenu.setOnMenuItemClickListener(new SearchEngineMenuListener(this, str));
      this.popupMenu.show();
      ScreenUtil.hideKeyboard(this.activity.searchEdit, this.activity);
    }
  }
}
