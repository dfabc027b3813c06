/*
 * Serves two roles, chosen by which interface method is called. As guarded work, it reads its
 * fields as an uploader, a delivery context and a delay in milliseconds, and stores the next call
 * time inside a store transaction. As a database function, it reads them as a log source, a drop
 * reason and a count, and adds that count to the matching log_event_dropped row, inserting the row
 * if none exists.
 */
package app.eventlog;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.guard.GuardedWork;
import app.metrics.DropReason;
import app.store.DatabaseFunction;
import app.store.EventDatabase;
import app.store.NextCallTimeWriter;
import app.transport.DeliveryContext;

public final class DroppedEventWriter implements GuardedWork, DatabaseFunction {
    public final Object logSource;
    public final Object reason;
    public final long droppedCount;

    public DroppedEventWriter(long droppedCount, Object logSource, Object reason) {
        this.logSource = logSource;
        this.reason = reason;
        this.droppedCount = droppedCount;
    }

    // Used as guarded work, the fields hold the uploader, the delivery context and a delay.
    @Override
    public Object execute() {
        EventUploader uploader = (EventUploader) this.logSource;
        // The next call time is the clock time plus the delay; a time of 1000 and a delay of 500
        // give 1500.
        long nextCallTime = uploader.clock.getTime() + this.droppedCount;
        EventDatabase eventStore = (EventDatabase) uploader.eventStore;
        DeliveryContext deliveryContext = (DeliveryContext) this.reason;
        eventStore.inTransaction(new NextCallTimeWriter(nextCallTime, deliveryContext));
        return null;
    }

    @Override
    public Object apply(Object input) {
        boolean exists;
        SQLiteDatabase database = (SQLiteDatabase) input;
        int reasonNumber = ((DropReason) this.reason).number;
        String logSource = (String) this.logSource;
        // The log source and the reason's number are bound as parameters, so the existence check
        // needs no quoting.
        Cursor rawQuery = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reasonNumber)});
        try {
            // Only whether a row exists matters; its values are not read.
            if (rawQuery.getCount() > 0) {
                exists = true;
            } else {
                exists = false;
            }
        } finally {
            rawQuery.close();
        }
        long count = this.droppedCount;
        // An existing row is incremented rather than replaced: a count of 3 added to a stored 5
        // gives 8.
        if (!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(reasonNumber));
            contentValues.put("events_dropped_count", Long.valueOf(count));
            database.insert("log_event_dropped", null, contentValues);
        } else {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reasonNumber)});
        }
        return null;
    }
}
