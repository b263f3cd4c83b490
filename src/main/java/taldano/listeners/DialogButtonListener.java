/*
 * Handles dialog buttons for two fragments, with kind choosing the action: 0 passes false to a
 * NewsletterDialog's callback if one is set and closes the dialog, 1 shows a short cancel toast
 * and closes the NewsletterDialog, and any other value does the same for an EnterWeightDialog.
 */
package taldano.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.lanvitor.taldano.util.BooleanCallback;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogFragment owner;

    /**
     * kind must match the concrete type of the fragment passed in, since onClick casts owner to
     * NewsletterDialog for 0 and 1 and to EnterWeightDialog otherwise; a mismatch throws
     * ClassCastException only when the button is clicked.
     */
    public DialogButtonListener(DialogFragment dialogFragment, int i) {
        this.kind = i;
        this.owner = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                NewsletterDialog newsletterDialog = (NewsletterDialog) this.owner;
                BooleanCallback callback = newsletterDialog.callback;
                if (callback != null) {
                    callback.onResult(Boolean.FALSE);
                }
                newsletterDialog.dismiss();
                return;
            }
            case 1: {
                NewsletterDialog newsletterDialog = (NewsletterDialog) this.owner;
                Toast.makeText(newsletterDialog.getActivity(), "action cancelled", 0).show();
                newsletterDialog.dismiss();
                return;
            }
            default: {
                EnterWeightDialog enterWeightDialog = (EnterWeightDialog) this.owner;
                Toast.makeText(enterWeightDialog.getActivity(), "action cancelled", 0).show();
                enterWeightDialog.dismiss();
            }
        }
    }
}
