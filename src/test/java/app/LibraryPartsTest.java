/*
 * Checks helper classes around the ad SDKs under Robolectric, which supplies a real application
 * Context: banner child cleanup, how AdConfig copies its builder, the AdTextUtils string, log and
 * lookup helpers, and the SdkConstants values. Each test pins exact output text or values.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import app.banner.animation.BannerAnimationListener;
import app.config.AdConfig;
import app.sdk.SdkConstants;
import app.util.text.AdTextUtils;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.l0;

import com.anythink.basead.ui.BannerAdView;
import com.anythink.basead.ui.PanelView;
import com.anythink.core.api.ATSDK;
import com.anythink.core.c.a_2;
import com.anythink.core.c.b_2;
import com.bytedance.msdk.core.views.RefreshableBannerView;
import com.metawalk.fnxiaohuoban.tap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * After each animation end the listener keeps only the newest child: [old] stays as it is,
     * [old, newer] becomes [newer], and an empty banner stays empty without error.
     */
    @Test
    public void bannerAnimationRemovesOldestOfTwoOrMore() {
        RefreshableBannerView banner = new RefreshableBannerView(context);
        BannerAnimationListener listener = new BannerAnimationListener(banner);
        View old = new View(context);
        View newer = new View(context);
        banner.addView(old);
        listener.onAnimationEnd(null);
        assertEquals(1, banner.getChildCount());
        banner.addView(newer);
        listener.onAnimationEnd(null);
        assertEquals(1, banner.getChildCount());
        assertSame(newer, banner.getChildAt(0));
        banner.removeAllViews();
        listener.onAnimationEnd(null);
        assertEquals(0, banner.getChildCount());
    }

    /**
     * Every builder field reaches the config. The channels array is the same object, not a copy,
     * so later changes to the builder's array show up in the config too.
     */
    @Test
    public void adConfigCarriesBuilderValues() {
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.appId = "id";
        builder.appName = "name";
        builder.channels = new String[] {"taptap"};
        builder.userAgent = "ua";
        builder.region = "cn";
        AdConfig config = new AdConfig(builder);
        assertEquals("id|name|ua|cn", config.appId + "|" + config.appName + "|" + config.userAgent + "|" + config.region);
        assertSame(builder.channels, config.channels);
    }

    @Test
    public void textHelpers() {
        assertEquals(13f, AdTextUtils.scaleOffset(10, 4, 2, 1), 0f);
        assertEquals(480L, AdTextUtils.hashMix(3, 5, 4, 2));
        assertEquals(15L << 1, AdTextUtils.hashMix(3, 5, 64, 2));
        Map<String, Object> map = new HashMap<>();
        map.put("n", "42");
        map.put("bad", "x");
        // getIntValue parses a String value and has no default: "42" gives 42, a missing key
        // throws NullPointerException, and "x" throws NumberFormatException.
        assertEquals(42, AdTextUtils.getIntValue(map, "n"));
        assertThrows(NullPointerException.class, () -> AdTextUtils.getIntValue(map, "missing"));
        assertThrows(NumberFormatException.class, () -> AdTextUtils.getIntValue(map, "bad"));
        // The builder's text followed by the int replaces the "x": "n=" and 5 turn "a-x-b" into
        // "a-n=5-b".
        assertEquals("a-n=5-b", AdTextUtils.replaceAllWithBuilder(new StringBuilder("n="), 5, "a-x-b", "x"));
        assertEquals("pre12ab", AdTextUtils.appendIntAndString(new StringBuilder("pre"), 12, "ab"));
        StringBuffer buffer = new StringBuffer();
        StringBuilder kept = new StringBuilder("k");
        // appendAndCreate writes kept plus the two strings into the buffer ("k12") and returns a
        // new builder that holds only "p".
        assertEquals("p", AdTextUtils.appendAndCreate(kept, "1", "2", buffer, "p").toString());
        assertEquals("k12", buffer.toString());
        assertEquals("a1b", AdTextUtils.buildStringWithInt("a", 1, "b").toString());
    }

    @Test
    public void helpersThroughSdkParts() {
        String trace = AdTextUtils.stackTraceText();
        assertTrue(trace.contains("\tat app.util.text.AdTextUtils.stackTraceText("));
        assertTrue(AdTextUtils.stackTraceSummary().contains("app.util.text.AdTextUtils.stackTraceSummary"));
        // A space follows the given prefix, and the view's class name comes after it.
        assertTrue(AdTextUtils.appendViewLabel(new androidx.recyclerview.widget.RecyclerView(context),
                new StringBuilder("label:")).startsWith("label: androidx.recyclerview.widget.RecyclerView"));
        assertTrue(AdTextUtils.appendRecyclerLabel(new tds.androidx.recyclerview.widget.RecyclerView(context),
                new StringBuilder()).contains("context:"));

        StringBuilder tagged = new StringBuilder();
        AdTextUtils.appendTaggedAndLogError("Banner", tagged, " failed", "AdLog");
        // The tag gets a "TTMediationSDK_" prefix, and the suffix is appended to the caller's
        // builder.
        assertEquals("TTMediationSDK_Banner failed", tagged.toString());
        AdTextUtils.logThrowable(new IllegalStateException(), new StringBuilder("error: "), "AdLog");
        // This is index 1 because appendTaggedAndLogError wrote the first AdLog entry. A throwable
        // with no message gives "error: null".
        assertEquals("error: null", ShadowLog.getLogsForTag("AdLog").get(1).msg);

        BannerAdView banner = new BannerAdView(context);
        View confirm = new View(context);
        confirm.setId(R.id.confirm);
        banner.addView(confirm);
        // Views are found by resource name and type: "confirm" of type "id" resolves to the child
        // whose id is R.id.confirm, and a PanelView without that child gives null.
        assertSame(confirm, AdTextUtils.findBannerView(banner, "confirm", "id"));
        assertNull(AdTextUtils.findPanelView(new PanelView(context), "confirm", "id", new View(context)));

        // The settings entry is picked by the app id given to ATSDK.init, which is why the map key
        // is "app1".
        ATSDK.init(context, "app1", "key");
        a_2 info = new a_2();
        Map<String, a_2> settings = new HashMap<>();
        settings.put("app1", info);
        assertSame(info, AdTextUtils.resolveAdInfo(new b_2(settings)));
    }

    @Test
    public void sdkConstants() {
        // Pins ADN_VERSION_CODE and requires ADN_BUILD_ID to equal the value l0.c() returns.
        assertEquals(3701, SdkConstants.ADN_VERSION_CODE);
        assertEquals(l0.c(), SdkConstants.ADN_BUILD_ID);
    }
}
