/*
 * Adapter that shows activity.sortedItems as list_item rows. a() reports the size of its own copy
 * of the given list, and d() inflates a row. c() binds the text by index, records the row view and
 * attaches an ItemClickListener. e() detaches those click listeners and drops items, listener and
 * viewHolders.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalreto.sensor.R;
import com.dalreto.sensor.view.SystemActivity4;

import java.util.ArrayList;
import java.util.Iterator;

import l0.b0_2;

public final class SettingsAdapter extends l0.D_2 {
    public final SystemActivity4 activity;
    public ArrayList items;
    public SettingsItemListener listener;
    public ArrayList viewHolders;

    public SettingsAdapter(SystemActivity4 activity, ArrayList list) {
        super();
        this.activity = activity;
        this.items = new ArrayList<>(list.size());
        this.viewHolders = new ArrayList<>(list.size());
        this.items.addAll(list);
    }

    @Override
    public final int a() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // l0.D_2
    public final void c(b0_2 holder, int index) {
        this.items.get(index);
        View itemView = holder.a;
        ((TextView) itemView.findViewById(R.id.list_name)).setText((CharSequence) this.activity.sortedItems.get(index));
        // A view is added on every bind, so repeat binds of one view leave duplicates; e() clears
        // each entry regardless.
        this.viewHolders.add(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, itemView, holder));
    }

    @Override // l0.D_2
    public final b0_2 d(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override // l0.D_2
    public final void e() {
        Iterator it = this.viewHolders.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setOnClickListener(null);
        }
        this.viewHolders = null;
        this.listener = null;
        // After this, a() returns 0 through its null check, but c() would throw on the null items.
        this.items = null;
    }
}
