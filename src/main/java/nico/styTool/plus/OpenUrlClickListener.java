/*
 * Closes the activity's dialog, then opens the URL in whichever app handles a view intent and
 * starts a FileDownloadThread for the same URL.
 */
package nico.styTool.plus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenUrlClickListener
  implements View.OnClickListener
{
  final MainActivity.DownloadStartListener dialog;
  final String url;
  
  OpenUrlClickListener(MainActivity.DownloadStartListener dialog, String url)
  {
    this.dialog = dialog;
    this.url = url;
  }
  
  @Override
  public void onClick(View view)
  {
    this.dialog.activity.dialog.dismiss();
    Uri uri = Uri.parse(this.url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    this.dialog.activity.startActivity(intent);
    // The download thread runs alongside the view intent; both start on every click.
    new FileDownloadThread(this.url).start();
  }
}
