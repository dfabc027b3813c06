// Stand-in for Firebase datatransport's SQLiteEventStore: keeps no events.
package app.store;

import android.database.sqlite.SQLiteDatabase;

import app.metrics.DropReason;
import app.transport.DeliveryContext;

import java.util.ArrayList;
import java.util.Iterator;

public class EventDatabase {
    public StoreConfig config = new StoreConfig();

    /** Formats ids as "(1,2,3)". */
    public static String joinIds(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordLogEventDropped(long count, DropReason reason, String logSource) {
    }

    public ArrayList loadEvents(SQLiteDatabase database, DeliveryContext context, int max) {
        return new ArrayList();
    }

    /**
     * Runs nothing and returns null, unlike datatransport, which applies the function inside a
     * database transaction.
     */
    public Object inTransaction(DatabaseFunction function) {
        return null;
    }
}
