/*
 * Shows a list passed in the launching Intent under the "List" extra, a serializable ArrayList of
 * string maps. Each map's "Title" and "Url" are bound to two text views per row. Taps on a row go
 * to ListItemResultListener.
 */
package nico.styTool.plus;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ListShower extends Activity {

	private final String listKey = "List";
	private final int mode = 1;
	private final String urlKey = "Url";
	ArrayList<HashMap<String, String>> items = null;
	private ListView listView;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				|| getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
		}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.list_shower_activity);

		ScreenUtil.setStatusBarColor(this,getResources().getColor(R.color.small_41D837));

		listView = (ListView) findViewById(R.id.listview);
		// The cast is unchecked, so the extra must be an ArrayList whose maps hold String keys and
		// values; if the extra is absent, items is null.
		items = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("List");
		// The from-keys and to-ids pair up by position, so "Title" fills R.id.title and "Url"
		// fills R.id.url in each row of list_view.
		SimpleAdapter adapter = new SimpleAdapter(ListShower.this, items,
				R.layout.list_view, // ListItem的XML文件实现
				new String[] { "Title", "Url" },
				new int[] { R.id.title, R.id.url });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListItemResultListener(ListShower.this));

	}

}
