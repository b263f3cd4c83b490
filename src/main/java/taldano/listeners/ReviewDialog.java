/*
 * Builds a fixed-text dialog asking the user to leave a review, with OK and Cancel handled by
 * ReviewDialogButtonListener kinds 0 and 1. callback is a public field that is read only when OK
 * is pressed and may stay null.
 */
package taldano.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvitor.taldano.R;
import com.lanvitor.taldano.util.BooleanCallback;

public final class ReviewDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;

    public BooleanCallback callback;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog;

        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Review Pocket Trainer")
                    .setMessage("Enjoying Pocket Trainer? Provde a review on Google Play")
                    .setPositiveButton(R.string.ok, new ReviewDialogButtonListener(this, 0))
                    .setNegativeButton(R.string.cancel, new ReviewDialogButtonListener(this, 1));
            dialog = builder.create();
        } else {
            dialog = null;
        }
        // As in the other dialogs, a missing activity leaves dialog null, and this turns that into
        // an IllegalStateException.
        if (dialog == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        return dialog;
    }
}
