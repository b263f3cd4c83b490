package callbacks;

import android.content.Intent;
import android.net.Uri;

import com.lanvitor.taldano.MultiSport_Cal_CalcActivity;

import core.UnitValue;
import functions.OneArgFunction;
import internal.FunctionBase;

/**
 * Kind 4 answers the multi-sport screen's review dialog. OK (false) opens the app's store page and
 * stores "Y", so the screen does not offer the review again.
 */
public final class ReviewCallback extends FunctionBase implements OneArgFunction {
    public final int kind;
    public final MultiSport_Cal_CalcActivity activity;

    public ReviewCallback(int kind, MultiSport_Cal_CalcActivity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        if (!(Boolean) value) {
            activity.prefs.setPreference(activity.prefs.reviewedKey, "Y");
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.trainingapp")));
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return UnitValue.INSTANCE;
    }
}
