/*
 * Abstract activity base that hides the title bar, records the screen size in pixels, and then
 * calls three subclass hooks in order: views, data, listeners.
 */
package nico.styTool.plus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseActivityTwo extends Activity {
	public int screenWidth;
	public int screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 获取屏幕的宽高
		DisplayMetrics dm = new DisplayMetrics();
		// The default display's metrics give the pixel size that subclasses read from screenWidth
		// and screenHeight.
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// The hooks run after the size fields are set, so each hook can use them, and the hooks
		// come after the no-title request, which must precede any setContentView.
		initViews();
		initData();
		initListeners();
	}

	public abstract void initViews();

	public abstract void initData();

	public abstract void initListeners();

}
