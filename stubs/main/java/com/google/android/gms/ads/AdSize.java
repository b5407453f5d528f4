// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what AdAllMakes calls.
package com.google.android.gms.ads;

/**
 * A banner's size in dp; FULL_WIDTH as the width fills the parent's width.
 */
public final class AdSize {
    public static final int FULL_WIDTH = -1;

    final int m_Width;
    final int m_Height;

    public AdSize(int width, int height) {
        m_Width = width;
        m_Height = height;
    }
}
