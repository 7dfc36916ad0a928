/*
 * Downloads the given URL on its own thread and streams the body into test.file at the root of
 * external storage, replacing any earlier file. If storage is not mounted, the body is still read
 * to the end but thrown away. I/O errors are printed, and both streams are closed in finally.
 */
package nico.styTool.plus;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadThread extends Thread {
    private String url;


    public FileDownloadThread(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        FileOutputStream fos= null;
        InputStream is = null;
        try {
            URL url=new URL(this.url);
            HttpURLConnection conn=(HttpURLConnection)url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(false);
            is=conn.getInputStream();
            // fos stays null unless storage is mounted, which is why the write loop checks it.
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                File sdcardDir=Environment.getExternalStorageDirectory();
                File file=new File(sdcardDir,"test.file");
                fos=new FileOutputStream(file);
            }
            // Reads in 4096-byte chunks and writes only len bytes, since a read may fill fewer.
            byte[] b=new byte[1024*4];
            int len=0;
            while((len=is.read(b))!=-1)
            {
                if(fos!=null)
                    fos.write(b,0,len);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if(fos!=null)
                    fos.close();
                if(is!=null)
                    is.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
