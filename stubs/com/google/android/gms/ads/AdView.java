// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the banner view. It never loads an
// ad; setAdSize reserves the banner's room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.c.b.a.a.f;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
    }

    /** Loads an ad. */
    public void b(AdRequest request) {
    }

    /** Destroys. */
    public void a() {
    }

    /** Pauses. */
    public void c() {
    }

    /** Resumes. */
    public void d() {
    }
}
