// Stand-in for an internal class of TopOn's SDK: resolves a resource id by its name and type.
package com.anythink.core.common.i;

import android.content.Context;

public class h {
    public static int a(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
