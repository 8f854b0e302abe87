// Stand-in for GroMore's mediation SDK: the banner container that swaps in each refreshed banner.
package com.bytedance.msdk.core.views;

import android.content.Context;
import android.widget.FrameLayout;

public class RefreshableBannerView extends FrameLayout {
    public RefreshableBannerView(Context context) {
        super(context);
    }
}
