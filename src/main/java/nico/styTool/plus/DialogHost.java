/*
 * Builds a Dialog whose content is a vertical column of text rows: one per item, then a localized
 * cancel row; an item row reports its index to the ItemListener through DialogItemClickListener.
 */
package nico.styTool.plus;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a list of items in a dialog, with a cancel row under them.
 */
class DialogHost {

    interface ItemListener {
        void onItemSelected(int position);
    }

    final Dialog dialog;

    DialogHost(Context context, String[] items, ItemListener listener) {
        dialog = new Dialog(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i++) {
            // Each row gets its own listener carrying its index i, so the callback learns which
            // item was picked without inspecting the view.
            rows.addView(row(context, items[i], new DialogItemClickListener(this, listener, i)));
        }
        rows.addView(row(context, context.getString(android.R.string.cancel), new DialogDismissClickListener(this)));
        dialog.setContentView(rows);
    }

    private static TextView row(Context context, String text, View.OnClickListener listener) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(18);
        // Padding is given in pixels while text size is in scaled pixels, so the spacing does not
        // grow with screen density.
        row.setPadding(48, 32, 48, 32);
        row.setOnClickListener(listener);
        return row;
    }

    void show() {
        dialog.show();
    }
}
