/*
 * Generates the QR image only once the image view has been measured, so the bitmap matches the
 * view's real size. On the first pre-draw it unregisters itself, stores the measured size in
 * QRCodeView's static fields and encodes the intent's "#" extra with the logo.
 */
package nico.styTool.plus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

class QrCodePreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final QRCodeView view;
  final ViewTreeObserver observer;
  
  QrCodePreDrawListener(QRCodeView view, ViewTreeObserver observer)
  {
    this.view = view;
    this.observer = observer;
  }
  
  @Override
  public boolean onPreDraw()
  {
    // ViewTreeObserver throws if used after it is no longer alive, hence the check.
    if (this.observer.isAlive()) {
      this.observer.removeOnPreDrawListener(this);
    }
    QRCodeView.qrHeight = this.view.imageView.getMeasuredHeight();
    QRCodeView.qrWidth = this.view.imageView.getMeasuredWidth();
    Bitmap logo = QrCodeUtil.loadResourceBitmap(this.view, R.drawable.qr_logo);
    Intent intent = this.view.getIntent();
    this.view.qrBitmap = QrCodeUtil.createQrWithLogo(logo, intent.getStringExtra("#"), QRCodeView.qrWidth, QRCodeView.qrHeight);
    this.view.imageView.setImageBitmap(this.view.qrBitmap);
    // Returning true lets the pending draw go ahead.
    return true;
  }
}
