// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener. The stand-in update never
// fails, so it is never called.
package consent;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
