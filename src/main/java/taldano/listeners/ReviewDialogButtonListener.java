/*
 * Handles the review dialog's buttons. kind 0 is OK: it passes false to the dialog's callback when
 * one is set and then dismisses the dialog. Any other kind shows a short cancel toast and
 * dismisses.
 */
package taldano.listeners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.lanvitor.taldano.util.BooleanCallback;

public final class ReviewDialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ReviewDialog owner;

    /**
     * kind 0 is given to the OK button and 1 to Cancel; any value other than 0 acts as Cancel.
     */
    public ReviewDialogButtonListener(ReviewDialog reviewDialog, int i) {
        this.kind = i;
        this.owner = reviewDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                BooleanCallback callback = this.owner.callback;
                if (callback != null) {
                    callback.onResult(Boolean.FALSE);
                }
                Bundle bundle = new Bundle();
                bundle.putString("screen_class", "UserReviewFragment");
                bundle.putString("screen_name", "User Review");
                this.owner.dismiss();
                return;
            }
            default: {
                // The literal 0 is the value of Toast.LENGTH_SHORT, so the message shows briefly
                // as the dialog closes.
                Toast.makeText(this.owner.getActivity(), "action cancelled", 0).show();
                this.owner.dismiss();
            }
        }
    }
}
