/*
 * Chains stack frames: each gives its StackTraceElement and its caller's frame.
 */
package stack;

public interface CallerStackFrame {

    CallerStackFrame getCallerFrame();

    StackTraceElement getStackTraceElement();
}
