/*
 * Closes the dialog held by the given DialogHost when clicked, whatever view was clicked.
 */
package nico.styTool.plus;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final DialogHost host;

    DialogDismissClickListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dialog.dismiss();
    }
}
