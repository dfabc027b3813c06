package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import ui.BaseActivity;

/**
 * Stand-in for AndroidX's DialogFragment (with the Fragment members it uses; also called l_2):
 * shown through the FragmentManager E_2, it shows the Dialog its subclass builds in K(), keeps its
 * arguments, and dismisses it.
 */
public class DialogFragment implements DialogInterface.OnDismissListener {
    /**
     * mArguments.
     */
    public Bundle A_3;
    /**
     * mHost: set while the fragment is shown.
     */
    public r_2 N;
    /**
     * The Dialog K() built, while it is shown.
     */
    public Dialog shownDialog;

    /**
     * setArguments.
     */
    public final void I(Bundle args) {
        this.A_3 = args;
    }

    /**
     * requireActivity.
     */
    public final BaseActivity D() {
        if (this.N == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return this.N.w;
    }

    /**
     * requireArguments.
     */
    public final Bundle E() {
        if (this.A_3 == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return this.A_3;
    }

    /**
     * requireContext.
     */
    public final Context F() {
        return D();
    }

    /**
     * getResources (of the host).
     */
    public final Resources k() {
        return D().getResources();
    }

    /**
     * onCreateDialog: the subclass builds the dialog shown.
     */
    public Dialog K() {
        return new Dialog(D());
    }

    /**
     * show(FragmentManager, tag).
     */
    public final void L(E_2 manager, String tag) {
        manager.show(this, tag);
    }

    /**
     * dismissInternal(allowStateLoss, fromOnDismiss): closes the dialog, then the fragment is
     * destroyed (w) and detached from its host.
     */
    public final void J(boolean allowStateLoss, boolean fromOnDismiss) {
        if (this.N == null) {
            return;
        }
        Dialog shown = this.shownDialog;
        this.shownDialog = null;
        if (shown != null) {
            shown.setOnDismissListener(null);
            if (!fromOnDismiss && shown.isShowing()) {
                shown.dismiss();
            }
        }
        w();
        this.N = null;
    }

    /**
     * onDestroy: subclasses drop their listeners after calling it.
     */
    public void w() {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        J(true, true);
    }
}
