/*
 * On item click, takes the "Url" entry from the clicked row's map in shower.items. It returns that
 * entry to the caller as extra "adm" with result code 2, then finishes the activity.
 */
package nico.styTool.plus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ListItemResultListener implements AdapterView.OnItemClickListener {

    final ListShower shower;

    ListItemResultListener(ListShower shower) {
        this.shower = shower;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String text = (String) ((HashMap) shower.items.get(position)).get("Url");
        Intent intent = new Intent();
        intent.putExtra("adm", text);
        shower.setResult(2, intent);
        shower.finish();
    }
}
