// Stand-in for TopOn's SDK: a network's download confirmation (no download ads are served here).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
