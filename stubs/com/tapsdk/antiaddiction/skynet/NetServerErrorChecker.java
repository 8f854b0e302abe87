// Stand-in for the anti-addiction service kit's network layer: the server error check (no server here).
package com.tapsdk.antiaddiction.skynet;

public class NetServerErrorChecker {
}
