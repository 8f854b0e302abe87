// Stand-in for androidx's Fragment (its AAR is not served here); only its text form is used.
package androidx.fragment.app;

/**
 * This stub declares no members, unlike androidx's Fragment, which has a lifecycle and views.
 */
public class Fragment {
}
