/*
 * Runs one of three file jobs, chosen by the constructor used. Mode 0 zips the named files from
 * the FileStore directory into a content URI, then posts an ExportCleanup to session.handler. Mode
 * 1 turns tab-separated record lines into formatted lines through the FileStore when it allows the
 * export, then posts a mode 1 CopyFileTask that copies the file to the URI as Shift-JIS. Mode 2
 * saves the TEMPORARY run, appends its record and posts startMeasurement. Mode 0 keeps its streams
 * and buffer in FileStore fields, so two zip exports on one FileStore at once would overwrite each
 * other's streams.
 */
package app.consent;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.dalreto.sensor.R;
import com.dalreto.sensor.view.MainActivity4;

import storage.FileStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 選択したファイルの ZIP 書き出し、または記録のエクスポートを行うタスク
 */
public final class ExportTask implements Runnable {

  // 書き出し先 URI
  public final Uri uri;

  // コンテキスト
  public final Context context;

  // 対象の記録行またはファイル名のリスト
  public final ArrayList entries;

  // ファイル操作の状態オブジェクト
  public final FileStore session;

  // モード 0 では完了通知先、モード 1 ではファイル名
  public final Object payload;
  // 実行するモード (0: ZIP 書き出し, 1: 記録のエクスポート, 2: 計測後の保存)
  public final int mode;

  public ExportTask(
          MainActivity4 mainActivity,
          FileStore collector,
          String fileName,
          ArrayList files,
          Uri destination) {
    this.mode = 1;
    this.context = mainActivity;
    this.session = collector;
    this.payload = fileName;
    entries = files;
    uri = destination;
  }

  public ExportTask(
          FileStore collector,
          Context context,
          Uri uri,
          ArrayList fileToDelete,
          BaseActivity activity
  ) {
    this.mode = 0;
    session = collector;
    this.context = context;
    this.uri = uri;
    this.entries = fileToDelete;
    payload = activity;
  }

  /**
   * Mode 2 constructor: the save step after a run stops.
   */
  public ExportTask(MainActivity4 mainActivity, FileStore collector) {
    this.mode = 2;
    this.context = mainActivity;
    this.session = collector;
    this.uri = null;
    this.entries = null;
    this.payload = null;
  }

  @Override
  public final void run() {
    // Any mode other than 0 and 2 runs the record export branch.
    switch (this.mode) {
      case 0: {
        // session.buffer sets the copy chunk size and must not be empty: reading into a
        // zero-length array returns 0, so the loop would never see -1.
        byte[] tmpBuffer = session.buffer;

        try {
          session.zipStream = new ZipOutputStream(
                  context.getContentResolver().openOutputStream(uri, "wt"));
        } catch (FileNotFoundException ex) {
          String message = String.valueOf(ex.getMessage());
          Objects.requireNonNull(message);
          Log.d("k", message);
          // Nothing was written, so no completion task runs and no file is removed.
          return;
        }

        int index = 0;
        try {
          for (; index < entries.size(); index++) {
            // Null, empty and "noFile" entries are skipped silently; for ["a.tsv", "noFile", ""]
            // only a.tsv is zipped.
            if (entries.get(index) != null && !((String) entries.get(index)).isEmpty()
                    && !((String) entries.get(index)).equals("noFile")) {
              File file = new File(session.dir, (String) entries.get(index));
              session.currentFile = file;
              if (file.exists()) {
                session.currentInput = Files.newInputStream(session.currentFile.toPath());
                // Each entry keeps its plain file name, so the archive is flat; a repeated name
                // makes putNextEntry throw a ZipException, an IOException, which ends the export
                // at that file.
                ZipEntry entry = new ZipEntry((String) entries.get(index));
                ZipOutputStream zipStream = session.zipStream;
                Objects.requireNonNull(zipStream);
                zipStream.putNextEntry(entry);
                while (true) {
                  int read = session.currentInput.read(tmpBuffer);
                  if (read == -1) {
                    break;
                  }
                  session.zipStream.write(tmpBuffer, 0, read);
                }
                session.currentInput.close();
                session.zipStream.closeEntry();
                continue;
              }
              // A listed file that no longer exists is only logged, and the loop goes on with the
              // next entry.
              Log.d("k", String.format("not found:%s", entries.get(index)));
            }
          }
          // An IOException jumps past this close to the catch below, which closes both streams, and
          // drops the remaining entries; the completion task posted after it runs either way.
          ZipOutputStream zipStream = session.zipStream;
          if (zipStream != null) {
            zipStream.close();
          }
        } catch (IOException ex) {
          String message = String.valueOf(ex.getMessage());
          Objects.requireNonNull(message);
          Log.d("k", message);
          try {
            if (session.currentInput != null) {
              session.currentInput.close();
            }
            session.zipStream.close();
          } catch (IOException ignored) {
          }
        }

        session.handler.post(
                new ExportCleanup(context, entries, (BaseActivity) payload, 2));
        return;
      }
      case 2: {
        // The run in TEMPORARY is kept under a dated name and listed in the access file as
        // start time, 2 (a saved run), row count, mode, duration and file name.
        MainActivity4 activity = (MainActivity4) context;
        long stopTime = System.currentTimeMillis();
        // Two saves with the same start time get the same name, and REPLACE_EXISTING lets the
        // later copy overwrite the earlier one.
        String fileName = activity.fileNameFormat.format(new Date(activity.startTime)) + ".tsv";
        try {
          File temporary = new File(session.dir, "TEMPORARY");
          Files.copy(temporary.toPath(), new File(session.dir, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
          String record = activity.fullDateFormat.format(new Date(activity.startTime)) + "\t2\t"
                  + Files.readAllLines(temporary.toPath()).size() + "\t" + activity.mode + "\t"
                  + activity.durationFormat.format(new Date(stopTime - activity.startTime)) + "\t" + fileName + "\n";
          // CREATE with APPEND makes the first save create the access file and each later save add
          // one line; if the copy above fails, no line is written.
          Files.write(new File(session.dir, "_AccessFile.tsv").toPath(), record.getBytes(StandardCharsets.UTF_8),
                  StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ex) {
          Log.d("k", String.valueOf(ex.getMessage()));
        }
        // The menu follows the files once they are written.
        activity.uiHandler.post(activity::startMeasurement);
        return;
      }
      default: {
        String fileName = (String) payload;
        MainActivity4 activity = (MainActivity4) context;

        try {
          if (session.canExport(fileName)) {
            for (String line : (ArrayList<String>) entries) {
              String[] tmpStr = line.split("\t");
              // Lines with fewer than ten fields are skipped; for fields t0..t9 the format gets t0
              // formatted as a date from epoch milliseconds, then t7, t6, t8, t9 and t4.
              if (tmpStr.length > 9) {
                session.record(String.format(activity.getString(R.string.csv_line),
                        activity.fullDateFormat.format(Long.valueOf(Long.parseLong(tmpStr[0]))),
                        tmpStr[7], tmpStr[6], tmpStr[8], tmpStr[9], tmpStr[4]));
              }
            }
          }
        } catch (Exception ex) {
          // A non-numeric first field makes parseLong throw, and landing here stops processing of
          // all remaining lines.
          Log.d("MainActivity4", "monitorExport:" + ex.getMessage());
        }

        // Posted whether or not the export succeeded; the CopyFileTask then starts its own worker
        // thread for the copy.
        activity.uiHandler.post(new CopyFileTask(activity, session, fileName, uri));
        return;
      }
    }
  }
}
