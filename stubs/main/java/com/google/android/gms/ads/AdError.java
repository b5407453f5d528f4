// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what AdAllMakes calls.
package com.google.android.gms.ads;

public class AdError {
    private final String m_Message;

    public AdError(String message) {
        m_Message = message;
    }

    public String getMessage() {
        return m_Message;
    }
}
