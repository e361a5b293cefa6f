/*
 * Process-wide holder for two volatile flags, visible across threads, and one shared flow.
 */
package app.reader;

import flow.FlowCollector;
import flow.StateFlowFactory;

public abstract class AppFlags {
    public static volatile boolean initialized;
    public static final FlowCollector channel = StateFlowFactory.createSharedFlow(0, 8, null, 5);
    public static volatile boolean enabled = true;
}
