package nico.styTool.plus;

import android.content.Intent;
import android.view.View;

class DownloadsClickListener implements View.OnClickListener {

    final MainActivity activity;

    DownloadsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The downloads that pages offered go to ListShower; a picked row comes back to
        // MainActivity.onActivityResult as extra "adm" with result code 2.
        Intent intent = new Intent(activity, ListShower.class);
        intent.putExtra("List", activity.downloads);
        activity.startActivityForResult(intent, 1);
    }
}
