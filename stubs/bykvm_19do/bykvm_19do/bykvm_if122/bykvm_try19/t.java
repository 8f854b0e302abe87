// Stand-in for an internal class of GroMore's mediation SDK: stack traces as text. a gives a one-line
// summary of the frames (class.method, innermost first), b the whole trace, a frame a line.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19;

public class t {
    public static String a(StackTraceElement[] trace) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : trace) {
            if (builder.length() > 0) {
                builder.append(" <- ");
            }
            builder.append(element.getClassName()).append('.').append(element.getMethodName());
        }
        return builder.toString();
    }

    public static String b(StackTraceElement[] trace) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : trace) {
            builder.append("\tat ").append(element).append('\n');
        }
        return builder.toString();
    }
}
