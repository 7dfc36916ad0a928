package nico.styTool.plus;

import android.content.DialogInterface;

class ExitDismissListener implements DialogInterface.OnDismissListener {

    final MainActivity activity;

    ExitDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissal triggers no action here, as with EmptyDismissListener.
    }
}
