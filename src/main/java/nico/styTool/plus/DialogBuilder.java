/*
 * Collects dialog settings through chained setters and turns them into a custom-styled AlertDialog
 * the first time show() runs. That first call builds the inner DialogViews, whose constructor
 * creates and shows the AlertDialog, swaps its window content for R.layout.dialog and then applies
 * every stored field; later show() calls just re-show the same dialog. The title, message and
 * cancelable setters also push their value into the live views once they exist, but button,
 * dismiss-listener and content settings are read only during that first build, so they must be set
 * before show(). dismiss() needs show() to have run, since dialog is created there.
 */
package nico.styTool.plus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class DialogBuilder
{
  private CharSequence title;
  /**
   * Each listener field is shared by that button's resource-id setter and string setter, so
   * whichever setter runs last supplies the click handler.
   */
  View.OnClickListener negativeListener;
  View.OnClickListener positiveListener;
  /**
   * Defaults to false, so unless setCancelable(true) is called the built dialog ignores the back
   * key and outside touches.
   */
  private boolean cancelable;
  private AlertDialog dialog;
  private DialogViews dialogViews;
  private View customView;
  private int titleResId;
  private int messageResId;
  private CharSequence message;
  private Button positiveButton;
  private Button negativeButton;
  private Drawable background;
  private View contentView;
  private int contentLayoutResId;
  private DialogInterface.OnDismissListener dismissListener;
  private String positiveText;
  private String negativeText;
  /**
   * Set by the first show(); it decides between building the views and re-showing the existing
   * dialog.
   */
  private boolean shown = false;
  /**
   * These resource-id fields use -1 for unset, while titleResId, messageResId and
   * contentLayoutResId use 0; the build checks each against its own sentinel.
   */
  private int backgroundResId = -1;
  private int positiveTextResId = -1;
  private int negativeTextResId = -1;
  private Context context;
  
  public DialogBuilder(Context context)
  {
    this.context = context;
  }
  
  // Sizes the list view to the summed height of all its rows
  private void fixListViewHeight(ListView listView)
  {
    ListAdapter adapter = listView.getAdapter();
    if (adapter != null)
    {
      int totalHeight = 0;
      for (int j = 0; j < adapter.getCount(); j++)
      {
        View itemView = adapter.getView(j, null, listView);
        // A zero measure spec is UNSPECIFIED with size 0, so each row reports its natural height.
        itemView.measure(0, 0);
        totalHeight += itemView.getMeasuredHeight();
      }
      // Relies on layout params already being present; setContentView assigns them just before
      // calling here.
      ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
      // Dividers sit only between rows: three 48-pixel rows with 1-pixel dividers give 3*48 + 2*1
      // = 146.
      layoutParams.height = (listView.getDividerHeight() * (adapter.getCount() - 1) + totalHeight);
      listView.setLayoutParams(layoutParams);
    }
  }
  
  private boolean isNullOrEmpty(String text)
  {
    return (text == null) || (text.isEmpty());
  }
  
  private static boolean isLollipop()
  {
    return Build.VERSION.SDK_INT >= 21;
  }
  
  public DialogBuilder setPositiveButton(int textResId, View.OnClickListener listener)
  {
    this.positiveTextResId = textResId;
    this.positiveListener = listener;
    return this;
  }
  
  public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener)
  {
    this.dismissListener = listener;
    return this;
  }
  
  public DialogBuilder setTitle(CharSequence title)
  {
    this.title = title;
    if (this.dialogViews != null) {
      this.dialogViews.setTitleText(title);
    }
    return this;
  }
  
  public DialogBuilder setPositiveButtonText(String text, View.OnClickListener listener)
  {
    this.positiveText = text;
    this.positiveListener = listener;
    return this;
  }
  
  public DialogBuilder setCancelable(boolean cancelable)
  {
    this.cancelable = cancelable;
    if (this.dialogViews != null) {
      this.dialogViews.setCancelableFlags(this.cancelable);
    }
    return this;
  }
  
  public void show()
  {
    if (!this.shown) {
      // Building DialogViews creates, shows and fills the dialog in one step, so no separate show
      // call is needed here.
      this.dialogViews = new DialogViews();
    } else {
      this.dialog.show();
    }
    this.shown = true;
  }
  
  public DialogBuilder setNegativeButton(int textResId, View.OnClickListener listener)
  {
    this.negativeTextResId = textResId;
    this.negativeListener = listener;
    return this;
  }
  
  public DialogBuilder setMessage(CharSequence message)
  {
    this.message = message;
    if (this.dialogViews != null) {
      this.dialogViews.setMessageText(message);
    }
    return this;
  }
  
  public DialogBuilder setNegativeButtonText(String text, View.OnClickListener listener)
  {
    this.negativeText = text;
    this.negativeListener = listener;
    return this;
  }
  
  public void dismiss()
  {
    this.dialog.dismiss();
  }
  
  /**
   * Holds the views found in the inflated layout; its constructor is where stored builder state
   * becomes visible, and its setters are reused by the builder for live updates.
   */
  private class DialogViews
  {
    private TextView titleView;
    private TextView messageView;
    private LinearLayout buttonBar;
    private ViewGroup contentContainer;
    private Window window;
    
    private DialogViews()
    {
      DialogBuilder.this.dialog = new AlertDialog.Builder(DialogBuilder.this.context).create();
      DialogBuilder.this.dialog.show();
      // AlertDialog can set FLAG_ALT_FOCUSABLE_IM when its own content has no text field; clearing
      // it and FLAG_NOT_FOCUSABLE after show() lets text fields in the replacement layout take
      // focus and the soft keyboard.
      DialogBuilder.this.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      DialogBuilder.this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
      this.window = DialogBuilder.this.dialog.getWindow();
      this.window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      View view = LayoutInflater.from(DialogBuilder.this.context).inflate(R.layout.dialog, null);
      view.setFocusable(true);
      view.setFocusableInTouchMode(true);
      // This later call replaces the transparent drawable set above as the window background.
      this.window.setBackgroundDrawableResource(R.drawable.dialog_background);
      // Replaces the AlertDialog's own layout, so every lookup below goes through
      // window.findViewById into R.layout.dialog.
      this.window.setContentView(view);
      this.titleView = ((TextView)this.window.findViewById(R.id.dialog_title));
      this.messageView = ((TextView)this.window.findViewById(R.id.dialog_message));
      this.buttonBar = ((LinearLayout)this.window.findViewById(R.id.dialog_buttons));
      DialogBuilder.this.positiveButton = (Button)this.buttonBar.findViewById(R.id.dialog_positive);
      DialogBuilder.this.negativeButton = (Button)this.buttonBar.findViewById(R.id.dialog_negative);
      this.contentContainer = ((ViewGroup)this.window.findViewById(R.id.dialog_content_container));
      // A custom view replaces everything inside R.id.dialog_custom.
      if (DialogBuilder.this.customView != null)
      {
        LinearLayout layout = (LinearLayout)this.window.findViewById(R.id.dialog_custom);
        layout.removeAllViews();
        layout.addView(DialogBuilder.this.customView);
      }
      // A resource title is applied first and a CharSequence title then overwrites it, so with
      // both set the text wins; the title view is hidden only when neither is set.
      if (DialogBuilder.this.titleResId != 0) {
        setTitleRes(DialogBuilder.this.titleResId);
      }
      if (DialogBuilder.this.title != null) {
        setTitleText(DialogBuilder.this.title);
      }
      if ((DialogBuilder.this.title == null) && (DialogBuilder.this.titleResId == 0)) {
        this.titleView.setVisibility(View.GONE);
      }
      // Same order as the title, resource first and then text, but the message view stays visible
      // even when neither is set.
      if (DialogBuilder.this.messageResId != 0) {
        setMessageRes(DialogBuilder.this.messageResId);
      }
      if (DialogBuilder.this.message != null) {
        setMessageText(DialogBuilder.this.message);
      }
      // Each button is set from its resource id, then from its string if non-empty, so the string
      // wins: setPositiveButton(id, a) followed by setPositiveButtonText("Yes", b) shows "Yes" and
      // runs b.
      if (DialogBuilder.this.positiveTextResId != -1)
      {
        DialogBuilder.this.positiveButton.setVisibility(View.VISIBLE);
        DialogBuilder.this.positiveButton.setText(DialogBuilder.this.positiveTextResId);
        DialogBuilder.this.positiveButton.setOnClickListener(DialogBuilder.this.positiveListener);
        // setElevation exists only from API 21, so the check keeps older devices from calling it;
        // a zero elevation removes the button shadow.
        if (DialogBuilder.isLollipop()) {
          DialogBuilder.this.positiveButton.setElevation(0.0F);
        }
      }
      if (DialogBuilder.this.negativeTextResId != -1)
      {
        DialogBuilder.this.negativeButton.setVisibility(View.VISIBLE);
        DialogBuilder.this.negativeButton.setText(DialogBuilder.this.negativeTextResId);
        DialogBuilder.this.negativeButton.setOnClickListener(DialogBuilder.this.negativeListener);
        if (DialogBuilder.isLollipop()) {
          DialogBuilder.this.negativeButton.setElevation(0.0F);
        }
      }
      if (!DialogBuilder.this.isNullOrEmpty(DialogBuilder.this.positiveText))
      {
        DialogBuilder.this.positiveButton.setVisibility(View.VISIBLE);
        DialogBuilder.this.positiveButton.setText(DialogBuilder.this.positiveText);
        DialogBuilder.this.positiveButton.setOnClickListener(DialogBuilder.this.positiveListener);
        if (DialogBuilder.isLollipop()) {
          DialogBuilder.this.positiveButton.setElevation(0.0F);
        }
      }
      if (!DialogBuilder.this.isNullOrEmpty(DialogBuilder.this.negativeText))
      {
        DialogBuilder.this.negativeButton.setVisibility(View.VISIBLE);
        DialogBuilder.this.negativeButton.setText(DialogBuilder.this.negativeText);
        DialogBuilder.this.negativeButton.setOnClickListener(DialogBuilder.this.negativeListener);
        if (DialogBuilder.isLollipop()) {
          DialogBuilder.this.negativeButton.setElevation(0.0F);
        }
      }
      // A button is hidden only when it has neither a non-empty string nor a resource id, whatever
      // visibility the layout gives it.
      if ((DialogBuilder.this.isNullOrEmpty(DialogBuilder.this.positiveText)) && (DialogBuilder.this.positiveTextResId == -1)) {
        DialogBuilder.this.positiveButton.setVisibility(View.GONE);
      }
      if ((DialogBuilder.this.isNullOrEmpty(DialogBuilder.this.negativeText)) && (DialogBuilder.this.negativeTextResId == -1)) {
        DialogBuilder.this.negativeButton.setVisibility(View.GONE);
      }
      // Both background forms can apply; the Drawable is set second, so it wins when both are
      // present.
      if (DialogBuilder.this.backgroundResId != -1) {
        this.window.findViewById(R.id.dialog_background).setBackgroundResource(DialogBuilder.this.backgroundResId);
      }
      if (DialogBuilder.this.background != null) {
        this.window.findViewById(R.id.dialog_background).setBackground(DialogBuilder.this.background);
      }
      // A content view takes precedence over a content layout id; the two fill different
      // containers.
      if (DialogBuilder.this.contentView != null) {
        setContentView(DialogBuilder.this.contentView);
      } else if (DialogBuilder.this.contentLayoutResId != 0) {
        setContentLayout(DialogBuilder.this.contentLayoutResId);
      }
      // One flag drives both outside-touch and back-key cancelling; setCancelableFlags repeats
      // this pair for changes made after the build.
      DialogBuilder.this.dialog.setCanceledOnTouchOutside(DialogBuilder.this.cancelable);
      DialogBuilder.this.dialog.setCancelable(DialogBuilder.this.cancelable);
      // Attached only when non-null at build time; a listener set after show() is stored but never
      // reaches the dialog.
      if (DialogBuilder.this.dismissListener != null) {
        DialogBuilder.this.dialog.setOnDismissListener(DialogBuilder.this.dismissListener);
      }
    }
    
    public void setTitleRes(int resId)
    {
      this.titleView.setText(resId);
    }
    
    public void setContentView(View view)
    {
      // Params must be set before fixListViewHeight, which reads them and overwrites their height.
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // A ListView gets a fixed height equal to all of its rows plus dividers.
      if ((view instanceof ListView)) {
        DialogBuilder.this.fixListViewHeight((ListView)view);
      }
      LinearLayout layout = (LinearLayout)this.window.findViewById(R.id.dialog_content);
      // If the layout has no R.id.dialog_content the view is not added and the loop below runs
      // zero times.
      if (layout != null)
      {
        layout.removeAllViews();
        layout.addView(view);
      }
      // Only direct children are checked; after the replacement above that is just the added view,
      // so focus is requested only when the view itself is an AutoCompleteTextView.
      for (int i = 0; i < (layout != null ? layout.getChildCount() : 0); i++) {
        if ((layout.getChildAt(i) instanceof AutoCompleteTextView))
        {
          AutoCompleteTextView textView = (AutoCompleteTextView)layout.getChildAt(i);
          textView.setFocusable(true);
          textView.requestFocus();
          textView.setFocusableInTouchMode(true);
        }
      }
    }
    
    public void setTitleText(CharSequence text)
    {
      this.titleView.setText(text);
    }
    
    /**
     * Used by setCancelable to change a dialog that already exists.
     */
    public void setCancelableFlags(boolean cancelable)
    {
      DialogBuilder.this.dialog.setCanceledOnTouchOutside(cancelable);
      DialogBuilder.this.dialog.setCancelable(cancelable);
    }
    
    public void setMessageRes(int resId)
    {
      // Skipped when the layout has no message view, so the message setters never dereference
      // null.
      if (this.messageView != null) {
        this.messageView.setText(resId);
      }
    }
    
    public void setMessageText(CharSequence text)
    {
      if (this.messageView != null) {
        this.messageView.setText(text);
      }
    }
    
    public void setContentLayout(int layoutResId)
    {
      // Clears R.id.dialog_content_container and inflates straight into it; inflate with a parent
      // attaches the result, so nothing else needs adding.
      this.contentContainer.removeAllViews();
      LayoutInflater.from(this.contentContainer.getContext()).inflate(layoutResId, this.contentContainer);
    }
  }
}
