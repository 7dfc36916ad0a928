/*
 * On a tap on a history row, copies that bookmark's query into the search box, refreshes the list
 * and then triggers the activity's clear button as if clicked.
 */
package nico.styTool.plus;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MainActivity activity;
  
  HistoryItemClickListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    BookmarkItem item = (BookmarkItem)this.activity.listAdapter.getItem(position);
    this.activity.searchEdit.setText(item.query);
    this.activity.listAdapter.notifyDataSetChanged();
    this.activity.clearButton.performClick();
  }
}
