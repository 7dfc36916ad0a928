/*
 * Loads the query chosen in the search popup into the activity's WebView, using the engine picked
 * from the menu.
 */
package nico.styTool.plus;

import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

class SearchEngineMenuListener
  implements PopupMenu.OnMenuItemClickListener
{
  final SearchButtonClickListener parent;
  final String query;
  
  SearchEngineMenuListener(SearchButtonClickListener parent, String query)
  {
    this.parent = parent;
    this.query = query;
  }
  
  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    // The query is appended encoded to each engine's address. One entry loads the query itself
    // as the address. Unknown ids do nothing.
    switch (item.getItemId())
    {
    case R.id.pan_search:
      // Uri.encode percent-encodes reserved characters, so "a b&c" becomes "a%20b%26c" and cannot
      // break the address's query string.
      this.parent.activity.webView.loadUrl("http://www.wangpansou.cn/s.php?wp=0&ty=gn&op=gn&q=" + Uri.encode(this.query));
      break;
    case R.id.baidu:
      this.parent.activity.webView.loadUrl("https://m.baidu.com/s?from=2001a&bd_page_type=1&word=" + Uri.encode(this.query));
      break;
    case R.id.open_url:
      // No scheme is added, so input without one goes to loadUrl exactly as typed.
      this.parent.activity.webView.loadUrl(this.query);
      break;
    case R.id.google:
      this.parent.activity.webView.loadUrl("https://www.google.com.hk/search?q=" + Uri.encode(this.query));
      break;
    default:
      break;
    }
    // Returning false reports the click as not consumed, even when a page was loaded.
    return false;
  }
}
