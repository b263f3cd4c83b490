/*
 * Reads and writes string values in the default SharedPreferences of the given context, and
 * exposes key names as fields for callers. Both methods ignore an empty tag name; a null one
 * throws before any preference access.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceStore
{
    public final Context context;
    public final String startCountKey = "AppStartCount";
    public final String reviewedKey = "isReviewed";
    public final String registeredKey = "IsRegistered";
    public final String signupUrl = "https://newsletter.example/signup";
    
    public PreferenceStore(final Context context)
    {
        this.context = context;
    }
    
    public final String getPreference(final String aTagName)
    {
        // An empty name returns "" at once, the same value returned on failure.
        if (aTagName.length() == 0)
            return "";
        
        try
        {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            // A missing key yields "0", not "". A stored non-string value makes getString throw,
            // which is caught below and turned into "".
            return settings.getString(aTagName, "0");
        }
        catch (Exception ee)
        {
            String s = ee.getMessage();
            return "";
        }
    }
    
    public final void setPreference(final String aTagName, final String aTagVal)
    {
        if (aTagName.length() == 0)
            return;
        
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(aTagName, aTagVal);
        // apply updates the in-memory values at once and writes to disk in the background, so
        // later reads see the new value immediately.
        editor.apply();
    }
}
