/*
 * Builds QR code bitmaps with ZXing. createQrWithLogo encodes text into a BitMatrix of the
 * requested size, maps each module to an ARGB pixel, copies the array into an ARGB_8888 bitmap and
 * paints the logo over the centre. It returns null when encoding throws WriterException, when
 * either size is zero, or when drawing the logo throws. loadResourceBitmap supplies a logo from
 * app resources.
 */
package nico.styTool.plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Random;

public class QrCodeUtil
{
  public static Bitmap loadResourceBitmap(Context context, int resId)
  {
    // Decodes the resource with default options through the context's resources.
    return BitmapFactory.decodeResource(context.getResources(), resId);
  }
  
  // Encodes the text as a QR code with coloured quadrants and draws the logo scaled into its centre
  public static Bitmap createQrWithLogo(Bitmap logo, String text, int width, int height)
  {
    try
    {
      Hashtable hints = new Hashtable();
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      // Level H is the highest ZXing error correction, which lets the code still scan with its
      // centre covered by the logo.
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      // Asks for a two-module quiet zone around the symbol.
      hints.put(EncodeHintType.MARGIN, Integer.valueOf(2));
      hints.put(EncodeHintType.MAX_SIZE, Integer.valueOf(350));
      hints.put(EncodeHintType.MIN_SIZE, Integer.valueOf(100));
      // QRCodeWriter returns a matrix at least width by height; only its top-left width by height
      // entries are read below.
      BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
      // Row-major: pixel (x, y) sits at y * width + x, so with width 200 the pixel (5, 3) is index
      // 605.
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          if (matrix.get(x, y))
          {
            // Dark modules are coloured by quadrant: top-left, bottom-left and bottom-right. The
            // top-right quadrant, the centre row and the centre column stay black.
            // Light modules are white.
            if ((x < width / 2) && (y < height / 2))
            {
              pixels[(y * width + x)] = -16739073;
              Integer.toHexString(new Random().nextInt());
            }
            else if ((x < width / 2) && (y > height / 2))
            {
              pixels[(y * width + x)] = -76475;
            }
            else if ((x > width / 2) && (y > height / 2))
            {
              pixels[(y * width + x)] = -10825984;
            }
            else
            {
              pixels[(y * width + x)] = Color.BLACK;
            }
          }
          else {
            pixels[(y * width + x)] = Color.WHITE;
          }
        }
      }
      if ((width == 0) || (height == 0)) {
        return null;
      }
      Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      int logoWidth = logo.getWidth();
      int logoHeight = logo.getHeight();
      if ((logoWidth == 0) || (logoHeight == 0)) {
        return qrBitmap;
      }
      // The logo is scaled to half the code's width, and its height by the same factor: a
      // 400-pixel code with a 100-pixel logo gives scale 2.
      float scale = width * 1.0F / 2.0F / logoWidth;
      try
      {
        Canvas canvas = new Canvas(qrBitmap);
        canvas.drawBitmap(qrBitmap, 0.0F, 0.0F, null);
        // Placing the logo at its centred unscaled offset and scaling about the centre keeps it
        // centred: for width 400 its span 150..250 maps to 100..300.
        canvas.scale(scale, scale, width / 2, height / 2);
        canvas.drawBitmap(logo, (width - logoWidth) / 2, (height - logoHeight) / 2, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return qrBitmap;
      }
      catch (Exception e)
      {
        e.getStackTrace();
      }
    }
    catch (WriterException e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
