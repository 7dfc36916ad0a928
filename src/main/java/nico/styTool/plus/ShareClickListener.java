package nico.styTool.plus;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

class ShareClickListener
  implements View.OnClickListener
{
  final MainActivity.DownloadStartListener dialog;
  final String url;
  
  ShareClickListener(MainActivity.DownloadStartListener dialog, String url)
  {
    this.dialog = dialog;
    this.url = url;
  }
  
  /**
   * Shares the URL as text with one explicit component. The type and component names are decoded
   * at runtime. If that app is missing, nothing is shared and the dialog still closes.
   */
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, this.url);
    intent.setType(ScreenUtil.decodeText(">&\u2022#>\u3001>&_$>\u2026\u2026\u2022+\u2022%\u2022\uffe5\u2022?"));
    intent.setComponent(new ComponentName(ScreenUtil.decodeText("\u2022\uff5e\u2022$\u2022}_?\u2022&>\u2022_?\u2022%\u2022&\u2022}_?>\u2026\u2026\u2022%>\uffe5"), ScreenUtil.decodeText("\u2022\uff5e\u2022$\u2022}_?\u2022&>\u2022_?\u2022%\u2022&\u2022}_?>\u2026\u2026\u2022%>\uffe5_?&%&#\u2022&\u2022\uffe5>&\u2022$>_")));
    try
    {
      this.dialog.activity.startActivity(intent);
    }
    catch (ActivityNotFoundException e)
    {
      e.printStackTrace();
    }
    this.dialog.activity.dialog.dismiss();
  }
}
