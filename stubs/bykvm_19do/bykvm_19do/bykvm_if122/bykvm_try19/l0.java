// Stand-in for an internal class of GroMore's mediation SDK: the SDK's build id.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19;

public class l0 {
    public static final String BUILD_ID = "3701-standin";

    public static String c() {
        return BUILD_ID;
    }
}
