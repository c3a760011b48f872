package app.session;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.widget.Toast;

import com.zenrarex.rehwasi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the URL in arg[0] to a fixed file path. The result is null on success, otherwise an
 * error description.
 */
public class FileDownloadTask extends AsyncTask<String, Integer, String> {

    public final Context context;
    public PowerManager.WakeLock wakeLock;

    @Override protected void onPreExecute() {
        super.onPreExecute();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running if the screen turns off during the download.
        // It is released when the download ends, fails or is cancelled.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, FileDownloadTask.class.getName());
        wakeLock.acquire();

    }
    @Override protected String doInBackground(String... arg) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(arg[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 reply comes back as error text, which onPostExecute turns into the
                // download error toast.
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }
            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();
            // download the file
            input = connection.getInputStream();
            output = new FileOutputStream(new File(context.getExternalFilesDir(null), "file_name.png"));
            byte[] data = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // stop if the task was cancelled
                if (isCancelled()) {
                    input.close();
                    // Null here is harmless for the toast: a cancelled AsyncTask gets onCancelled
                    // instead of onPostExecute.
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            return e.toString();
        } finally {
            // Output is closed before input. A failed close is ignored, so the connection is still
            // disconnected.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    @Override protected void onCancelled() {
        wakeLock.release();
    }

    @Override protected void onPostExecute(String result) {
        wakeLock.release();

   // Any non-null result, whether HTTP status text or exception text, shows the same generic error
   // toast.
   if (result!=null) Toast.makeText(context,R.string.download_error,Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(context,R.string.file_downloaded,Toast.LENGTH_SHORT).show();
    }


    public FileDownloadTask(Context context) {
        this.context = context;
    }
}
