// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package consent;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
