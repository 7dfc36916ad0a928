/*
 * Implements a dismiss listener that keeps the given download listener but does nothing on
 * dismiss.
 */
package nico.styTool.plus;

import android.content.DialogInterface;

class EmptyDismissListener
  implements DialogInterface.OnDismissListener
{
  final MainActivity.DownloadStartListener listener;
  
  EmptyDismissListener(MainActivity.DownloadStartListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onDismiss(DialogInterface dialogInterface) {}
}
