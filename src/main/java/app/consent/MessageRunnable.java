/*
 * Shows a fixed message on MainActivity4 chosen by mode: 0 export done, 1 expiry extended and 3
 * purchase failed, each via showMessage, and 5 expiry extended via showNotice.
 */
package app.consent;

import com.dalreto.sensor.R;
import com.dalreto.sensor.view.MainActivity4;

/**
 * MainActivity4 のメッセージ表示を UI スレッドで行うタスク
 */
public final class MessageRunnable implements Runnable {
    // 実行する処理の種類
    public final int mode;

    // メッセージを表示するアクティビティ
    public final MainActivity4 activity;

    public MessageRunnable(MainActivity4 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.showMessage(R.string.export_done, activity.messageInfo);
                return;
            case 1:
                activity.showMessage(R.string.expiry_extended, activity.messageInfo);
                return;
            // Modes 2, 4 and any value outside 0 to 5 show nothing themselves; they post a new
            // task with mode 3, 5 or 1 to activity.uiHandler, so the message runs on that
            // handler's thread whatever thread ran this one.
            case 2:
                activity.uiHandler.post(new MessageRunnable(activity, 3));
                return;
            case 3:
                activity.showMessage(R.string.purchase_failed, activity.messageError);
                return;
            case 4:
                activity.uiHandler.post(new MessageRunnable(activity, 5));
                return;
            case 5:
                activity.showNotice(R.string.expiry_extended);
                return;
            default:
                activity.uiHandler.post(new MessageRunnable(activity, 1));
                return;
        }
    }
}
