/*
 * Reads captured log messages by tag and formats the exact lines expected for messages sent to
 * Unity.
 */
package app;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The log lines written under one tag, oldest first. */
public class Logs {
    public static List<String> of(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** A message that the Unity stand-in logged for Unity's game manager. */
    public static String unity(String method, String message) {
        // For example, unity("SetVersion", "1.7.0") gives "UnitySendMessage SGSLGGamaManager
        // SetVersion 1.7.0".
        return "UnitySendMessage SGSLGGamaManager " + method + " " + message;
    }
}
