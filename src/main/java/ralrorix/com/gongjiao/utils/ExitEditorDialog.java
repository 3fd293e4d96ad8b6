/*
 * A two-button dialog with no title bar, whose title, message and button labels come from the
 * caller. Both buttons share one handler that dismisses the dialog first, then calls doConfirm for
 * the confirm button or doCancel for the other.
 */
package ralrorix.com.gongjiao.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import ralrorix.com.gongjiao.R;

public class ExitEditorDialog extends Dialog {

    public interface ClickListener {
        void doConfirm();

        void doCancel();
    }

    public ExitEditorDialog(Context context, String title, String confirm, String cancel, String message,
                            final ClickListener listener) {
        super(context);
        // The window feature must be requested before content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit_editor);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        ((TextView) findViewById(R.id.tv_confirm)).setText(confirm);
        ((TextView) findViewById(R.id.tv_cancel)).setText(cancel);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means a callback that finishes the screen or opens another
                // finds the dialog already closed.
                dismiss();
                if (v.getId() == R.id.tv_confirm)
                    listener.doConfirm();
                else
                    listener.doCancel();
            }
        };
        findViewById(R.id.tv_confirm).setOnClickListener(onClick);
        findViewById(R.id.tv_cancel).setOnClickListener(onClick);
    }
}
