package nico.styTool.plus;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Shows the QR code of the text in extra "#", sized to the image view once it is measured.
 */
public class QRCodeView extends BaseActivityTwo {

    static int qrWidth;
    static int qrHeight;
    ImageView imageView;
    Bitmap qrBitmap;

    @Override
    public void initViews() {
        imageView = new ImageView(this);
        setContentView(imageView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        ViewTreeObserver observer = imageView.getViewTreeObserver();
        observer.addOnPreDrawListener(new QrCodePreDrawListener(this, observer));
    }
}
