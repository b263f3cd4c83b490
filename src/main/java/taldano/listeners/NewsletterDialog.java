/*
 * Builds a yes/no newsletter dialog whose title and message come from the fragment arguments under
 * dlgTitle and dlgMsg, falling back to built-in text when either is missing or empty. The message
 * is parsed as HTML. The buttons are DialogButtonListener kinds 0 and 1, which report false to
 * callback or show a cancel toast.
 */
package taldano.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvitor.taldano.R;
import com.lanvitor.taldano.util.BooleanCallback;

public final class NewsletterDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;

    public BooleanCallback callback;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        String title;
        String message = null;
        AlertDialog dialog = null;
        FragmentActivity activity = getActivity();

        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            Bundle bundle = getArguments();
            if (bundle != null) {
                title = bundle.getString("dlgTitle");
            } else {
                title = null;
            }

            // A null or empty title, for example when no arguments were set at all, falls back to
            // the default title.
            if (title == null || title.length() <= 0) {
                title = "Register";
            }

            Bundle bundle2 = getArguments();
            if (bundle2 != null) {
                message = bundle2.getString("dlgMsg");
            }

            if (message == null || message.length() <= 0) {
                message = "Would you like to register for our free Newsletter for tips, product annoucements and more?";
            }

            // Html.fromHtml lets dlgMsg carry simple markup such as bold text or line breaks.
            builder.setTitle(title)
                    .setMessage(Html.fromHtml(message))
                    .setPositiveButton(R.string.ok, new DialogButtonListener(this, 0))
                    .setNegativeButton(R.string.cancel, new DialogButtonListener(this, 1));
            dialog = builder.create();
        }
        if (dialog == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        return dialog;
    }
}
