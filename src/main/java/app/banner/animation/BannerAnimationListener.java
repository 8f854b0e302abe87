/*
 * Removes the first child view of the refreshable banner once an animation ends, as long as more
 * than one child is present. It then logs how many children are left.
 */
package app.banner.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.core.views.RefreshableBannerView;

public class BannerAnimationListener extends AnimatorListenerAdapter {
    public final RefreshableBannerView bannerView;

    public BannerAnimationListener(RefreshableBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With one child or none, nothing is removed, so the banner currently on screen stays.
        if (bannerView.getChildCount() > 1) {
            bannerView.removeViewAt(0);
            Logger.d("TMe", "--==-- after remove, view count: " + bannerView.getChildCount());
        }
    }
}
