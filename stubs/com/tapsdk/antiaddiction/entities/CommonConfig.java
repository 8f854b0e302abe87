// Stand-in for the anti-addiction service kit: the game's common config.
package com.tapsdk.antiaddiction.entities;

public class CommonConfig {
    public final String gameName;

    public CommonConfig(String gameName) {
        this.gameName = gameName;
    }
}
