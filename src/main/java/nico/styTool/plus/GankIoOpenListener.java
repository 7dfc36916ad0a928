/*
 * Starts GankIoActivity from the main activity with an explicit intent carrying no extras whenever
 * the attached view is clicked.
 */
package nico.styTool.plus;

import android.content.Intent;
import android.view.View;

class GankIoOpenListener
  implements View.OnClickListener
{
  final MainActivity activity;
  
  GankIoOpenListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.activity, GankIoActivity.class);
    this.activity.startActivity(intent);
  }
}
