// Stand-in for the RecyclerView that the TapTap SDK bundles (its AAR is not served here); it works as
// androidx's stand-in does.
package tds.androidx.recyclerview.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
