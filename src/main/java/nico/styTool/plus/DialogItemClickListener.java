/*
 * On click, reports its fixed list position to the callback and then dismisses the host's dialog,
 * so the callback runs while the dialog is still open.
 */
package nico.styTool.plus;

import android.view.View;

class DialogItemClickListener implements View.OnClickListener {

    final DialogHost host;
    final DialogHost.ItemListener callback;
    final int position;

    DialogItemClickListener(DialogHost host, DialogHost.ItemListener callback, int position) {
        this.host = host;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemSelected(position);
        host.dialog.dismiss();
    }
}
