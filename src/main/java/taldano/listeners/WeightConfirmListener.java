/*
 * Handles OK in the weigh-in dialog by reading the weight field from the inflated layout into the
 * dialog's weightText, passing false to the dialog's callback if one is set, and then dismissing.
 */
package taldano.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lanvitor.taldano.R;
import com.lanvitor.taldano.util.BooleanCallback;

public final class WeightConfirmListener implements DialogInterface.OnClickListener {
    public final View customLayout;
    public final EnterWeightDialog owner;

    public WeightConfirmListener(View view, EnterWeightDialog enterWeightDialog) {
        this.customLayout = view;
        this.owner = enterWeightDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The text is stored raw and unparsed, so an empty or non-numeric entry reaches weightText
        // exactly as typed.
        this.owner.weightText = ((EditText) this.customLayout.findViewById(R.id.WeightEditText)).getText().toString();
        BooleanCallback callback = this.owner.callback;
        if (callback != null) {
            callback.onResult(Boolean.FALSE);
        }
        this.owner.dismiss();
    }
}
