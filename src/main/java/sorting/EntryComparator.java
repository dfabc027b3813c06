package sorting;

import java.util.Comparator;

import chartdata.ChartPoint;

/**
 * Comparators by kind: 1 orders chart points by x (the charts need x-sorted entries); 6 orders
 * the settings screen's "KEY=VALUE" rows as text.
 */
public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                return Float.compare(((ChartPoint) a).x, ((ChartPoint) b).x);
            default:
                return ((String) a).compareTo((String) b);
        }
    }
}
