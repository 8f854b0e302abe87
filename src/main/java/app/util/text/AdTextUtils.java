/*
 * Groups stateless static helpers for string building, stack-trace text, view lookup by resource
 * names, and a 64-bit number mix. Several helpers take the caller's StringBuilder, append to it
 * and return its full contents. Text already in that builder is therefore part of the result, and
 * the builder keeps the additions.
 */
package app.util.text;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.t;

import com.anythink.basead.ui.BannerAdView;
import com.anythink.basead.ui.PanelView;
import com.anythink.core.c.b_2;
import com.anythink.core.common.b.i;
import com.anythink.core.common.i.h;
import com.anythink.expressad.foundation.g.n;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.adapter.util.TTLogUtil;

import java.util.Map;

/**
 * 广告文本工具辅助。
 */
public class AdTextUtils {
    /**
     * Captures the current thread's stack at this point and hands the array to t.b unchanged.
     */
    public static String stackTraceText() {
        return t.b(Thread.currentThread().getStackTrace());
    }

    /**
     * Returns everything in the builder after the label is appended, including text added before
     * the call.
     */
    public static String appendViewLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    /** 拼接字符串和整型 */
    public static String concatInt(String prefix, int value) {
        // With a null prefix the result starts with "null", e.g. null and 5 give "null5".
        return prefix + value;
    }

    public static float scaleOffset(float view, float frame, float scale, float offset) {
        // Worked example: view 150, frame 100, scale 2 and offset 10 give (150 - 100) * 2 + 10 =
        // 110.
        return ((view - frame) * scale) + offset;
    }

    /** 从 Map 获取整型值 */
    public static int getIntValue(Map map, String key) {
        // Throws NullPointerException when the key is absent or maps to null. Throws
        // NumberFormatException when the value's text is not a plain int; "12" works, "12.0" does
        // not.
        return Integer.parseInt(map.get(key).toString());
    }

    public static String concatLong(String prefix, long value) {
        // Long values beyond the int range, such as 3000000000, print in full.
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment appears through its toString, and a null fragment appears as "null".
        return prefix + fragment + suffix;
    }

    /** 两段字符串拼接 */
    public static String concatPair(String first, String second) {
        return first + second;
    }

    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendIntAndString(StringBuilder builder, int value, String text) {
        // The int is written as decimal text before the string, and the caller's builder keeps
        // both additions.
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String replaceAllWithBuilder(StringBuilder builder, int value, String source, String pattern) {
        builder.append(value);
        // The builder's whole contents become the replacement for every regex match in source, and
        // $ or backslash in that text act as replacement syntax. For example, builder "n=", value
        // 3, source "a.b" and pattern "\\." give "an=3b".
        return source.replaceAll(pattern, builder.toString());
    }

    public static String appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Same as appendViewLabel, but for the RecyclerView type from the tds package.
     */
    public static String appendRecyclerLabel(tds.androidx.recyclerview.widget.RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    /** 新建 StringBuilder 并追加首段 */
    public static StringBuilder newBuilderWith(String first) {
        return new StringBuilder().append(first);
    }

    /** 拼接整型并返回 StringBuilder */
    public static StringBuilder buildStringWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static long hashMix(long a, long b, int shift, long mul) {
        // Both multiplications wrap on 64-bit overflow, and rotateLeft uses only the low six bits
        // of shift. For example, a 2, b 3, shift 4, mul 5: 6 rotated left by 4 is 96, and 96 times
        // 5 is 480.
        return Long.rotateLeft(a * b, shift) * mul;
    }

    /** 两段字符串拼接到新 StringBuilder */
    public static StringBuilder buildPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder buildTriple(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder buildQuint(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder appendAndCreate(StringBuilder builder, String first, String second, StringBuffer buffer, String prefix) {
        // The passed builder keeps first and second after its contents are copied into buffer. A
        // fresh builder seeded with prefix is returned, and a null prefix throws
        // NullPointerException there.
        builder.append(first);
        builder.append(second);
        buffer.append(builder.toString());
        return new StringBuilder(prefix);
    }

    /** 追加二级标签和文本 */
    public static void appendTagged(String tag, StringBuilder builder, String text) {
        builder.append(TTLogUtil.getTagSecondLevel(tag));
        builder.append(text);
    }

    public static void appendTaggedAndLogError(String tag, StringBuilder builder, String text, String logTag) {
        builder.append(TTLogUtil.getTagSecondLevel(tag));
        builder.append(text);
        // The builder's whole contents, including earlier text, go to Logger.e under logTag.
        Logger.e(logTag, builder.toString());
    }

    public static void appendCharAndText(StringBuilder builder, String text, char suffix, String next) {
        // For example, "a", ':' and "b" append "a:b".
        builder.append(text);
        builder.append(suffix);
        builder.append(next);
    }

    public static void appendFour(StringBuilder builder,
                                  String f1, String f2, String f3, String f4) {
        builder.append(f1).append(f2).append(f3).append(f4);
    }

    public static void logThrowable(Throwable throwable, StringBuilder builder, String tag) {
        // A throwable without a message appends "null". The builder's whole contents then go to
        // n.a with tag.
        builder.append(throwable.getMessage());
        n.a(tag, builder.toString());
    }

    public static View findBannerView(BannerAdView bannerAdView, String layoutName, String idName) {
        // The id comes from h.a using the banner's context and both names. The search covers only
        // the banner's own view tree, and a miss returns null.
        return bannerAdView.findViewById(h.a(bannerAdView.getContext(), layoutName, idName));
    }

    /** 查找子 View */
    public static View findPanelView(PanelView panelView, String layoutName, String idName, View parentView) {
        // The panel supplies only the context for resolving the id; the search runs in
        // parentView's tree.
        return parentView.findViewById(h.a(panelView.getContext(), layoutName, idName));
    }

    public static com.anythink.core.c.a_2 resolveAdInfo(b_2 config) {
        // Passes whatever i.a().m() returns straight into config.b and returns that result.
        return config.b(i.a().m());
    }

    public static String stackTraceSummary() {
        // Same capture as stackTraceText, but the stack goes to t.a instead of t.b.
        return t.a(Thread.currentThread().getStackTrace());
    }
}
