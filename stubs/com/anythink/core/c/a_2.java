// Stand-in for an internal class of TopOn's SDK: one app's ad settings.
package com.anythink.core.c;

public class a_2 {
}
