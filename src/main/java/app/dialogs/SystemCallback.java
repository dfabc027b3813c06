package app.dialogs;

import com.dalreto.sensor.view.SystemActivity4;

public final class SystemCallback extends l0.r_2 {
    public final SystemActivity4 activity;

	public SystemCallback(SystemActivity4 activity) {
        super();
        this.activity = activity;
        // Sets the inherited field a to -1 at construction.
        this.a = -1;
	}
}
