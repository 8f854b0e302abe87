// Stand-in for TopOn's SDK: an ad error (the stand-in ads do not fail).
package com.anythink.core.api;

public class AdError {
}
