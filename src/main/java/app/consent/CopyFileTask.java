/*
 * Copies a file from the FileStore directory to a content URI, reading it as UTF-8 and writing it
 * as Shift-JIS. Mode 1 only starts a new single-thread executor that runs a mode 0 copy with the
 * same arguments, so it can be posted to a UI handler without blocking it. Mode 0 does the copy
 * and then posts a mode 0 MessageRunnable to session.handler.
 */
package app.consent;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.dalreto.sensor.view.MainActivity4;

import storage.FileStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 保存済みのファイルを Shift-JIS に変換して書き出すタスク
 */
public final class CopyFileTask implements Runnable {
  // 実行するモード (0: 書き出し, 1: 別スレッドで書き出しを開始)
  public final int mode;
  // アクティビティ
  public final MainActivity4 context;
  // ファイル操作の状態オブジェクト
  public final FileStore session;
  // 読み込むファイル名
  public final String fileName;
  // 書き出し先 URI
  public final Uri uri;

  /**
   * Argument order picks the mode: FileStore first gives the mode 0 copy, MainActivity4 first
   * gives mode 1.
   */
  public CopyFileTask(FileStore session, String fileName, MainActivity4 context, Uri uri) {
    this.mode = 0;
    this.session = session;
    this.fileName = fileName;
    this.context = context;
    this.uri = uri;
  }

  public CopyFileTask(MainActivity4 context, FileStore session, String fileName, Uri uri) {
    this.mode = 1;
    this.context = context;
    this.session = session;
    this.fileName = fileName;
    this.uri = uri;
  }


    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // "wt" opens the destination for writing with truncation, so an existing document
                // is fully replaced.
                try (FileInputStream inputStream = new FileInputStream(
                        new File(session.dir, fileName));
                     InputStreamReader inputStreamReader = new InputStreamReader(
                             inputStream, StandardCharsets.UTF_8);
                     OutputStream outputStream = context
                             .getContentResolver().openOutputStream(uri, "wt");
                     OutputStreamWriter osWriter = new OutputStreamWriter(
                             outputStream, "Shift-JIS")) {
                    try (BufferedReader bufReader = new BufferedReader(inputStreamReader)) {
                        String line;
                        while ((line = bufReader.readLine()) != null) {
                            // readLine drops line endings and each line gets \n, so "a\r\nb" is
                            // written as "a\nb\n"; characters with no Shift-JIS form are replaced
                            // rather than failing.
                            osWriter.write(line + "\n");
                        }
                    }
                } catch (Exception e) {
                    // String.valueOf turns a null message into "null", so requireNonNull never
                    // throws here.
                    String message = String.valueOf(e.getMessage());
                    Objects.requireNonNull(message);
                    Log.d("k", message);
                }

                // Posted after the catch, so the completion message is shown even when the copy
                // failed.
                session.handler.post(new MessageRunnable(context, 0));
                return;
            }
            default: {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new CopyFileTask(session, fileName, context, uri));
                // The worker thread ends once the copy is done.
                executor.shutdown();
                return;
            }
        }
    }
}
