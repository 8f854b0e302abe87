// Stand-in for GroMore's mediation SDK: the full-screen video load callback (declared, never loaded here).
package com.bytedance.msdk.api.v2.ad.fullvideo;

public interface GMFullVideoAdLoadCallback {
}
