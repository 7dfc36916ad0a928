/*
 * Settings screen with two text fields and four checkboxes. Each control is filled from a stored
 * preference by its key. The text fields use keys "c" and "b" and are read through
 * MainActivity.getStringPref. The checkboxes use "ie" (default true) and "e", "d" and "a" (default
 * false), read through PrefUtil.getBooleanPref. Each control then gets its own listener for later
 * edits.
 */
package nico.styTool.plus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.widget.CheckBox;
import android.widget.EditText;

public class GankIoActivity extends Activity{
    Preference preference = null;
    Context context = null;
    Preference secondPreference = null;
    Preference thirdPreference = null;

    EditText cEditText;
    EditText bEditText;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gank_io_activity);

        // Tints the status bar with the app's green color resource.
        ScreenUtil.setStatusBarColor(this,getResources().getColor(R.color.small_41D837));

        CheckBox a = (CheckBox) findViewById(R.id.a_gank_io_switch);
        CheckBox d = (CheckBox) findViewById(R.id.d_gank_io_switch);
        CheckBox e = (CheckBox) findViewById(R.id.e_gank_io_switch);
        CheckBox ie = (CheckBox) findViewById(R.id.ie_gank_io_switch);

        cEditText = (EditText) findViewById(R.id.c_gank_io_et);
        bEditText = (EditText) findViewById(R.id.b_gank_io_et);

        // handle editText
        cEditText.setText(MainActivity.getStringPref(this, "c"));
        // The stored text is set before the watcher is added, so loading it does not reach
        // CEditTextWatcher; the same order holds for bEditText.
        cEditText.addTextChangedListener(new CEditTextWatcher(this));

        bEditText.setText(MainActivity.getStringPref(this, "b"));
        bEditText.addTextChangedListener(new BEditTextWatcher(this));

        // handle switch of ie
        boolean ieValue = PrefUtil.getBooleanPref(this,
                "ie", true);
        // The box is only checked when the stored value is true; a false value leaves the state
        // the layout gives it.
        if (ieValue) {
            ie.setChecked(true);
        }
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // ImageTapSwitchListener; the other three switches keep this order too.
        ie.setOnCheckedChangeListener(new ImageTapSwitchListener(this));

        // handle switch of e
        boolean eValue = PrefUtil.getBooleanPref(this,
                "e", false);
        if (eValue) {
            e.setChecked(true);
        }
        e.setOnCheckedChangeListener(new LoadImagesSwitchListener(this));

        // handle switch of d
        boolean dValue = PrefUtil.getBooleanPref(this,
                "d", false);
        if (dValue) {
            d.setChecked(true);
        }
        d.setOnCheckedChangeListener(new JavaScriptSwitchListener(this));

        // handle switch of a
        boolean aValue = PrefUtil.getBooleanPref(this,
                "a", false);
        if (aValue) {
            a.setChecked(true);
        }
        a.setOnCheckedChangeListener(new VisibilitySwitchListener(this));
    }

}
